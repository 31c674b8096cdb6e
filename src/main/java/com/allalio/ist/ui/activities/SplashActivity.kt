/*
 * Runs the launch screen: it sets the saved locale, lays content under a transparent light status
 * bar, asks for notification permission on Android 13 and later, then either moves on at once when
 * offline or fetches three data sets first. When online, the about, prayer timings and countries
 * requests each run through a view model, and each observer caches good data in PrefRepository,
 * sets its flag and calls checkAllApiCallBacks. Only when all three flags are set does
 * nextActivity wait 3000 ms and open language selection or the main screen, finishing the splash.
 */
package com.allalio.ist.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.databinding.ActivitySplashBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.viewmodels.AppViewModel
import com.allalio.ist.viewmodels.CountryViewModel

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private lateinit var appViewModel: AppViewModel
    private lateinit var countryViewModel: CountryViewModel

    /**
     * Each flag turns true once its response arrives, even on failure, so a failed request never
     * blocks the splash from advancing.
     */
    internal var prayerApiCallBack = false
    internal var aboutApiCallBack = false
    internal var countriesApiCallBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Language().setLocale(this@SplashActivity)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        window.statusBarColor = Color.TRANSPARENT

        askNotificationPermission()

        // initData must run before loadData, because the fetch methods use the lateinit view
        // models it assigns.
        initData()
        loadData()
    }

    private fun initData() {
        appViewModel = ViewModelProvider(this@SplashActivity)[AppViewModel::class.java]
        appViewModel.init()

        countryViewModel = ViewModelProvider(this@SplashActivity)[CountryViewModel::class.java]
        countryViewModel.init()
    }

    private fun loadData() {
        if (Network.isInternetConnected(this@SplashActivity)) {
            fetchAbout()
            fetchPrayerTimings()
            fetchCountryList()
        } else {
            // Offline, nothing is fetched; the preferences keep whatever an earlier launch cached.
            nextActivity()
        }
    }

    private fun fetchAbout() {
        val pref = PrefRepository(this@SplashActivity)
        // Falls back to "ar" while no language has been saved yet, as on a first launch.
        appViewModel.getAbout(pref.currentSelectedLanguage.ifEmpty { "ar" })
            .observe(this@SplashActivity) { aboutDepartment ->
                if (aboutDepartment?.errorCode == 0)
                    // Only errorCode 0 overwrites the cache; a null response or any other code
                    // leaves the earlier value in place.
                    pref.aboutDepartmentData = aboutDepartment.data
                aboutApiCallBack = true
                checkAllApiCallBacks()
            }
    }

    private fun fetchPrayerTimings() {
        val pref = PrefRepository(this@SplashActivity)
        appViewModel.getPrayerTimings(pref.currentSelectedLanguage.ifEmpty { "ar" })
            .observe(this@SplashActivity) { prayerTime ->
                if (prayerTime?.errorCode == 0)
                    // Only the timings list, nested under data.data, is cached.
                    pref.prayerTimingsData = prayerTime.data?.data?.timings
                prayerApiCallBack = true
                checkAllApiCallBacks()
            }
    }

    private fun fetchCountryList() {
        val pref = PrefRepository(this@SplashActivity)
        countryViewModel.getAllCountries().observe(this@SplashActivity) { countries ->
            if (countries?.errorCode == 0)
                pref.countriesData = countries.data
            countriesApiCallBack = true
            checkAllApiCallBacks()
        }
    }

    internal fun checkAllApiCallBacks() {
        // Runs after every response, so navigation starts when the last of the three arrives, in
        // whatever order they come.
        if (aboutApiCallBack && prayerApiCallBack && countriesApiCallBack) {
            nextActivity()
        }
    }

    private fun nextActivity() {
        val prefRepository = PrefRepository(applicationContext)
        // An empty saved language means none has been chosen, so the user is sent to pick one;
        // either way the splash stays up for 3000 ms.
        if (prefRepository.currentSelectedLanguage.isEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({ selectLanguageActivity() }, 3000)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ mainActivity() }, 3000)
        }
    }

    private fun selectLanguageActivity() {
        val intent = Intent(this@SplashActivity, SelectLanguageActivity::class.java)
        startActivity(intent)
        // finish drops the splash from the back stack so Back does not return to it.
        finish()
    }

    private fun mainActivity() {
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires; the result is ignored.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted -> }

    private fun askNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; when a rationale is
        // suggested nothing is shown or requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {

                } else {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }
}
