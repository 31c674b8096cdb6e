/*
 * Collects a topic title and details, checks each field as the user types, and checks both again
 * when the user submits. On submit, a valid form is sent only if the device is online. The call
 * goes through DiscussionViewModel with a Bearer token read from PrefRepository. If the returned
 * errorCode is 0, the screen sets RESULT_OK and closes; any other response shows its
 * errorDescription in a dialog. initData must run in onCreate before any click can reach
 * callAddTopic.
 */
package com.allalio.ist.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.allalio.ist.DialogManager
import com.allalio.ist.KeyBoardHelper
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.ProgressManager
import com.allalio.ist.R
import com.allalio.ist.Validation
import com.allalio.ist.databinding.ActivityAddTopicBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.viewmodels.DiscussionViewModel

class AddTopicActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddTopicBinding
    /**
     * Assigned in initData, which onCreate calls before the click listeners are attached.
     */
    private lateinit var discussionViewModel: DiscussionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Language().setLocale(this)
        binding = ActivityAddTopicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        // Revalidates the title after every edit so the field's error state follows the typing;
        // the validator's boolean result is ignored here.
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                Validation.topicTitleValidator(binding.etTitleLayout,
                    editable.toString(), resources.getString(R.string.enter_topic_title) )
            }
        })

        binding.etDetails.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                Validation.topicDetailsValidator(binding.etDetailsLayout,
                    editable.toString(), resources.getString(R.string.enter_topic_details) )
            }
        })

        binding.back.setOnClickListener {
            finish()
        }

        binding.btnAddTopic.setOnClickListener {
            addTopic()
        }
    }


    private fun addTopic() {
        val topicTitle = binding.etTitle.text.toString()
        // Checks stop at the first failure, so when both fields are invalid only the title
        // validator runs on submit.
        if (!Validation.topicTitleValidator(binding.etTitleLayout,
                topicTitle, resources.getString(R.string.enter_topic_title)))
            return

        val topicDetails = binding.etDetails.text.toString()
        if (!Validation.topicDetailsValidator(binding.etDetailsLayout,
                topicDetails, resources.getString(R.string.enter_topic_details)))
            return

        // The connectivity check comes after validation, so field errors are shown before any
        // offline dialog.
        if (Network.isInternetConnected(this)) {
            KeyBoardHelper.hideKeyboard(this)
            callAddTopic(binding.etTitle.text.toString(), binding.etDetails.text.toString())
        } else {
            DialogManager.showCustomDialog(
                this,
                resources.getString(R.string.error),
                resources.getString(R.string.internet_error)
            )
        }
    }

    private fun callAddTopic(topicTitle: String, topicDetails: String) {
        ProgressManager.showProgressDialog(this)
        val prefRepository = PrefRepository(this)
        // The stored token is prefixed with the Bearer scheme to build the header value.
        val authToken = "Bearer " + prefRepository.fetchAuthToken()
        // The observer is bound to this activity's lifecycle, and every emission it receives
        // dismisses the progress dialog shown above.
        discussionViewModel.addTopic(authToken, topicTitle, topicDetails).observe(this
        ) { response ->
            if (response?.errorCode == 0) {
                // An empty result Intent with RESULT_OK tells the starting activity that the topic
                // was accepted.
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            } else if (response != null) {
                DialogManager.showCustomDialog(this,
                    resources.getString(R.string.error),
                    response.errorDescription
                )
            }
            ProgressManager.dismissProgressDialog()
        }
    }

    private fun initData() {
        // ViewModelProvider keeps the same DiscussionViewModel for this activity across
        // configuration changes, and init() is called before any request uses it.
        discussionViewModel = ViewModelProvider(this).get(DiscussionViewModel::class.java)
        discussionViewModel.init()
    }
}
