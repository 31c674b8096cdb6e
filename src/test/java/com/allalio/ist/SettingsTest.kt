/*
 * Covers the settings tab: the language change, which goes from main's settings to
 * ChangeLanguageActivity, stores the new language, refetches the about data in it and restarts
 * main with a RELOAD extra, and the notification switch, which follows the POST_NOTIFICATIONS
 * grant, asks for it while off and opens the system's app details once on.
 */
package com.allalio.ist

import android.Manifest
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.allalio.ist.ui.activities.ChangeLanguageActivity
import com.allalio.ist.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Changing the language and the notification switch. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        startServer()
        prefs().currentSelectedLanguage = "en"
    }

    @Test
    fun changeLanguageRefetchesAboutAndReopensMainInTheNewLanguage() {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.layoutSettings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.layoutChangeLanguage).performClick()
        // Robolectric only records the started intent, so the language screen is launched
        // separately below.
        assertEquals(ChangeLanguageActivity::class.java.name, nextStarted(main)!!.component!!.className)

        val change = launch(ChangeLanguageActivity::class.java)
        // English is stored, so its tick shows when the screen opens.
        assertEquals(View.VISIBLE, change.findViewById<View>(R.id.imgTickEnglish).visibility)
        change.findViewById<View>(R.id.layoutArabic).performClick()
        change.findViewById<View>(R.id.btnSave).performClick()
        // Save finishes the screen only after the about data in the new language has come back, so
        // the looper is drained until it is finishing.
        idleUntil { change.isFinishing }

        assertEquals("ar", prefs().currentSelectedLanguage)
        assertEquals("تلاوة القرآن", prefs().aboutDepartmentData!!.about[0].title)
        val reload = nextStarted(change)!!
        assertTrue(reload.getBooleanExtra("RELOAD", false))
        // Main launched with the reload intent shows Arabic labels and lays its window out right
        // to left.
        val arabic = launch(MainActivity::class.java, reload)
        assertTrue("الرئيسية" in shownTexts(arabic))
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.window.decorView.layoutDirection)
    }

    @Test
    fun notificationSwitchShowsThePermissionAndAsksForIt() {
        // The controller is kept so the activity can be paused and resumed after the grant.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.layoutSettings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val switch = main.findViewById<SwitchCompat>(R.id.switchNotification)
        // The switch starts off because the permission has not been granted.
        assertFalse(switch.isChecked)

        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
            shadowOf(main).lastRequestedPermission.requestedPermissions.single())

        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The grant alone does not move the switch; pausing and resuming makes main read the
        // permission again and turn it on.
        controller.pause().resume()
        assertTrue(switch.isChecked)

        switch.performClick()
        // With the permission granted, a click opens the system's app details settings rather than
        // asking again.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }
}
