/*
 * Passes each content request, keyed by a language code, to the shared DataRepository and returns
 * its LiveData for the screen to observe. init must run first: until then dataRepository is null
 * and every getter throws NullPointerException.
 */
package com.allalio.ist.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.allalio.ist.data.models.about.AboutResponse;
import com.allalio.ist.data.models.aboutPage.AboutPageResponse;
import com.allalio.ist.data.models.prayerTimings.PrayerTimingsResponse;
import com.allalio.ist.data.remote.DataRepository;

public class AppViewModel extends ViewModel {

    private DataRepository dataRepository;

    public void init() {
        dataRepository = DataRepository.getInstance();
    }

    /**
     * Shares AboutPageResponse with getAboutPage and getPrivacyPolicy, so one observer type can
     * render all three.
     */
    public LiveData<AboutPageResponse> getScientificMethod(String lang) {
        return dataRepository.getScientificMethod(lang);
    }

    public LiveData<AboutResponse> getAbout(String lang) {
        return dataRepository.getAbout(lang);
    }

    public LiveData<AboutPageResponse> getAboutPage(String lang) {
        return dataRepository.getAboutPage(lang);
    }

    public LiveData<AboutPageResponse> getPrivacyPolicy(String lang) {
        return dataRepository.getPrivacyPolicy(lang);
    }

    public LiveData<PrayerTimingsResponse> getPrayerTimings(String lang) {
        return dataRepository.getPrayerTimings(lang);
    }
}
