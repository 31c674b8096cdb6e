/*
 * Drives the app's first screens under Robolectric against the local server that setUp starts: the
 * splash's permission request and caching, the language picker, the main activity's tabs and
 * drawer, where the home cards lead, and the home header when signed out and signed in. Each test
 * launches a fresh activity with launch, clicks real views and reads the outcome from the stored
 * preferences (prefs) or from the intent the activity started next (nextStarted). Tests after the
 * splash and language tests store "en" first, so the menu and header texts can be matched in
 * English.
 */
package com.allalio.ist

import android.Manifest
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allalio.ist.ui.activities.EditProfileActivity
import com.allalio.ist.ui.activities.MainActivity
import com.allalio.ist.ui.activities.MoreInfoActivity
import com.allalio.ist.ui.activities.PrayerTimingsActivity
import com.allalio.ist.ui.activities.SelectLanguageActivity
import com.allalio.ist.ui.activities.SignInActivity
import com.allalio.ist.ui.activities.SplashActivity
import com.allalio.ist.ui.activities.WebViewActivity
import com.allalio.ist.ui.fragments.AboutFragment
import com.allalio.ist.ui.fragments.HomeFragment
import com.allalio.ist.ui.fragments.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The splash, the language choice, the main screen, its drawer, cards and header. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun setUp() {
        // StubServer.start starts the server only on its first call in the JVM and afterwards
        // returns the same base URL, which it also publishes in the ist.api.base.url system
        // property; calling it here puts it up before any activity in the test makes a request.
        startServer()
    }

    @Test
    fun splashAsksForNotificationsFillsTheCacheInArabicThenAsksForTheLanguage() {
        // launch runs the activity through setup (create, start, resume, visible), so its start-up
        // requests and delayed steps are already queued.
        val splash = launch(SplashActivity::class.java)
        // single() also fails the test if the request asked for more than this one permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
            shadowOf(splash).lastRequestedPermission?.requestedPermissions?.single())

        // The three caches come from separate server calls that answer on OkHttp threads;
        // idleUntil drains the main looper and polls every 20 ms for up to 10 s until all three
        // are stored.
        idleUntil { prefs().countriesData != null && prefs().aboutDepartmentData != null && prefs().prayerTimingsData != null }
        // The cached about list is in Arabic although no language is stored; the server picks its
        // Arabic data only when the X-localization header is "ar", so the splash must have asked
        // for Arabic.
        assertEquals("تلاوة القرآن", prefs().aboutDepartmentData!!.about.first().title)
        // Nothing has been started yet, so the splash waits for its delay rather than moving on
        // when the data arrives; nextStarted ignores queued intents that have no component.
        assertNull(nextStarted(splash))

        // No language is stored, so the user is asked for one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("", prefs().currentSelectedLanguage)
        // The splash moves on only after the 3 s idled above; with the language empty it opens
        // SelectLanguageActivity, whereas RulesTest's offline test, with "en" stored, sees it open
        // MainActivity.
        assertEquals(SelectLanguageActivity::class.java.name, nextStarted(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun selectLanguageStoresTheTickedLanguageAndOpensMain() {
        val activity = launch(SelectLanguageActivity::class.java)
        val tickArabic = activity.findViewById<View>(R.id.imgTickArabic)
        // Neither row is ticked before the user chooses.
        assertEquals(View.GONE, tickArabic.visibility)

        activity.findViewById<View>(R.id.layoutArabic).performClick()
        // Ticking one language hides the other's tick, so at most one shows at a time.
        assertEquals(View.VISIBLE, tickArabic.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imgTickEnglish).visibility)

        activity.findViewById<View>(R.id.btnNext).performClick()
        // The button stores the code of the ticked row, "ar" here, and only then opens main.
        assertEquals("ar", prefs().currentSelectedLanguage)
        assertEquals(MainActivity::class.java.name, nextStarted(activity)!!.component!!.className)
    }

    @Test
    fun tabsKeepTheirFragmentsAndTurnTealAndTheDrawerListsTheMenu() {
        prefs().currentSelectedLanguage = "en"
        val main = launch(MainActivity::class.java)
        // At launch main holds exactly one fragment, the home tab; single() fails if any other was
        // added.
        val home = main.supportFragmentManager.fragments.single() as HomeFragment

        main.findViewById<View>(R.id.layoutAbout).performClick()
        // The tab switch is a fragment transaction committed asynchronously, so the looper is
        // idled before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val about = main.supportFragmentManager.fragments.filterIsInstance<AboutFragment>().single()
        assertTrue(about.isVisible)
        // Switching hides the home fragment instead of removing it; the same instance is shown
        // again after the second switch below.
        assertTrue(home.isHidden)
        // The selected tab's label turns #00A79D and the label of the tab left turns #859595.
        assertEquals(Color.parseColor("#00A79D"), main.findViewById<TextView>(R.id.tvAbout).currentTextColor)
        assertEquals(Color.parseColor("#859595"), main.findViewById<TextView>(R.id.tvHome).currentTextColor)

        main.findViewById<View>(R.id.layoutHome).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.isVisible)
        assertTrue(about.isHidden)

        val menu = main.findViewById<RecyclerView>(R.id.rvMenu)
        assertTrue(!menu.isShown)
        // The drawer list stays hidden until the menu view inside the home fragment is clicked.
        home.requireView().findViewById<View>(R.id.menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.isShown)
        // Nine menu entries, one of them the English Quran entry; shownTexts reads only visible
        // TextViews.
        assertEquals(9, menu.adapter!!.itemCount)
        assertTrue("Quran electronic version" in shownTexts(menu))
    }

    @Test
    fun drawerItemsAndHomeCardsOpenTheirScreens() {
        prefs().currentSelectedLanguage = "en"
        val main = launch(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.single().requireView()

        home.findViewById<View>(R.id.menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = main.findViewById<RecyclerView>(R.id.rvMenu)
        // Adapter position 2 holds the Quran entry; clicking it closes the drawer and starts the
        // web view.
        menu.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // Quran
        assertTrue(!menu.isShown)
        val quran = nextStarted(main)!!
        assertEquals(WebViewActivity::class.java.name, quran.component!!.className)
        // -1 as the default makes a missing extra fail the comparison.
        assertEquals(MainActivity.QURAN, quran.getIntExtra(MainActivity.WEB_VIEW_TYPE, -1))

        home.findViewById<View>(R.id.cardScientificMethod).performClick()
        // nextStarted consumes each started intent, so every card's assertion sees only the intent
        // of its own click.
        val method = nextStarted(main)!!
        assertEquals(MoreInfoActivity::class.java.name, method.component!!.className)
        assertEquals(1, method.getIntExtra(MoreFragment.TYPE, -1))

        home.findViewById<View>(R.id.cardPrayer).performClick()
        assertEquals(PrayerTimingsActivity::class.java.name, nextStarted(main)!!.component!!.className)

        // Signed out, the portal and the forums ask to sign in first.
        home.findViewById<View>(R.id.cardScientificPortal).performClick()
        assertEquals(SignInActivity::class.java.name, nextStarted(main)!!.component!!.className)
        home.findViewById<View>(R.id.cardDiscussionForums).performClick()
        assertEquals(SignInActivity::class.java.name, nextStarted(main)!!.component!!.className)

        // signedInUser registers a new account on the server and stores its user, token and
        // logged-in flag without relaunching; the portal click below then opens the web view, so
        // the card reads the sign-in state at click time.
        signedInUser()
        home.findViewById<View>(R.id.cardScientificPortal).performClick()
        val portal = nextStarted(main)!!
        assertEquals(WebViewActivity::class.java.name, portal.component!!.className)
        assertEquals(MainActivity.SCIENTIFIC_PORTAL, portal.getIntExtra(MainActivity.WEB_VIEW_TYPE, -1))
    }

    @Test
    fun homeHeaderShowsTheSignedInUserOrOffersSignIn() {
        prefs().currentSelectedLanguage = "en"
        // var, because the header is checked again in a second main activity launched after
        // signing in.
        var main: FragmentActivity = launch(MainActivity::class.java)
        var home = main.supportFragmentManager.fragments.single().requireView()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.defaultIcon).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.notifications).visibility)
        home.findViewById<View>(R.id.layoutUser).performClick()
        assertEquals(SignInActivity::class.java.name, nextStarted(main)!!.component!!.className)
        // ifEmpty turns an empty day label into null, so assertNotNull fails on an empty text as
        // well as on a missing one.
        assertNotNull(home.findViewById<TextView>(R.id.tvDay).text.toString().ifEmpty { null })

        signedInUser("Amina Saleh")
        // The header is filled when main is launched, so a new activity is launched to see the
        // signed-in state.
        main = launch(MainActivity::class.java)
        // single with a predicate picks the one visible fragment and fails if none or more than
        // one is visible.
        home = main.supportFragmentManager.fragments.single { it.isVisible }.requireView()
        assertEquals("Amina Saleh", home.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.cardImage).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.notifications).visibility)
        home.findViewById<View>(R.id.layoutUser).performClick()
        // Signed in, the same user area opens profile editing instead of sign-in.
        assertEquals(EditProfileActivity::class.java.name, nextStarted(main)!!.component!!.className)
    }
}
