/*
 * Exposes the repository's country list as LiveData; init must be called before getAllCountries,
 * or the null repository field throws NullPointerException.
 */
package com.allalio.ist.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.allalio.ist.data.models.country.CountryResponse;
import com.allalio.ist.data.remote.DataRepository;

public class CountryViewModel extends ViewModel {

    private DataRepository dataRepository;

    public void init() {
        dataRepository = DataRepository.getInstance();
    }

    public LiveData<CountryResponse> getAllCountries() {
        return dataRepository.getAllCountries();
    }
}
