/*
 * Shows one information page (about the app, the scientific method, or an About passed in by the
 * caller) as a title, an HTML body and an optional image. onCreate reads the intent. A type extra
 * starts a network fetch through AppViewModel; otherwise the passed About is shown directly.
 * Successful paths end in setData, which reads the shared about field, so that field is assigned
 * before each call.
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
import com.allalio.ist.databinding.ActivityMoreInfoBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.ui.fragments.AboutFragment
import com.allalio.ist.ui.fragments.MoreFragment
import com.allalio.ist.viewmodels.AppViewModel
import com.bumptech.glide.Glide

class MoreInfoActivity : AppCompatActivity() {

    /**
     * The page being shown. It is set from the intent or from a successful response and read only
     * by setData.
     */
    private var about: About? = null
    private lateinit var appViewModel: AppViewModel
    /**
     * Lazy, so inflation happens on first use in onCreate, once layoutInflater is available.
     */
    private val binding by lazy { ActivityMoreInfoBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the inflated layout resolves strings in the chosen
        // language.
        Language().setLocale(this)
        setContentView(binding.root)

        // Only fetchAbout changes this view's visibility, setting it to VISIBLE.
        binding.tvVersion.text = BuildConfig.VERSION_NAME
        initData()

        // "type" selects a page to load: 0 = about the app, 1 = scientific method
        if (intent.hasExtra(MoreFragment.TYPE)) {
            // A type other than 0 or 1 loads nothing and leaves the layout's defaults in place.
            if (intent.getIntExtra(MoreFragment.TYPE, -1) == 0) {
                loadAbout()
            } else if (intent.getIntExtra(MoreFragment.TYPE, -1) == 1) {
                loadScientificMethod()
            }
        } else {
            // Without a type extra, the caller must put an About under ABOUT_DATA; the non-null
            // cast throws otherwise.
            about = intent.getSerializableExtra(AboutFragment.ABOUT_DATA) as About
            // -1 takes setData's image branch, so the caller's imagePathInner decides whether an
            // icon appears.
            setData(-1)
        }

        binding.back.setOnClickListener {
            finish()
        }

    }

    /**
     * Type 0 always shows the bundled logo. Any other value (1 or -1) loads imagePathInner with
     * Glide and hides the icon when it is null. Title and content are parsed as HTML so their
     * markup renders as styled text.
     */
    private fun setData(type: Int) {
        if (type == 0) {
            binding.icon.setImageResource(R.drawable.logo)
            binding.icon.visibility = View.VISIBLE
        } else {

            if (about?.imagePathInner != null) {
                binding.icon.visibility = View.VISIBLE
                Glide.with(this).load(about?.imagePathInner).into(binding.icon)
            } else {
                binding.icon.visibility = View.GONE
            }
        }
        binding.tvHeading.text = HtmlCompat.fromHtml(about?.title.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvDetails.text = HtmlCompat.fromHtml(about?.content.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun initData() {
        // ViewModelProvider hands back the same AppViewModel instance across configuration changes
        // of this activity.
        appViewModel = ViewModelProvider(this)[AppViewModel::class.java]
        appViewModel.init()
    }

    private fun loadAbout() {
        // The dialog appears before the network check, so the offline branch must dismiss it too.
        // Its default look is replaced by progress_layout on a transparent window.
        val progressDialog: ProgressDialog = ProgressDialog.show(this, "", "")
        progressDialog.setContentView(R.layout.progress_layout)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.show()
        if (Network.isInternetConnected(this)) {
            fetchAbout(progressDialog)
        } else {
            progressDialog.dismiss()
            DialogManager.showCustomDialog(this, resources.getString(R.string.error), resources.getString(R.string.internet_error))
        }
    }

    private fun fetchAbout(progressDialog: ProgressDialog) {
        val prefRepository = PrefRepository(this)
        // The observer follows this activity's lifecycle. Every emission dismisses the dialog,
        // including a null response that changes nothing on screen.
        appViewModel.getAboutPage(prefRepository.currentSelectedLanguage).observe(this) { aboutResponse ->
            aboutResponse?.let {
                if (it.errorCode == 0) {
                    about = it.about
                    // Copies image into imagePathInner, the field setData reads. For this page,
                    // setData(0) still shows the logo instead.
                    about?.imagePathInner = about?.image
                    setData(0)
                    binding.tvVersion.visibility = View.VISIBLE
                } else {
                    DialogManager.showCustomDialog(this, resources.getString(R.string.error), it.errorDescription)
                }
            }
            progressDialog.dismiss()
        }
    }

    private fun loadScientificMethod() {
        val progressDialog: ProgressDialog = ProgressDialog.show(this, "", "")
        progressDialog.setContentView(R.layout.progress_layout)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.show()
        if (Network.isInternetConnected(this)) {
            fetchScientificMethod(progressDialog)
        } else {
            progressDialog.dismiss()
            DialogManager.showCustomDialog(this, resources.getString(R.string.error), resources.getString(R.string.internet_error))
        }
    }

    private fun fetchScientificMethod(progressDialog: ProgressDialog) {
        val prefRepository = PrefRepository(this)
        appViewModel.getScientificMethod(prefRepository.currentSelectedLanguage).observe(this) { scientificResponse ->
            scientificResponse?.let {
                if (it.errorCode == 0) {
                    about = it.about
                    // Here the copy matters: setData(1) loads this image, or hides the icon when
                    // it is null.
                    about?.imagePathInner = about?.image
                    setData(1)
                } else {
                    DialogManager.showCustomDialog(this, resources.getString(R.string.error), it.errorDescription)
                }
            }
            progressDialog.dismiss()
        }
    }


}
