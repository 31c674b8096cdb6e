/*
 * Turns incoming push messages that carry a notification payload into system notifications.
 * onMessageReceived takes the title and body from the payload and passes them to sendNotification.
 * sendNotification builds an auto-cancelling notification with the default sound on the channel
 * fcm_default_channel, creates that channel on Android O and later, and posts it.
 */
package com.allalio.ist.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.allalio.ist.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // The message is dropped without a notification when the payload, its title or its
            // body is null.
            it.title?.let { title ->
                it.body?.let { body ->
                    sendNotification(
                        title,
                        body
                    )
                }
            }
        }
    }

    private fun sendNotification(title: String, messageBody: String) {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // This channel id must match the one created below, or on Android O and later the
        // notification has no channel to post to.
        val notificationBuilder = NotificationCompat.Builder(this, "fcm_default_channel")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager


        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "fcm_default_channel",
                "FCM Notification",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new message replace the one still shown instead of adding
        // another.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
