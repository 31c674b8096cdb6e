/*
 * Tests one at a time the rules the screens rely on: the Validation checks and the field errors
 * they set or clear, PrefRepository's defaults and its two access forms over one stored file,
 * StateManager's one-fragment-per-tab bookkeeping, DataRepository's three outcomes, two shows of
 * ProgressManager's dialog with one dismiss, and the offline path from the splash. setUp starts
 * the local server and stores "en", so the splash goes straight to main and messages come back in
 * English.
 */
package com.allalio.ist

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.allalio.ist.data.models.about.About
import com.allalio.ist.data.models.country.Country
import com.allalio.ist.data.models.prayerTimings.Timings
import com.allalio.ist.data.models.user.User
import com.allalio.ist.data.remote.DataRepository
import com.allalio.ist.fragmentStatemanager.StateManager
import com.allalio.ist.ui.activities.AccountCreatedActivity
import com.allalio.ist.ui.activities.MainActivity
import com.allalio.ist.ui.activities.NotificationsActivity
import com.allalio.ist.ui.activities.SplashActivity
import com.allalio.ist.ui.fragments.AboutFragment
import com.allalio.ist.ui.fragments.HomeFragment
import com.google.android.material.textfield.TextInputLayout
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.allalio.ist.data.models.about.Data as AboutData
import com.allalio.ist.data.models.country.Data as CountryData

