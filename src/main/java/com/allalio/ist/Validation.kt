package com.allalio.ist

import android.util.Patterns
import com.google.android.material.textfield.TextInputLayout

class Validation {

    companion object {

        /**
         * Fails when the email is empty or does not match Patterns.EMAIL_ADDRESS. Every validator
         * here also clears tiL.error on success.
         */
        fun emailValidator(tiL: TextInputLayout, email: String): Boolean {
            if (!(email.length > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                tiL.error = "Please enter valid email address"
                return false
            } else {
                tiL.error = null
                return true
            }
        }

        fun passwordValidator(tiL: TextInputLayout, password: String): Boolean {
            // Not trimmed, so a password of spaces only, such as "  ", passes.
            if (password.length > 0) {
                tiL.error = null
                return true
            } else {
                tiL.error = "Please enter password"
                return false
            }
        }

        fun nameValidator(tiL: TextInputLayout, name: String, error: String): Boolean {
            // Trimmed, so whitespace-only input such as "   " fails. The phone and topic
            // validators share this rule.
            if (name.trim().length > 0) {
                tiL.error = null
                return true
            } else {
                tiL.error = error
                return false
            }
        }

        fun phoneValidator(tiL: TextInputLayout, name: String, error: String): Boolean {
            if (name.trim().length > 0) {
                tiL.error = null
                return true
            } else {
                tiL.error = error
                return false
            }
        }

        fun passwordValidatorLimit(tiL: TextInputLayout, password: String): Boolean {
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


        fun topicTitleValidator(tiL: TextInputLayout, name: String, error: String): Boolean {
            if (name.trim().length > 0) {
                tiL.error = null
                return true
            } else {
                tiL.error = error
                return false
            }
        }

        fun topicDetailsValidator(tiL: TextInputLayout, name: String, error: String): Boolean {
            if (name.trim().length > 0) {
                tiL.error = null
                return true
            } else {
                tiL.error = error
                return false
            }
        }


    }

}
