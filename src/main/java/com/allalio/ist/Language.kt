/*
 * Applies the language saved in PrefRepository to both the JVM default locale and the given
 * activity's resources.
 */
package com.allalio.ist

import android.app.Activity
import android.content.res.Configuration
import java.util.Locale
import com.allalio.ist.preferences.PrefRepository

class Language {
    fun setLocale(activity: Activity) {
        val prefRepository = PrefRepository(activity)
        val configuration: Configuration
        val locale: Locale = Locale(prefRepository.currentSelectedLanguage)
        Locale.setDefault(locale)
        // The activity's own configuration object is changed in place and then pushed back through
        // updateConfiguration.
        configuration = activity.resources.configuration
        configuration.setLocale(locale)
        activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
    }
}
