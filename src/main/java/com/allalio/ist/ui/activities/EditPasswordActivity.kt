/*
 * Lets a user change their password through a form with three password fields, each validated
 * whenever it is edited and again when it loses focus. The update button repeats those checks,
 * requires the new and confirmation values to match and needs a network connection before it sends
 * the change through UserViewModel with a bearer token read from PrefRepository. A progress dialog
 * covers the request until the observed response arrives. Success clears the form and its errors,
 * while an error response shows its description in a dialog.
 */
package com.allalio.ist.ui.activities

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.allalio.ist.DialogManager
import com.allalio.ist.KeyBoardHelper
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.R
import com.allalio.ist.Validation
import com.allalio.ist.databinding.ActivityEditPasswordBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.viewmodels.UserViewModel

class EditPasswordActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener is attached, so every handler below can use it.
     */
    private lateinit var binding: ActivityEditPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Language().setLocale(this)
        binding = ActivityEditPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener {
            finish()
        }

        // The same edit-plus-blur validation pair is repeated for all three fields; the Boolean
        // result is ignored here, so these calls matter only for their effect on the layout passed
        // in.
        binding.etCurPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                Validation.passwordValidator(binding.etCurPasswordLayout, s.toString())
            }
        })

        // The blur check covers a field the user leaves without typing, since afterTextChanged
        // never fires in that case.
        binding.etCurPassword.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                Validation.passwordValidator(binding.etCurPasswordLayout, (view as EditText).text.toString())
            }
        }

        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                Validation.passwordValidator(binding.etNewPasswordLayout, s.toString())
            }
        })

        binding.etNewPassword.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus){
                Validation.passwordValidator(binding.etNewPasswordLayout, (view as EditText).text.toString())
            }
        }

        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                Validation.passwordValidator(binding.etConfirmPasswordLayout, s.toString())
            }
        })

        binding.etConfirmPassword.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus){
                Validation.passwordValidator(binding.etConfirmPasswordLayout, (view as EditText).text.toString())
            }
        }

        binding.btnUpdate.setOnClickListener { onClickUpdate() }

        // Runs last; callUpdate needs userViewModel, and the button cannot be clicked until
        // onCreate has returned.
        initData()
    }

    /**
     * Created through ViewModelProvider, so it is scoped to this activity.
     */
    private lateinit var userViewModel: UserViewModel

    private fun initData() {
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        userViewModel.init()
    }

    /**
     * Fields are checked in order and the method stops at the first failure, so an empty current
     * password returns before the new and confirmation fields are validated on this click.
     */
    private fun onClickUpdate() {
        if (!Validation.passwordValidator(binding.etCurPasswordLayout, binding.etCurPassword.text.toString())) {
            return
        }

        if (!Validation.passwordValidator(binding.etNewPasswordLayout, binding.etNewPassword.text.toString())) {
            return
        }

        if (!Validation.passwordValidator(binding.etConfirmPasswordLayout, binding.etConfirmPassword.text.toString())) {
            return
        }

        val newPassword = binding.etNewPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()

        // Plain string equality, so values that differ only in letter case are rejected.
        if (newPassword != confirmPassword) {
            DialogManager.showCustomDialog(this, resources.getString(R.string.error), "Confirm password is not correct")
            return
        }

        if (Network.isInternetConnected(this)) {
            KeyBoardHelper.hideKeyboard(this)
            callUpdate()
        } else {
            DialogManager.showCustomDialog(this, resources.getString(R.string.error), resources.getString(R.string.internet_error))
        }
    }

    private fun callUpdate() {
        // The dialog is shown with an empty title and message, then its content is replaced by
        // progress_layout on a transparent window background.
        val progress = ProgressDialog.show(this, "", "")
        progress.setContentView(R.layout.progress_layout)
        progress.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progress.show()

        // Connectivity is checked again here as well as in onClickUpdate; this else branch must
        // dismiss the dialog opened above.
        if (Network.isInternetConnected(this)) {

            // The stored token gets the "Bearer " prefix, so a token "abc" is sent as "Bearer
            // abc".
            val authToken = "Bearer ${PrefRepository(this).fetchAuthToken()}"
            val currentPassword: String = binding.etCurPassword.text.toString()
            val newPassword: String = binding.etNewPassword.text.toString()

            // Each click adds a new observer on the returned LiveData, tied to this activity's
            // lifecycle.
            userViewModel.changePassword(authToken, currentPassword, newPassword, binding.etConfirmPassword.text.toString()).observe(
                this, Observer {
                    it?.let {
                        if (it.errorCode == 0) {
                            DialogManager.showCustomDialog(this, it.data)
                            // setText("") fires each field's afterTextChanged, which validates the
                            // now-empty value, so the error resets must follow the clears.
                            binding.etCurPassword.setText("")
                            binding.etNewPassword.setText("")
                            binding.etConfirmPassword.setText("")
                            binding.etCurPasswordLayout.error = null
                            binding.etNewPasswordLayout.error = null
                            binding.etConfirmPasswordLayout.error = null
                        }else{
                            DialogManager.showCustomDialog(this,  resources.getString(R.string.error), it.errorDescription)
                        }
                    }
                    // Runs for every emission, including a null one, which dismisses the dialog
                    // without showing any message.
                    progress.dismiss()
                }
            )
        } else {
            progress.dismiss()
            DialogManager.showCustomDialog(this, resources.getString(R.string.error), resources.getString(R.string.internet_error))
        }
    }
}
