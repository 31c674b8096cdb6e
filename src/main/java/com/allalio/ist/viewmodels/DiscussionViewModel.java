/*
 * Relays discussion requests to the shared DataRepository: listing discussions for a language,
 * adding a topic and adding a comment, each returning the repository's LiveData. init has to run
 * before any call, since dataRepository starts null.
 */
package com.allalio.ist.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.allalio.ist.data.models.addComment.AddCommentResponse;
import com.allalio.ist.data.models.addTopic.AddTopicResponse;
import com.allalio.ist.data.models.discussions.DiscussionsResponse;
import com.allalio.ist.data.remote.DataRepository;

public class DiscussionViewModel extends ViewModel {

    private DataRepository dataRepository;

    public void init() {
        dataRepository = DataRepository.getInstance();
    }

    public LiveData<DiscussionsResponse> getDiscussion(String lang) {
        return dataRepository.getDiscussion(lang);
    }

    /**
     * Arguments pass to the repository in this order. Title and body are both Strings, so a swap
     * would still compile.
     */
    public LiveData<AddTopicResponse> addTopic(String token, String title, String body) {
        return dataRepository.addTopic(token, title, body);
    }

    /**
     * The target url comes first, ahead of token and body; all are Strings, so the compiler cannot
     * catch a reorder.
     */
    public LiveData<AddCommentResponse> addComment(String url, String token, String body) {
        return dataRepository.addComment(url, token, body);
    }
}
