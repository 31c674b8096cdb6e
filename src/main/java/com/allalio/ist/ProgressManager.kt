package com.allalio.ist

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

class ProgressManager{
    companion object{

        /**
         * Holds only the most recently shown dialog. dismissProgressDialog throws if no dialog has
         * been shown yet.
         */
        private lateinit var progressDialog: ProgressDialog

        fun showProgressDialog(context: Context){
            // An earlier dialog still on screen is dismissed first, so it is not left shown. One
            // whose screen has gone was removed with it (its decor has no parent) and is left be.
            if (::progressDialog.isInitialized && progressDialog.window?.peekDecorView()?.parent != null)
                progressDialog.dismiss()
            // Title and message are empty because setContentView replaces the content with the
            // custom layout.
            progressDialog = ProgressDialog.show(context, "", "")
            progressDialog.setContentView(R.layout.progress_layout)
            progressDialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            progressDialog.show()
        }

        fun dismissProgressDialog(){
            progressDialog.dismiss()
        }
    }
}
