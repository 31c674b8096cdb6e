/*
 * Shows a one-button alert dialog, with or without a message body. Each call builds and shows a
 * fresh AlertDialog and keeps no reference to it.
 */
package com.allalio.ist

import android.content.Context
import androidx.appcompat.app.AlertDialog

class DialogManager {
    companion object {
        fun showCustomDialog(context: Context, title: String?, body: String?) {
            val dialogBuilder = AlertDialog.Builder(context)

            dialogBuilder.setTitle(title)
            dialogBuilder.setMessage(body)

            // A null listener still dismisses the dialog on tap. Since the dialog is not
            // cancelable, this button is the only way to close it.
            dialogBuilder.setPositiveButton(context.resources.getString(R.string.ok), null)

            dialogBuilder.setCancelable(false)
            dialogBuilder.show()
        }

        fun showCustomDialog(context: Context, title: String?) {
            val dialogBuilder = AlertDialog.Builder(context)

            dialogBuilder.setTitle(title)

            dialogBuilder.setPositiveButton(context.resources.getString(R.string.ok), null)

            dialogBuilder.setCancelable(false)

            dialogBuilder.show()
        }
    }
}
