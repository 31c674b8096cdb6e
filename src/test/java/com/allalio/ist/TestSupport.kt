package com.allalio.ist

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.allalio.ist.data.models.Registration
import com.allalio.ist.data.models.user.User
import com.allalio.ist.data.models.user.UserResponse
import com.allalio.ist.data.remote.DataRepository
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.stub.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.atomic.AtomicInteger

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

/** Waits for the first value of a repository call's LiveData. */
fun <T> await(liveData: LiveData<T>): T? {
    var received = false
    var value: T? = null
    liveData.observeForever { value = it; received = true }
    idleUntil { received }
    return value
}

/** The texts of the shown TextViews below the view, in layout order. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun shownTexts(activity: Activity): List<String> = shownTexts(activity.window.decorView)

/** The texts of the dialog shown last. */
fun dialogTexts(): List<String> = shownTexts(ShadowDialog.getLatestDialog().window!!.decorView)

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

fun prefs() = PrefRepository(ApplicationProvider.getApplicationContext())

/** Starts an activity as the app would, stores no state of its own. */
fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
    (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup().get()

/** The next activity the given one started, skipping permission requests. */
fun nextStarted(activity: Activity): Intent? =
    generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }

private val counter = AtomicInteger()

/** An address no other test uses. */
fun uniqueEmail() = "user${System.nanoTime()}${counter.incrementAndGet()}@example.com"

/** Registers a new user with the server, as create-account does. */
private fun register(name: String): Pair<Registration, UserResponse> {
    startServer()
    val registration = Registration().apply {
        this.name = name
        email = uniqueEmail()
        password = "password1"
        passwordConfirmation = "password1"
        countryId = "1"
        mobile = "500000000"
    }
    return registration to await(DataRepository.getInstance().getUserRegister(registration))!!
}

/** A user the server knows; the app stays signed out. */
fun registerUser(name: String = "Test User"): Registration = register(name).first

/** A new user, stored as signed in as create-account stores it. */
fun signedInUser(name: String = "Test User"): Registration {
    val (registration, response) = register(name)
    prefs().apply {
        setUserData(response.data!!.user)
        saveAuthToken(response.data!!.token!!)
        setLoggedIn(true)
    }
    return registration
}

fun storedUser(): User? = prefs().getUserData()
