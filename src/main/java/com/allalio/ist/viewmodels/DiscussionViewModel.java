package com.allalio.ist.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.allalio.ist.data.models.addComment.AddCommentResponse;
import com.allalio.ist.data.models.addTopic.AddTopicResponse;
import com.allalio.ist.data.models.discussions.DiscussionsResponse;
import com.allalio.ist.data.remote.DataRepository;

/**
 * init() must be called before the other methods, or they throw NullPointerException.
 */
public class DiscussionViewModel extends ViewModel {

    private DataRepository dataRepository;

    public void init() {
        dataRepository = DataRepository.getInstance();
    }

    public LiveData<DiscussionsResponse> getDiscussion(String lang) {
        return dataRepository.getDiscussion(lang);
    }

    /**
     * Arguments pass to the repository in this order. Title and fullText are both Strings, so a
     * swap would still compile.
     */
    public LiveData<AddTopicResponse> addTopic(String title, String fullText, String userId) {
        return dataRepository.addTopic(title, fullText, userId);
    }

    public LiveData<AddCommentResponse> addComment(String comment, String topicId, String userId) {
        return dataRepository.addComment(comment, topicId, userId);
    }
}
