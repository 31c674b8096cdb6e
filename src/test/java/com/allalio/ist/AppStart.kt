package com.allalio.ist

import android.app.Activity
import android.os.Looper
import com.allalio.ist.ui.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (see README): does the host's part only. It starts the server stand-in,
 * launches SplashActivity as Android launches the launcher activity, runs the main looper past the
 * splash delay, starts the screen the splash asked for, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        println("Server stand-in: " + startServer())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("Showing SplashActivity: " + shownTexts(splash))
        var next: android.content.Intent? = null
        idleUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            next = nextStarted(splash)
            next != null
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next!!.component!!.className) as Class<out Activity>
        val screen = Robolectric.buildActivity(type, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Showing ${type.simpleName}: " + shownTexts(screen))
    }
}