/** The rules the jobs rest on: validation, the stored preferences, the tab state, the server answers. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Before
    fun setUp() {
        startServer()
        prefs().currentSelectedLanguage = "en"
    }

    @Test
    fun validatorsSetAndClearTheFieldError() {
        // TextInputLayout needs a Material theme to inflate, so the application context is wrapped
        // in the app's theme.
        val field = TextInputLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_SunnahApp))

        assertFalse(Validation.emailValidator(field, ""))
        assertEquals("Please enter valid email address", field.error)
        // An address with no dot after the @ part is refused.
        assertFalse(Validation.emailValidator(field, "name@domain"))
        assertTrue(Validation.emailValidator(field, "name@domain.com"))
        // A passing check clears the error left by the failure before it.
        assertNull(field.error)

        assertFalse(Validation.passwordValidator(field, ""))
        assertEquals("Please enter password", field.error)
        // Two spaces pass: this check refuses only the empty string, not a blank one.
        assertTrue(Validation.passwordValidator(field, "  "))

        // The limit is 8 characters: 7 fail and 8 pass.
        assertFalse(Validation.passwordValidatorLimit(field, "1234567"))
        assertEquals("Password must have at least 8 characters", field.error)
        assertTrue(Validation.passwordValidatorLimit(field, "12345678"))

        assertFalse(Validation.nameValidator(field, "   ", "Please enter your name"))
        assertEquals("Please enter your name", field.error)
        // The name is judged after trimming: only spaces fail with the given message, while " Ali
        // " passes.
        assertTrue(Validation.nameValidator(field, " Ali ", "Please enter your name"))
    }

    @Test
    fun preferencesStartEmptyAndBothAccessFormsShareTheStoredValues() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // commit writes synchronously, so the first PrefRepository made below already sees the
        // cleared file.
        context.getSharedPreferences("al_thaalby_app", Context.MODE_PRIVATE).edit().clear().commit()
        val pref = prefs()
        // With nothing stored, strings read as "", the login flag as false and the stored objects
        // as null.
        assertEquals("", pref.getCurrentSelectedLanguage())
        assertFalse(pref.isLoggedIn())
        assertEquals("", pref.fetchAuthToken())
        assertNull(pref.getUserData())
        assertNull(pref.aboutDepartmentData)
        assertNull(pref.prayerTimingsData)
        assertNull(pref.countriesData)

        pref.setCurrentSelectedLanguage("ar")
        // The Java-style setter and the Kotlin property share one stored key.
        assertEquals("ar", pref.currentSelectedLanguage)
        pref.aboutDepartmentData = AboutData(arrayListOf(About(id = 7, title = "Tafsir")))
        assertEquals("Tafsir", pref.getAboutDepartmentData()!!.about.single().title)
        pref.prayerTimingsData = Timings(fajr = "05:30", isha = "19:11")
        // A new PrefRepository reads the value back, so it lives in the preferences file, not in
        // the instance that wrote it.
        assertEquals("19:11", prefs().getPrayerTimingsData()!!.isha)
        pref.countriesData = CountryData(arrayListOf(Country(2, "Egypt", "20")))
        assertEquals("20", prefs().getCountriesData()!!.countries!!.single().phoneCode)

        pref.setUserData(User(name = "Ali", countryId = 2))
        assertEquals(2, prefs().getUserData()!!.countryId)
        // Storing null removes the user instead of keeping the old one.
        pref.setUserData(null)
        assertNull(prefs().getUserData())
    }

    @Test
    fun stateManagerKeepsOneFragmentATabUntilRemoveAll() {
        val main = launch(MainActivity::class.java)
        val fragments = main.supportFragmentManager
        // StateManager is a singleton that the launched main activity has bound to its fragment
        // manager, so its calls change main's fragment list.
        val manager = StateManager.getInstance()

        manager.showFragment(MainActivity.ABOUT, AboutFragment())
        shadowOf(Looper.getMainLooper()).idle()
        val about = fragments.fragments.filterIsInstance<AboutFragment>().single()
        manager.showFragment(MainActivity.ABOUT, AboutFragment())
        shadowOf(Looper.getMainLooper()).idle()
        // A second showFragment for a tab that already has a fragment ignores the new instance and
        // shows the stored one.
        assertSame(about, fragments.fragments.filterIsInstance<AboutFragment>().single())

        val home = fragments.fragments.filterIsInstance<HomeFragment>().single()
        manager.removeAll()
        shadowOf(Looper.getMainLooper()).idle()
        // removeAll removes every fragment, the home tab's too, and forgets them all, so showing
        // HOME again adds a new instance.
        assertTrue(fragments.fragments.isEmpty())
        manager.showFragment(MainActivity.HOME, HomeFragment())
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(home, fragments.fragments.single())
    }

    @Test
    fun repositoryPostsTheParsedBodyTheReasonPhraseOrNull() {
        val repository = DataRepository.getInstance()
        // await observes the LiveData and drains the looper until the first value arrives;
        // errorCode 0 is the server's success wrapper around the parsed country list.
        val countries = await(repository.allCountries)!!
        assertEquals(0, countries.errorCode)
        assertEquals("Saudi Arabia", countries.data!!.countries!!.first().name)

        // The server answers an unknown token with HTTP 401 and a JSON body of its own, yet the
        // repository is expected to post the status line's reason phrase, "Unauthorized", and
        // leave errorCode null.
        val refused = await(repository.deleteAccount("Bearer not-a-token"))!!
        assertNull(refused.errorCode)
        assertEquals("Unauthorized", refused.errorDescription)

        val gone = MockWebServer().apply { start() }
        val url = gone.url("/api/discussions/1/replies").toString()
        gone.shutdown()
        // A server started and shut down leaves a URL nothing listens on; the failed connection
        // makes the repository post null.
        assertNull(await(repository.addComment(url, "Bearer token", "comment")))
    }

    @Test
    fun progressManagerLeavesNoDialogShownWhenShownTwiceThenDismissed() {
        val screen = launch(AccountCreatedActivity::class.java)
        ProgressManager.showProgressDialog(screen)
        ProgressManager.showProgressDialog(screen)
        ProgressManager.dismissProgressDialog()
        // After two shows and one dismiss no dialog may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun offlineTheSplashMovesOnAndScreensShowTheInternetError() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the app's connectivity checks see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val splash = launch(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, nextStarted(splash)!!.component!!.className)
        // Offline the splash still moves on after its delay, to main because "en" is stored, and
        // fetches nothing, so the country cache stays null.
        assertNull(prefs().countriesData)

        launch(NotificationsActivity::class.java)
        // dialogTexts reads the visible texts of the dialog shown last.
        assertTrue("Please check your internet connection and try again." in dialogTexts())
    }
}
