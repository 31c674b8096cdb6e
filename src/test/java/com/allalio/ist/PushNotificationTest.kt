/*
 * Checks that the app's Firebase messaging service posts a notification only when an incoming
 * message carries both a title and a body. Messages are built by hand as Firebase bundles, and
 * Robolectric's shadow of the NotificationManager lists what was posted, with its title, text and
 * channel.
 */
package com.allalio.ist

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.allalio.ist.fcm.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A Firebase message with a title and a body shows a notification. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    /** A message as Firebase delivers it: a notification payload, marked "gcm.n.e". */
    private fun message(vararg payload: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        // Each pair is stored under the "gcm.n." prefix, so "title" becomes gcm.n.title, the key
        // RemoteMessage reads for the notification title.
        payload.forEach { (key, value) -> putString("gcm.n.$key", value) }
    })

    @Test
    fun aMessageWithTitleAndBodyPostsANotificationAndOneWithoutABodyNone() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val manager = shadowOf(ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        service.onMessageReceived(message("title" to "New lesson"))
        // With a title but no body, nothing is posted.
        assertTrue(manager.allNotifications.isEmpty())

        service.onMessageReceived(message("title" to "New lesson", "body" to "Tafsir of Al-Kahf tonight"))
        val notification = manager.allNotifications.single()
        assertEquals("New lesson", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Tafsir of Al-Kahf tonight", notification.extras.getString(Notification.EXTRA_TEXT))
        // The notification goes to the channel "fcm_default_channel".
        assertEquals("fcm_default_channel", notification.channelId)
    }
}
