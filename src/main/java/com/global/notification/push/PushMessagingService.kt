/*
 * Turns each received push into a notification on one channel, with the push data's title and body
 * as its text. Tapping it opens MainActivity with every data entry as a string extra.
 */
package com.global.notification.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sylerio.guacamole.R
import com.sylerio.guacamole.main.views.MainActivity

/**
 * Shows each received push as a notification that opens the main screen with the push's data as
 * extras, where its notification handling reads them.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val launch = Intent(this, MainActivity::class.java)
        // Every entry of the data map, title and body included, is copied as a string extra.
        data.forEach { (key, value) -> launch.putExtra(key, value) }
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating the same channel id again on each
        // message leaves the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.push_channel), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The id comes from the data map's hash, so a push with equal data replaces the earlier
        // notification. The same value is the PendingIntent request code, so FLAG_UPDATE_CURRENT
        // refreshes the extras of the matching intent. Different data gives a separate
        // notification unless the hashes collide.
        val id = data.hashCode()
        manager.notify(id, NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, id, launch, PendingIntent.FLAG_UPDATE_CURRENT))
            .build())
    }

    private companion object {
        /**
         * Every notification is posted on this single channel id.
         */
        const val CHANNEL = "push"
    }
}
