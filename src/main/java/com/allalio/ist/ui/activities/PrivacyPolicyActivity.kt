/*
 * Shows the app version and a privacy policy fetched through the view model in the user's selected
 * language. onCreate sets the locale, inflates the layout, shows BuildConfig.VERSION_NAME, and
 * then calls initData before loadPrivacy. loadPrivacy opens the progress dialog first and passes
 * it to fetchPrivacy, which closes it when a response arrives. The offline branch closes it at
 * once and shows an error. A successful response is kept in `privacy` and rendered by setData as
 * HTML.
 */
package com.allalio.ist.ui.activities

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.allalio.ist.BuildConfig
import com.allalio.ist.DialogManager
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.R
import com.allalio.ist.data.models.about.About
import com.allalio.ist.databinding.ActivityPrivacyPolicyBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.viewmodels.AppViewModel

class PrivacyPolicyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPrivacyPolicyBinding
    private lateinit var appViewModel: AppViewModel
    private var privacy: About? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Language().setLocale(this)

        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Comes from the build configuration, so it appears even when the policy fails to load.
        binding.tvVersion.text=BuildConfig.VERSION_NAME

        binding.back.setOnClickListener {
            finish()
        }

        initData()
        loadPrivacy()
    }

    private fun setData() {
        // Concatenating with an empty string turns the nullable title into a non-null String for
        // fromHtml; legacy mode separates block elements with blank lines.
        binding.tvHeading.text = HtmlCompat.fromHtml(""+privacy?.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvDetails.text = HtmlCompat.fromHtml(""+privacy?.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The icon is set and made visible only here, so it stays hidden until a successful
        // response.
        binding.icon.setImageResource(R.drawable.ic_privacy_)
        binding.icon.visibility= View.VISIBLE
    }

    private fun initData() {
        appViewModel = ViewModelProvider(this)[AppViewModel::class.java]
        appViewModel.init()
    }

    /**
     * The dialog is shown before the connectivity check, so each branch must dismiss it: this
     * method when offline, fetchPrivacy otherwise.
     */
    private fun loadPrivacy() {
        val progressDialog =
            ProgressDialog.show(this, "", "")
        progressDialog.setContentView(R.layout.progress_layout)
        progressDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT),
        )
        progressDialog.show()
        if (Network.isInternetConnected(this)) {
            fetchPrivacy(progressDialog)
        } else {
            progressDialog.dismiss()
            DialogManager.showCustomDialog(
                this,
                this.getResources().getString(R.string.error),
                this.getResources().getString(R.string.internet_error),
            )
        }
    }

    private fun fetchPrivacy(progressDialog: ProgressDialog) {
        val prefRepository = PrefRepository(this);

        // The observer is scoped to this activity's lifecycle, and errorCode 0 is the only success
        // value; the policy is read from response.about.
        appViewModel.getPrivacyPolicy(prefRepository.currentSelectedLanguage).observe(this) { response ->

            if (response?.errorCode != null && response.errorCode == 0) {
                privacy = response.about;
                setData();
            } else {
                if (response != null) {
                    DialogManager.showCustomDialog(
                        this,
                        this.getResources().getString(R.string.error),
                        response.errorDescription,
                    )
                }

            }
            // Reached on every emission, so a null response closes the dialog without showing any
            // message.
            progressDialog.dismiss()

        }
    }

}
