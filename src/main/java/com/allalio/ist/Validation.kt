/*
 * Checks form strings and reports each result two ways: the Boolean return, and the
 * TextInputLayout error, which is set on failure and cleared with null on success. Every check is
 * a stateless companion function, so validateOnChange can wrap any of them in a lambda bound to an
 * EditText. Empty input is judged differently: the email and password checks test raw length,
 * while the name, phone and topic checks trim first.
 */
package com.allalio.ist

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

class Validation {

    companion object {

        fun emailValidator(tiL: TextInputLayout, email: String): Boolean {
            // An empty string fails before the pattern runs. matches() needs the whole string to
            // fit Patterns.EMAIL_ADDRESS, so any extra text after a valid address also fails.
            if (!(email.length > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                tiL.error = "Please enter valid email address"
                return false
            } else {
                tiL.error = null
                return true
            }
        }

        fun passwordValidator(tiL: TextInputLayout, password: String): Boolean {
            if (password.length > 0) {
                tiL.error = null
                return true
            } else {
                tiL.error = "Please enter password"
                return false
            }
        }

        fun nameValidator(tiL: TextInputLayout, name: String, error: String): Boolean {
            // The string is trimmed first, so "   " has length 0 and shows the caller's error
            // text.
            if (name.trim().length > 0) {
                tiL.error = null
                return true
            } else {
                tiL.error = error
                return false
            }
        }

        fun phoneValidator(tiL: TextInputLayout, phone: String, error: String): Boolean {
            if (phone.trim().length > 0) {
                tiL.error = null
                return true
            } else {
                tiL.error = error
                return false
            }
        }

        fun passwordValidatorLimit(tiL: TextInputLayout, password: String): Boolean {
            // The empty case is tested before the length rule, so it gets its own message. For
            // example, "abc" has length 3 and gets the 8-character message, while "abcdefgh"
            // passes.
            return if (password.length == 0) {
                tiL.error = "Please enter password"
                false
            } else if (password.length < 8) {
                tiL.error = "Password must have at least 8 characters"
                false
            } else {
                tiL.error = null
                true
            }
        }


        fun topicTitleValidator(tiL: TextInputLayout, title: String, error: String): Boolean {
            if (title.trim().length > 0) {
                tiL.error = null
                return true
            } else {
                tiL.error = error
                return false
            }
        }

        /**
         * Runs the check each time the field's text changes and again when the field loses focus.
         */
        fun validateOnChange(editText: EditText, validate: (String) -> Boolean) {
            // The text watcher is added alongside any existing ones, so calling this twice on one
            // field runs the check twice per edit. The focus listener replaces any earlier one.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // The Boolean result is dropped here; only the error the check sets on its
                    // layout has an effect.
                    validate(s.toString())
                }
            })
            // Checking on focus loss also covers a field the user visited but never typed into,
            // which would never trigger the text watcher.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) validate(editText.text.toString())
            }
        }

        /**
         * This uses the same trimmed, non-empty rule as the title, name and phone checks, with the
         * caller choosing the message.
         */
        fun topicDetailsValidator(tiL: TextInputLayout, details: String, error: String): Boolean {
            if (details.trim().length > 0) {
                tiL.error = null
                return true
            } else {
                tiL.error = error
                return false
            }
        }


    }

}
