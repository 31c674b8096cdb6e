/*
 * Shows the discussion topics returned by DiscussionViewModel, switching between an empty-state
 * layout and a RecyclerView of topics. onCreate sets the locale, binds the layout, creates the
 * view model, wires the buttons and list, then calls loadDiscussion. loadDiscussion shows a
 * progress dialog and, when online, observes getDiscussion for the stored language. Adding a topic
 * and opening a topic's comments both start an activity for a result, and a RESULT_OK return
 * reloads the list.
 */
package com.allalio.ist.ui.activities

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.allalio.ist.DefaultItemDecorator
import com.allalio.ist.DialogManager
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.R
import com.allalio.ist.data.models.discussions.SubData
import com.allalio.ist.databinding.ActivityDiscussionBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.ui.adapters.TopicsAdapter
import com.allalio.ist.viewmodels.DiscussionViewModel

class DiscussionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDiscussionBinding
    private lateinit var discussionViewModel: DiscussionViewModel
    private lateinit var listTopics: List<SubData>
    private lateinit var rvTopicAdapter: TopicsAdapter

    companion object {
        /**
         * One request code is shared by AddTopicActivity and CommentsActivity, so onActivityResult
         * cannot tell which one returned and reloads in both cases.
         */
        const val ACTIVITY_RESULT_CODE = 1
        /**
         * Extra key under which the tapped SubData is passed to CommentsActivity.
         */
        const val TOPIC = "topic"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Language().setLocale(this@DiscussionActivity)

        binding = ActivityDiscussionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before loadDiscussion: the lateinit discussionViewModel would otherwise throw
        // UninitializedPropertyAccessException when fetchDiscussion reads it.
        initData()
        binding.back.setOnClickListener {
            finish()
        }

        binding.btnAddTopic.setOnClickListener {
            addActivity()
        }

        binding.btnAddTopic1.setOnClickListener {
            addActivity()
        }

        binding.rvTopics.layoutManager = LinearLayoutManager(this@DiscussionActivity)

        val spaceDecorationHorizontal = resources.getDimensionPixelSize(R.dimen.notification_item_horizontal_margin)
        val spaceDecorationVertical = resources.getDimensionPixelSize(R.dimen.notification_item_vertical_margin)

        // Added once here rather than per load, so reloads that only swap the adapter never stack
        // extra spacing.
        binding.rvTopics.addItemDecoration(
            DefaultItemDecorator(
                spaceDecorationHorizontal,
                spaceDecorationVertical
            )
        )

        loadDiscussion()
    }

    private fun addActivity() {
        startActivityForResult(
            Intent(
                this@DiscussionActivity,
                AddTopicActivity::class.java
            ), ACTIVITY_RESULT_CODE
        )
    }

    private fun initData() {
        discussionViewModel =
            ViewModelProvider(this)[DiscussionViewModel::class.java]

        discussionViewModel.init()
    }

    private fun loadDiscussion() {
        // Blank title and message, because the default content is replaced by progress_layout on a
        // transparent window just below.
        val pd: ProgressDialog = ProgressDialog.show(
            this@DiscussionActivity,
            "",
            ""
        )
        pd.setContentView(R.layout.progress_layout)
        pd.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        pd.show()
        // When offline, the spinner is dismissed at once and an error dialog is shown instead,
        // with no retry.
        if (Network.isInternetConnected(this@DiscussionActivity)) {
            fetchDiscussion(pd)
        } else {
            pd.dismiss()
            DialogManager.showCustomDialog(
                this@DiscussionActivity,
                resources.getString(R.string.error),
                resources.getString(R.string.internet_error)
            )
        }
    }

    private fun fetchDiscussion(progressDialog: ProgressDialog) {
        // The request uses the language currently stored in preferences.
        // Runs on every emission, including null ones, and dismisses the dialog in each case, so a
        // reload started from onActivityResult hides its own spinner too.
        discussionViewModel.getDiscussion(PrefRepository(this@DiscussionActivity).currentSelectedLanguage).observe(this) { discussionResponse ->
            if (discussionResponse != null)
                // An errorCode of 0 means success; any other value shows errorDescription, leaving
                // whichever layout was visible before unchanged.
                if (discussionResponse.errorCode == 0) {
                    // True when the list is empty or absent: a null anywhere in the chain shows the
                    // empty state too.
                    val isListEmpty =
                        discussionResponse.data?.discussions?.data?.isEmpty() != false
                    if (isListEmpty) {
                        binding.layoutNoTopic.visibility = View.VISIBLE
                        binding.layoutTopics.visibility = View.GONE
                    } else {
                        // The !! cannot throw here, because isListEmpty is false only when data,
                        // discussions and the inner list are all non-null.
                        listTopics = discussionResponse.data?.discussions?.data!!
                        // A new adapter is built on every load and replaces the old one. Tapping a
                        // topic sends it to CommentsActivity under the TOPIC key.
                        rvTopicAdapter = TopicsAdapter(listTopics, TopicsAdapter.OnClickListener {
                                subData ->
                            val intent =
                                Intent(this, CommentsActivity::class.java)
                            intent.putExtra(TOPIC, subData)
                            startActivityForResult(intent, ACTIVITY_RESULT_CODE)
                        })
                        binding.rvTopics.adapter = rvTopicAdapter
                        binding.layoutNoTopic.visibility = View.GONE
                        binding.layoutTopics.visibility = View.VISIBLE
                    }
                } else DialogManager.showCustomDialog(
                    this,
                    resources.getString(R.string.error),
                    discussionResponse.errorDescription
                )
            progressDialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from either child activity other than RESULT_OK, such as a cancel, leave the
        // current list as it is.
        if (requestCode == ACTIVITY_RESULT_CODE && resultCode == RESULT_OK)
            loadDiscussion()
    }
}
