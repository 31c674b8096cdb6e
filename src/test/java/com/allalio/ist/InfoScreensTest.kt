/*
 * Checks screens reached from MainActivity's tabs and links: the about departments, the more-info
 * page in its three modes, privacy policy, technical support, notifications, prayer timings and
 * web pages. setUp starts the server and sets English. Both the asserted texts and the language
 * part of the web URLs depend on that setting. showTab clicks a tab, drains the main looper and
 * returns the root view of the one visible fragment, so tests reach the tab's views without naming
 * the fragment class. Lists are laid out at a fixed size before their texts are read or a row is
 * clicked.
 */
package com.allalio.ist

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allalio.ist.data.models.about.About
import com.allalio.ist.ui.activities.MainActivity
import com.allalio.ist.ui.activities.MoreInfoActivity
import com.allalio.ist.ui.activities.NotificationsActivity
import com.allalio.ist.ui.activities.PrayerTimingsActivity
import com.allalio.ist.ui.activities.PrivacyPolicyActivity
import com.allalio.ist.ui.activities.TechnicalSupportActivity
import com.allalio.ist.ui.activities.WebViewActivity
import com.allalio.ist.ui.fragments.AboutFragment
import com.allalio.ist.ui.fragments.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The about, info, privacy, support, notification, prayer and web screens. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {

    @Before
    fun setUp() {
        startServer()
        prefs().currentSelectedLanguage = "en"
    }

    private fun main(): MainActivity = launch(MainActivity::class.java)

    private fun showTab(main: MainActivity, tab: Int): View {
        main.findViewById<View>(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single with isVisible throws if no fragment or more than one is visible, so a tab switch
        // that leaves two showing fails here.
        return main.supportFragmentManager.fragments.single { it.isVisible }.requireView()
    }

    @Test
    fun aboutTabListsTheDepartmentsFromTheServerAndOpensTheTappedOne() {
        val main = main()
        val about = showTab(main, R.id.layoutAbout)
        val list = about.findViewById<RecyclerView>(R.id.rv)
        // Three departments arrive. Position 1 is Tafsir, which is passed on as an About extra
        // under ABOUT_DATA.
        idleUntil { list.adapter?.itemCount == 3 }
        list.layout(0, 0, 1000, 2000)
        assertTrue("Tafsir" in shownTexts(list))

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = nextStarted(main)!!
        assertEquals(MoreInfoActivity::class.java.name, intent.component!!.className)
        assertEquals("Tafsir", (intent.getSerializableExtra(AboutFragment.ABOUT_DATA) as About).title)
    }

    @Test
    fun moreInfoShowsTheAppPageTheScientificMethodOrTheTappedDepartment() {
        // TYPE 0 is the app page: heading, text, a visible version and the logo.
        val app = launch(MoreInfoActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), MoreInfoActivity::class.java).putExtra(MoreFragment.TYPE, 0))
        idleUntil { app.findViewById<TextView>(R.id.tvHeading).text.isNotEmpty() }
        assertEquals("About the app", app.findViewById<TextView>(R.id.tvHeading).text.toString())
        assertTrue(app.findViewById<TextView>(R.id.tvDetails).text.startsWith("This app is a portal"))
        assertEquals(View.VISIBLE, app.findViewById<View>(R.id.tvVersion).visibility)
        // createdFromResId shows that the icon drawable was created from R.drawable.logo.
        assertEquals(R.drawable.logo, shadowOf(app.findViewById<ImageView>(R.id.icon).drawable).createdFromResId)

        // TYPE 1 gives the scientific method page.
        val method = launch(MoreInfoActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), MoreInfoActivity::class.java).putExtra(MoreFragment.TYPE, 1))
        idleUntil { method.findViewById<TextView>(R.id.tvHeading).text.isNotEmpty() }
        assertEquals("Scientific method", method.findViewById<TextView>(R.id.tvHeading).text.toString())

        // With an About extra, the content is shown as rendered HTML. The b tag is dropped so only
        // Exegesis remains, and the icon is hidden.
        val department = About(title = "Tafsir", content = "<b>Exegesis</b>")
        val page = launch(MoreInfoActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), MoreInfoActivity::class.java).putExtra(AboutFragment.ABOUT_DATA, department))
        assertEquals("Tafsir", page.findViewById<TextView>(R.id.tvHeading).text.toString())
        assertEquals("Exegesis", page.findViewById<TextView>(R.id.tvDetails).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.icon).visibility)
    }

    @Test
    fun moreTabShowsItsRowsAndSignOutOnlyWhenSignedIn() {
        var more = showTab(main(), R.id.layoutMore)
        // Signed out, the sign-out row is INVISIBLE rather than GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, more.findViewById<View>(R.id.layoutSignOut).visibility)
        // The fragment view's context is its MainActivity, which is needed to read the intents the
        // rows start.
        val main = more.context as MainActivity
        more.findViewById<View>(R.id.layoutAbout).performClick()
        // The about row starts MoreInfoActivity with TYPE 0; -1 is returned only if the extra is
        // missing.
        assertEquals(0, nextStarted(main)!!.getIntExtra(MoreFragment.TYPE, -1))
        more.findViewById<View>(R.id.layoutPrivacy).performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, nextStarted(main)!!.component!!.className)
        more.findViewById<View>(R.id.layoutTechnical).performClick()
        assertEquals(TechnicalSupportActivity::class.java.name, nextStarted(main)!!.component!!.className)

        signedInUser()
        // A fresh MainActivity is launched after signing in, so the tab is built with a user
        // present.
        more = showTab(main(), R.id.layoutMore)
        assertEquals(View.VISIBLE, more.findViewById<View>(R.id.layoutSignOut).visibility)
        more.findViewById<View>(R.id.layoutSignOut).performClick()
        assertTrue("Are you sure you want to sign out?" in dialogTexts())
    }

    @Test
    fun privacyPolicyShowsTheFetchedPage() {
        val privacy = launch(PrivacyPolicyActivity::class.java)
        idleUntil { privacy.findViewById<TextView>(R.id.tvHeading).text.isNotEmpty() }
        assertEquals("Privacy policy", privacy.findViewById<TextView>(R.id.tvHeading).text.toString())
        assertTrue(privacy.findViewById<TextView>(R.id.tvDetails).text.startsWith("We keep only"))
        assertEquals(View.VISIBLE, privacy.findViewById<View>(R.id.icon).visibility)
    }

    @Test
    fun technicalSupportShowsTheContactsAndSaysWhatsappIsMissing() {
        val support = launch(TechnicalSupportActivity::class.java)
        // Each TextView must show the matching constant from TechnicalSupportActivity.
        assertEquals(TechnicalSupportActivity.EMAIL_ADDRESS, support.findViewById<TextView>(R.id.tvEmail).text.toString())
        assertEquals(TechnicalSupportActivity.CONTACT_NUMBER, support.findViewById<TextView>(R.id.tvPhone).text.toString())
        assertEquals(TechnicalSupportActivity.WHATSAPP_NUMBER, support.findViewById<TextView>(R.id.tvWhatsapp).text.toString())

        support.findViewById<View>(R.id.layoutWhatsapp).performClick()
        // In the test environment WhatsApp is not installed, so the tap gives the missing-app
        // message.
        assertTrue("WhatsApp is not installed on your phone" in dialogTexts())
    }

    @Test
    fun notificationsListsTheFetchedNotifications() {
        signedInUser()
        val notifications = launch(NotificationsActivity::class.java)
        val list = notifications.findViewById<RecyclerView>(R.id.rvNotifications)
        // Notifications are fetched for the signed-in user; three are expected before the list is
        // laid out.
        idleUntil { list.adapter?.itemCount == 3 }
        list.layout(0, 0, 1000, 2000)
        assertTrue("New lesson" in shownTexts(list))
    }

    @Test
    fun prayerTimingsShowsTodayAndFiveTimingsFromTheServer() {
        val prayer = launch(PrayerTimingsActivity::class.java)
        idleUntil { prayer.findViewById<TextView>(R.id.tvIshaTime).text.isNotEmpty() }
        // The day name is built from LocalDate.now(), so MONDAY becomes Monday to match tvDay in
        // English.
        val today = LocalDate.now()
        assertEquals(today.dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() },
            prayer.findViewById<TextView>(R.id.tvDay).text.toString())
        for (id in listOf(R.id.tvFajrTime, R.id.tvDhuhrTime, R.id.tvAsrTime, R.id.tvMaghribTime, R.id.tvIshaTime))
            // Each of the five timings must be two digits, a colon and two digits, for example
            // 04:37.
            assertTrue(prayer.findViewById<TextView>(id).text.matches(Regex("\\d\\d:\\d\\d")))
    }

    @Test
    fun webPagesLoadThePageOfTheTypeAndLanguage() {
        // Builds a WebViewActivity intent with the given type, launches it, and returns the last
        // URL the shadowed WebView was asked to load, or null.
        fun loaded(type: Int): String? {
            val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
                .putExtra(MainActivity.WEB_VIEW_TYPE, type)
            return shadowOf(launch(WebViewActivity::class.java, intent).findViewById<WebView>(R.id.webView)).lastLoadedUrl
        }
        assertTrue(loaded(MainActivity.QURAN)!!.startsWith("https://quran-portal.example/app/") )
        // The Quran page's URL ends with a language parameter taken from the English setting.
        assertTrue(loaded(MainActivity.QURAN)!!.endsWith("tafseerLang=en"))
        assertTrue(loaded(MainActivity.ENCYCLOPEDIA)!!.startsWith("https://quran-portal.example/reader/"))
        assertEquals("https://quran-portal.example/en/voice", loaded(MainActivity.VOICE_VERSION))
        // Switching to ar before the launch changes the language segment of the portal URL.
        prefs().currentSelectedLanguage = "ar"
        assertEquals("https://quran-portal.example/ar/QuranDiscussions", loaded(MainActivity.SCIENTIFIC_PORTAL))
    }
}
