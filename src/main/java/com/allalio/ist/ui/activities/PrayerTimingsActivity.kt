/*
 * Shows today's weekday and date above five prayer times, taken from preferences when a stored
 * copy exists and otherwise from the view model. onCreate fills the date header, then calls
 * initData, then either setData on the stored timings or loadData. loadData checks connectivity,
 * and fetchPrayerTimings observes the view model's result under a progress dialog. Both paths
 * write the `timings` field, which setData then copies into the five TextViews. initData must run
 * before any fetch, because appViewModel is lateinit.
 */
package com.allalio.ist.ui.activities

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.allalio.ist.DialogManager
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.R
import com.allalio.ist.data.models.prayerTimings.Timings
import com.allalio.ist.databinding.ActivityPrayerTimingsBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.viewmodels.AppViewModel
import java.time.LocalDate
import java.util.Locale

class PrayerTimingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPrayerTimingsBinding
    private lateinit var appViewModel: AppViewModel
    private var timings: Timings? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so the inflated views come after the locale change.
        Language().setLocale(this)

        binding = ActivityPrayerTimingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val currentDate: LocalDate = LocalDate.now()

        // Uses the English enum name whatever the locale; "MONDAY" is lowercased to "monday" and
        // then capitalised to "Monday".
        binding.tvDay.text = currentDate.dayOfWeek.name.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
        // The month goes through the same step ("JUNE" becomes "June"), followed by the day of
        // month, a comma and the year.
        binding.tvDate.text = "${currentDate.month.name.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }} ${currentDate.dayOfMonth}, ${currentDate.year}"
        binding.back.setOnClickListener {
            finish()
        }


        initData()

        val prefRepository = PrefRepository(this)

        // A stored value skips the network entirely, so this screen never refreshes timings once a
        // copy is saved.
        if (prefRepository.prayerTimingsData!=null){
            timings=prefRepository.prayerTimingsData
            setData()
        }else{
            loadData()
        }

    }

    private fun initData() {
        appViewModel = ViewModelProvider(this)[AppViewModel::class.java]
        appViewModel.init()
    }

    private fun loadData() {
        if (Network.isInternetConnected(this)) {
            fetchPrayerTimings()
        } else {
            DialogManager.showCustomDialog(
                this,
                this.getResources().getString(R.string.error),
                this.getResources().getString(R.string.internet_error),
            )
        }
    }

    private fun fetchPrayerTimings() {
        val progressDialog =
            ProgressDialog.show(this, "", "") // Create and show progress dialog
        progressDialog.setContentView(R.layout.progress_layout)
        progressDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT),
        )
        progressDialog.show()

        val prefRepository = PrefRepository(this);

        // The observer is tied to this activity's lifecycle; an errorCode of exactly 0 counts as
        // success, and null data anywhere down the chain leaves timings null.
        appViewModel.getPrayerTimings(prefRepository.currentSelectedLanguage).observe(this) { response ->
            if (response?.errorCode != null && response.errorCode == 0) {
                timings = response.data?.data?.timings;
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
            // Dismissed after every emission, including a null response, which shows no error
            // dialog.
            progressDialog.dismiss()
        }
    }

    private fun setData() {

        // Every field is read through a safe call, so null timings blank the TextViews instead of
        // throwing.
        binding.tvFajrTime.text = timings?.fajr
        binding.tvDhuhrTime.text = timings?.dhuhr
        binding.tvAsrTime.text = timings?.asr
        binding.tvMaghribTime.text = timings?.maghrib
        binding.tvIshaTime.text = timings?.isha


    }

}
