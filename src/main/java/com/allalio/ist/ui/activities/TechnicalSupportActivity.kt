/*
 * Shows support contact details taken from the companion constants and wires a back button and a
 * WhatsApp row. Tapping the row first checks that WhatsApp is installed; if not, an error dialog
 * appears, otherwise a chat link for the number opens in the WhatsApp app.
 */
package com.allalio.ist.ui.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.allalio.ist.Language
import com.allalio.ist.R
import com.allalio.ist.databinding.ActivityTechnicalSupportBinding

class TechnicalSupportActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTechnicalSupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Language().setLocale(this@TechnicalSupportActivity)
        binding = ActivityTechnicalSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvEmail.text = EMAIL_ADDRESS
        binding.tvPhone.text = CONTACT_NUMBER
        binding.tvWhatsapp.text = WHATSAPP_NUMBER

        binding.back.setOnClickListener { finish() }
        binding.layoutWhatsapp.setOnClickListener { openWhatsapp() }
    }

    /**
     * Opens a WhatsApp chat with WHATSAPP_NUMBER, or says that WhatsApp is not installed.
     */
    private fun openWhatsapp() {
        try {
            // Used only as a presence check: it throws NameNotFoundException when the package is
            // absent.
            packageManager.getPackageInfo("com.whatsapp", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            showNotInstalledDialog()
            return
        }
        // Keeps digits only, so "+1 23" becomes "123" in the phone query parameter.
        val uri = Uri.parse("https://api.whatsapp.com/send?phone=" + WHATSAPP_NUMBER.filter { it.isDigit() })
        // setPackage makes the link open in WhatsApp rather than a browser.
        startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage("com.whatsapp"))
    }

    private fun showNotInstalledDialog() {
        val builder = AlertDialog.Builder(this@TechnicalSupportActivity)
        builder.setTitle(getString(R.string.error))
        builder.setMessage(resources.getString(R.string.whatsapp_app_not_installed_in_your_phone))
        builder.setPositiveButton(resources.getString(R.string.ok), null)
        // Not cancelable, so only the OK button closes it.
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * The same values feed both the text views and the WhatsApp link.
     */
    companion object {
        const val EMAIL_ADDRESS = "test@gmail.com"
        const val CONTACT_NUMBER = "+966 123456789"
        const val WHATSAPP_NUMBER = "+966 123456789"
    }
}
