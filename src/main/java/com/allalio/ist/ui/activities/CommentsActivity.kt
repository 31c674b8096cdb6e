/*
 * Shows one discussion topic with its comments and lets the user post a reply to it. onCreate sets
 * the locale, inflates the layout and creates the view model through initData. It then wires up
 * input validation and the buttons, and calls setComments, which reads the SubData extra into the
 * header and list. Posting runs from addComment (validation, connectivity check) to
 * callAddComment, which observes the view model's result and on success returns RESULT_OK and
 * closes. The subData field, set in setComments, supplies the topic id for the reply path.
 */
package com.allalio.ist.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.allalio.ist.DefaultItemDecorator
import com.allalio.ist.DialogManager
import com.allalio.ist.KeyBoardHelper
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.ProgressManager
import com.allalio.ist.R
import com.allalio.ist.Validation
import com.allalio.ist.data.models.addComment.AddCommentResponse
import com.allalio.ist.data.models.discussions.Comment
import com.allalio.ist.data.models.discussions.SubData
import com.allalio.ist.databinding.ActivityCommentsBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.ui.adapters.CommentsAdapter
import com.allalio.ist.viewmodels.DiscussionViewModel

class CommentsActivity : AppCompatActivity() {


    private lateinit var binding: ActivityCommentsBinding
    private lateinit var discussionViewModel: DiscussionViewModel

    private lateinit var listComments: List<Comment>
    private lateinit var rvCommentsAdapter: CommentsAdapter
    /**
     * Filled by setComments and read only to build the reply endpoint in callAddComment.
     */
    private var subData: SubData? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Language().setLocale(this)
        binding = ActivityCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before callAddComment, since discussionViewModel is lateinit and reading it
        // earlier would throw.
        initData()
        binding.back.setOnClickListener { finish() }
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Re-runs the validator on every edit so the error on etCommentLayout updates as the
            // user types; the boolean result is ignored here.
            override fun afterTextChanged(s: Editable) {
                Validation.topicTitleValidator(
                    binding.etCommentLayout,
                    s.toString(),
                    resources.getString(R.string.enter_comment)
                )
            }
        })
        binding.btnAddComment.setOnClickListener { addComment() }

        binding.rvComments.layoutManager = LinearLayoutManager(this)
        binding.rvComments.addItemDecoration(
            DefaultItemDecorator(
                resources.getDimensionPixelSize(R.dimen.notification_item_horizontal_margin),
                resources.getDimensionPixelSize(R.dimen.notification_item_vertical_margin)
            )
        )
        setComments()

    }

    private fun addComment() {
        // A false result stops here, so no request is sent and no progress dialog is shown.
        if (!Validation.topicTitleValidator(
                binding.etCommentLayout,
                binding.etComment.text.toString(),
                resources.getString(R.string.enter_comment)
            )
        ) {
            return
        }
        // When offline, only an error dialog is shown, and the typed text stays in the field.
        if (Network.isInternetConnected(this)) {
            KeyBoardHelper.hideKeyboard(this)
            callAddComment(binding.etComment.text.toString())
        } else {
            DialogManager.showCustomDialog(
                this,
                resources.getString(R.string.error),
                resources.getString(R.string.internet_error)
            )
        }
    }

    private fun callAddComment(comment: String) {
        ProgressManager.showProgressDialog(this)
        val prefRepository = PrefRepository(this@CommentsActivity)
        // The topic id goes into the path, so id 42 gives "discussions/42/replies", and the stored
        // token is sent with a "Bearer " prefix.
        discussionViewModel.addComment(
            "discussions/${subData?.id}/replies",
            "Bearer ${prefRepository.fetchAuthToken()}",comment
        ).observe(this) { addCommentResponse: AddCommentResponse? ->
            if (addCommentResponse?.errorCode != null && addCommentResponse.errorCode == 0) {
                val intent = Intent()
                // The empty Intent carries no data; RESULT_OK alone tells the caller a reply was
                // posted.
                setResult(Activity.RESULT_OK, intent)
                finish()

            } else {
                // A null response shows no dialog, so the user sees only the progress dialog
                // close.
                if (addCommentResponse != null) {
                    DialogManager.showCustomDialog(
                        this,
                        resources.getString(R.string.error),
                        addCommentResponse.errorDescription
                    )
                }
            }
            // Runs in both branches, including after finish(), so the progress dialog never stays
            // open once a result arrives.
            ProgressManager.dismissProgressDialog()
        }
    }

    private fun setComments() {
        // The caller must put a SubData under TOPIC with a non-null comments list; the cast and
        // the !! below throw otherwise. This runs in onCreate, so subData is set before any reply
        // is sent.
        subData = intent.getSerializableExtra(DiscussionActivity.TOPIC) as SubData
        binding.tvHeading.text=HtmlCompat.fromHtml(subData?.title.toString(),HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvDetails.text=HtmlCompat.fromHtml(subData?.body.toString(),HtmlCompat.FROM_HTML_MODE_LEGACY)
        listComments = subData?.comments!!
        // The adapter gets the list that came with the topic; a posted reply is not added here,
        // because success closes this screen.
        rvCommentsAdapter = CommentsAdapter(listComments)
        binding.rvComments.adapter = rvCommentsAdapter
    }

    private fun addActivity() {
        startActivityForResult(Intent(this, AddTopicActivity::class.java), ADD_TOPIC_ACTIVITY_RESULT_CODE)
    }

    private fun initData() {
        // The provider ties the view model to this activity's scope, so the same instance is
        // returned after a configuration change, while init() is called again on every onCreate.
        discussionViewModel = ViewModelProvider(this)[DiscussionViewModel::class.java]
        discussionViewModel.init()
    }

    companion object {
        const val ADD_TOPIC_ACTIVITY_RESULT_CODE = 1
    }
}
