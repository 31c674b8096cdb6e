package com.allalio.ist

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

object KeyBoardHelper {
    /**
     * The plain form that activities call: hides the keyboard for that activity. Its JVM name
     * differs from Activity.hideKeyboard(), which compiles to the same signature.
     */
    @JvmName("hideKeyboardOf")
    fun hideKeyboard(activity: Activity) {
        activity.hideKeyboard()
    }

    /**
     * Falls back to a new View when nothing has focus, so the call still has a view to pass.
     */
    fun Activity.hideKeyboard() {
        hideKeyboard(currentFocus ?: View(this))
    }

    fun Context.hideKeyboard(view: View) {
        val inputMethodManager =
                getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun Fragment.hideKeyboard() {
        // Does nothing while the fragment has no view or no activity.
        view?.let { activity?.hideKeyboard(it) }
    }
}
