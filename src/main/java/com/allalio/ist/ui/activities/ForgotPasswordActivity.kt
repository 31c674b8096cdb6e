/*
 * Lets a user request a password reset code by email. The email field is validated on each edit,
 * when it loses focus and again on the send button, and a connectivity check gates the request.
 * callSendCode shows a progress dialog, asks UserViewModel to send the code and observes the
 * result. On errorCode 0 it opens VerifyCodeActivity with the email under the EMAIL extra and
 * closes this screen; otherwise it shows the response's error description.
 */
package com.allalio.ist.ui.activities

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.allalio.ist.DialogManager
import com.allalio.ist.KeyBoardHelper
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.R
import com.allalio.ist.Validation
import com.allalio.ist.databinding.ActivityForgotPasswordBinding
import com.allalio.ist.viewmodels.UserViewModel

class ForgotPasswordActivity : AppCompatActivity() {
    private lateinit var binding: ActivityForgotPasswordBinding
    companion object{
        /**
         * Key for the email extra passed to VerifyCodeActivity, which must read it under the same
         * constant.
         */
        const val EMAIL="email"
    }

    private lateinit var userViewModel: UserViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Language().setLocale(this)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, so the result reflects the current text.
                Validation.emailValidator(binding.etEmailLayout, s.toString())
            }
        })
        binding.etEmail.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    Validation.emailValidator(
                        binding.etEmailLayout,
                        (v as EditText).text.toString()
                    )
                }
            }
        binding.btnSendCode.setOnClickListener { onClickSendCode() }
        initData()
    }

    private fun initData() {
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        userViewModel.init()

    }

    private fun onClickSendCode() {
        // emailValidator's Boolean result stops the request for an invalid address before any
        // network or dialog work.
        if (!Validation.emailValidator(binding.etEmailLayout,binding.etEmail.text.toString()))
            return
        if (Network.isInternetConnected(this)) {
            KeyBoardHelper.hideKeyboard(this)
            callSendCode()
        } else
            DialogManager.showCustomDialog(
                this,
                resources.getString(R.string.error),
                resources.getString(R.string.internet_error)
            )
    }

    private fun callSendCode() {
        // Title and message are empty because the dialog's content is replaced by progress_layout
        // next, and the transparent background leaves only that layout visible.
        val progressDialog = ProgressDialog.show(this, "", "")
        progressDialog.setContentView(R.layout.progress_layout)
        progressDialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        progressDialog.show()
        // Connectivity is checked again after onClickSendCode's check; if it has since dropped,
        // the progress dialog is dismissed before the error dialog appears.
        if (Network.isInternetConnected(this)) {

                // Observed with this activity as lifecycle owner, so updates stop once it is
                // destroyed.
                userViewModel.forgotPassword(binding.etEmail.text.toString()).observe(this) {
                    // With a null response, neither branch acts and only the progress dialog is
                    // dismissed.
                    if (it?.errorCode == 0) {
                       val intent =  Intent(this, VerifyCodeActivity::class.java)
                        intent.putExtra(EMAIL,binding.etEmail.text.toString())
                        startActivity(intent)
                        finish()

                    }else it?.let { response ->
                        DialogManager.showCustomDialog(
                            this,
                            resources.getString(R.string.error),
                            response.errorDescription
                        )
                    }
                    progressDialog.dismiss()
                }


        } else {
            progressDialog.dismiss()
            DialogManager.showCustomDialog(
                this,
                resources.getString(R.string.error),
                resources.getString(R.string.internet_error)
            )
        }

    }

}
