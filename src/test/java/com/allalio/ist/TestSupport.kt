package com.allalio.ist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allalio.ist.stub.StubServer
import org.robolectric.Shadows.shadowOf

/**
 * Starts the server stand-in once and points the app at it. Call before the app first talks to the
 * server: its Retrofit reads the address once.
 */
fun startServer(): String = StubServer.start()

/**
 * Runs the main looper until the condition holds; Retrofit answers arrive on OkHttp's threads and
 * are posted to the main looper.
 */
fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(20)
    }
}

/** The texts of the shown TextViews below the view, in layout order. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun shownTexts(activity: Activity): List<String> = shownTexts(activity.window.decorView)
