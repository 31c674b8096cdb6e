/*
 * Lets the user pick English or Arabic. On save, it fetches the about data in the newly chosen
 * language, then stores the language code and restarts the main screen. The language saved at
 * startup sets both the isEnglish flag and the tick marks. Tapping a row only moves the ticks, and
 * the save button compares the two to decide whether anything changed. Only a successful fetch
 * stores the code and opens MainActivity with the RELOAD extra.
 */
package com.allalio.ist.ui.activities

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.allalio.ist.DialogManager
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.R
import com.allalio.ist.data.models.about.AboutResponse
import com.allalio.ist.databinding.ActivityChangeLanguageBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.viewmodels.AppViewModel

class ChangeLanguageActivity : AppCompatActivity() {
    private var binding: ActivityChangeLanguageBinding? = null
    private var appViewModel: AppViewModel? = null

    // Language saved when the screen was opened; the tick marks show the current selection
    private var isEnglish = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Language().setLocale(this)
        binding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.back.setOnClickListener { v: View? -> finish() }
        val pref = PrefRepository(applicationContext)
        // An empty stored value counts as English, so with nothing saved yet the English row
        // starts ticked.
        if (pref.currentSelectedLanguage.isEmpty() || pref.currentSelectedLanguage == "en") {
            isEnglish = true
            updateLanguage(true)
        } else {
            isEnglish = false
            updateLanguage(false)
        }
        binding!!.layoutArabic.setOnClickListener { v: View? ->
            updateLanguage(false)
        }
        binding!!.layoutEnglish.setOnClickListener { v: View? ->
            updateLanguage(true)
        }
        binding!!.btnSave.setOnClickListener { v: View? ->
            if (isEnglish && binding!!.imgTickEnglish.visibility == View.GONE) {
                loadData(false)
                return@setOnClickListener
            }
            if (!isEnglish && binding!!.imgTickArabic.visibility == View.GONE) {
                loadData(true)
                return@setOnClickListener
            }
            finish()
        }
        initData()
    }

    /**
     * Reached only from a successful fetch in loadData; the stored code is what the next launch
     * reads back, and MainActivity gets RELOAD set to true before this screen closes.
     */
    fun changeLanguage(isEnglish: Boolean) {
        val pref = PrefRepository(applicationContext)
        if (isEnglish) {
            pref.currentSelectedLanguage = "en"
        } else {
            pref.currentSelectedLanguage = "ar"
        }
        val mainIntent = Intent(this@ChangeLanguageActivity, MainActivity::class.java)
        mainIntent.putExtra("RELOAD", true)
        startActivity(mainIntent)
        finish()
    }

    private fun loadData(isEnglish: Boolean) {
        // The dialog stays up until the observer receives a response or the offline branch runs.
        val progressDialog = ProgressDialog.show(this@ChangeLanguageActivity, "", "")
        progressDialog.setContentView(R.layout.progress_layout)
        if (progressDialog.window != null) progressDialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.show()
        if (Network.isInternetConnected(this@ChangeLanguageActivity)) {
            val pref = PrefRepository(this@ChangeLanguageActivity)
            appViewModel!!.getAbout(if (isEnglish) "en" else "ar").observe(this) { response: AboutResponse? ->
                if (response != null && response.errorCode == 0) {
                    pref.setAboutDepartmentData(response.data)
                    changeLanguage(isEnglish)
                } else if (response != null) {
                    DialogManager.showCustomDialog(this@ChangeLanguageActivity, resources.getString(R.string.error), response.errorDescription)
                }
                progressDialog.dismiss()
            }
        } else {
            DialogManager.showCustomDialog(this@ChangeLanguageActivity, resources.getString(R.string.error), resources.getString(R.string.internet_error))
            progressDialog.dismiss()
        }
    }

    private fun initData() {
        // Must run before the save button can reach loadData, which dereferences appViewModel with
        // !!.
        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        appViewModel!!.init()
    }

    private fun updateLanguage(isEnglish: Boolean) {
        // Both rows are cleared first so exactly one ends up checked and ticked; the save handler
        // reads these tick visibilities to detect a change.
        binding!!.imgCheckArabic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.un_checked))
        binding!!.imgTickArabic.visibility = View.GONE
        binding!!.imgCheckEnglish.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.un_checked))
        binding!!.imgTickEnglish.visibility = View.GONE
        if (!isEnglish) {
            binding!!.imgCheckArabic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.checked))
            binding!!.imgTickArabic.visibility = View.VISIBLE
        } else {
            binding!!.imgCheckEnglish.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.checked))
            binding!!.imgTickEnglish.visibility = View.VISIBLE
        }
    }
}
