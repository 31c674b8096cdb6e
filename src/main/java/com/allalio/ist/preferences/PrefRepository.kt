/*
 * Persists app settings and cached server data in one private SharedPreferences file. Simple
 * values go through the typed put and get helpers. Objects such as the user, about data, prayer
 * timings and countries are turned into JSON with Gson and stored as strings, and their getters
 * parse them back, returning null when nothing was saved. The property forms near the end delegate
 * to the same methods, so both forms read and write the same keys.
 */
package com.allalio.ist.preferences

import android.content.Context
import android.content.SharedPreferences

import com.allalio.ist.data.models.about.Data
import com.allalio.ist.data.models.prayerTimings.Timings
import com.allalio.ist.data.models.user.User
import com.google.gson.Gson

class PrefRepository(val context: Context) {
    /**
     * The preferences file, its single editor and the Gson instance are created once in init and
     * shared by every accessor.
     */
    private val pref: SharedPreferences
    private val editor: SharedPreferences.Editor
    private val gson: Gson

    init {
        pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        editor = pref.edit()
        gson = Gson()
    }

    /**
     * Each put writes through the shared editor and commits at once, so the value is on disk
     * before the call returns; commit runs on the calling thread.
     */
    private fun put(key: String, value: Long) {
        editor.putLong(key, value)
        editor.commit()
    }

    private fun put(key: String, value: Int) {
        editor.putInt(key, value)
        editor.commit()
    }

    private fun put(key: String, value: String) {
        editor.putString(key, value)
        editor.commit()
    }

    private fun put(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.commit()
    }


    /**
     * Missing keys read as 0, an empty string or false, so a stored zero or false cannot be told
     * apart from a key that was never written.
     */
    private fun getLong(key: String): Long {
        return pref.getLong(key, 0)
    }


    private fun getInt(key: String): Int {
        return pref.getInt(key, 0)
    }

    /**
     * The !! holds because a non-null default is passed, so getString returns that default rather
     * than null for a missing key.
     */
    private fun getString(key: String): String {
        return pref.getString(key, "")!!
    }

    private fun getBoolean(key: String): Boolean {
        return pref.getBoolean(key, false)
    }

    fun setCurrentSelectedLanguage(selectedLanguage: String) {
        put(PREF_CURRENT_SELECTED_LANGUAGE, selectedLanguage)
    }

    fun getCurrentSelectedLanguage(): String {
        return getString(PREF_CURRENT_SELECTED_LANGUAGE)
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        put(PREF_LOGGED_IN, isLoggedIn)
    }

    fun isLoggedIn(): Boolean {
        return getBoolean(PREF_LOGGED_IN)
    }

    fun saveAuthToken(token: String) {
        put(USER_TOKEN, token)
    }

    fun fetchAuthToken(): String {
        return getString(USER_TOKEN)
    }

    /**
     * Gson writes a null user as the text null, which getUserData parses back into null.
     */
    fun setUserData(user: User?) {
        val json = gson.toJson(user)
        put(PREF_USER_DATA, json)
    }

    /**
     * An empty string marks a key that was never saved; otherwise the JSON is read from the
     * preferences a second time and parsed into a User.
     */
    fun getUserData(): User? {
        return if (getString(PREF_USER_DATA).isNotEmpty()) gson.fromJson(
            getString(PREF_USER_DATA),
            User::class.java
        ) else null
    }


    fun setAboutDepartmentData(data: Data?) {
        val json = gson.toJson(data)
        put(PREF_ABOUT_DATA, json)
    }

    fun getAboutDepartmentData(): Data? {
        return if (getString(PREF_ABOUT_DATA).isNotEmpty()) gson.fromJson(
            getString(
                PREF_ABOUT_DATA
            ), Data::class.java
        ) else null
    }

    fun setPrayerTimingsData(data: Timings?) {
        val json = gson.toJson(data)
        put(PREF_PRAYER_TIMINGS_DATA, json)
    }

    fun getPrayerTimingsData(): Timings? {
        return if (getString(PREF_PRAYER_TIMINGS_DATA).isNotEmpty()) gson.fromJson(
            getString(
                PREF_PRAYER_TIMINGS_DATA
            ), Timings::class.java
        ) else null
    }

    fun setCountriesData(data: com.allalio.ist.data.models.country.Data?) {
        val json = gson.toJson(data)
        put(PREF_COUNTRIES_DATA, json)
    }

    fun getCountriesData(): com.allalio.ist.data.models.country.Data? {
        return if (getString(PREF_COUNTRIES_DATA).isNotEmpty()) gson.fromJson(
            getString(
                PREF_COUNTRIES_DATA
            ), com.allalio.ist.data.models.country.Data::class.java
        ) else null
    }

    /**
     * Property forms of the accessors above, for callers that use property syntax. Both forms read
     * and write the same keys.
     */
    var currentSelectedLanguage: String
        /**
         * Without distinct JVM names these accessors would clash with getCurrentSelectedLanguage
         * and setCurrentSelectedLanguage, which compile to the same signatures; the same holds for
         * the three properties below.
         */
        @JvmName("currentSelectedLanguageProperty") get() = getCurrentSelectedLanguage()
        @JvmName("currentSelectedLanguageProperty") set(value) = setCurrentSelectedLanguage(value)

    var aboutDepartmentData: Data?
        @JvmName("aboutDepartmentDataProperty") get() = getAboutDepartmentData()
        @JvmName("aboutDepartmentDataProperty") set(value) = setAboutDepartmentData(value)

    var prayerTimingsData: Timings?
        @JvmName("prayerTimingsDataProperty") get() = getPrayerTimingsData()
        @JvmName("prayerTimingsDataProperty") set(value) = setPrayerTimingsData(value)

    var countriesData: com.allalio.ist.data.models.country.Data?
        @JvmName("countriesDataProperty") get() = getCountriesData()
        @JvmName("countriesDataProperty") set(value) = setCountriesData(value)

    /**
     * Stored data lives under these exact strings, so changing one leaves values saved earlier
     * unreachable.
     */
    companion object {
        const val PREFERENCE_NAME: String = "al_thaalby_app"
        const val PREF_CURRENT_SELECTED_LANGUAGE: String = "current_selected_languaga"
        const val PREF_LOGGED_IN: String = "logged_in"
        const val PREF_USER_DATA: String = "user_data"
        const val PREF_ABOUT_DATA: String = "user_about_data"
        const val PREF_PRAYER_TIMINGS_DATA: String = "prayer_timings_data"
        const val PREF_COUNTRIES_DATA: String = "countries_data"
        const val USER_TOKEN: String = "user_token"

    }
}
