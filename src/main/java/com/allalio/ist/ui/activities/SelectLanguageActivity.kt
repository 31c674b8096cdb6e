/*
 * Lets the user choose between Arabic and English, keeps the choice in the isEnglish flag, and
 * saves it only when Next is pressed. onCreate applies the locale before inflating the layout,
 * seeds the flag from PrefRepository and draws the check marks. Tapping a language row flips the
 * flag only when it differs from the current choice, then redraws. Next stores "en" or "ar", opens
 * MainActivity and finishes this screen.
 */
package com.allalio.ist.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.allalio.ist.Language
import com.allalio.ist.R
import com.allalio.ist.databinding.ActivitySelectLanguageBinding
import com.allalio.ist.preferences.PrefRepository

class SelectLanguageActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySelectLanguageBinding
    /**
     * The only selection state: true marks English, false marks Arabic, and it drives both the
     * drawn check marks and the saved code.
     */
    private var isEnglish = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation, so any locale change it makes reaches the inflated views.
        Language().setLocale(this)
        binding = ActivitySelectLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val prefRepository = PrefRepository(applicationContext)

        // No stored language yet means English is the default
        isEnglish = prefRepository.currentSelectedLanguage == "" || prefRepository.currentSelectedLanguage == "en"
        updateLanguage()

        binding.layoutArabic.setOnClickListener {
            // Tapping the already selected row does nothing: with English selected, tapping Arabic
            // sets false and redraws, and tapping Arabic again leaves it unchanged.
            if (isEnglish) {
                isEnglish = !isEnglish
                updateLanguage()
            }
        }
        binding.layoutEnglish.setOnClickListener {
            if (!isEnglish) {
                isEnglish = !isEnglish
                updateLanguage()
            }
        }
        binding.btnNext.setOnClickListener { v: View? -> mainActivity() }
    }

    /**
     * Resets both rows first, so after each call exactly one row shows the checked icon and tick.
     */
    private fun updateLanguage() {
        binding.imgCheckArabic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.un_checked))
        binding.imgTickArabic.visibility = View.GONE

        binding.imgCheckEnglish.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.un_checked))
        binding.imgTickEnglish.visibility = View.GONE

        if (!isEnglish) {
            binding.imgCheckArabic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.checked))
            binding.imgTickArabic.visibility = View.VISIBLE
        } else {
            binding.imgCheckEnglish.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.checked))
            binding.imgTickEnglish.visibility = View.VISIBLE
        }
    }

    private fun mainActivity() {
        val prefRepository = PrefRepository(applicationContext)
        if (isEnglish) {
            prefRepository.currentSelectedLanguage = "en"
        } else {
            prefRepository.currentSelectedLanguage = "ar"
        }
        // Calling finish after the start keeps this screen out of the back stack.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
