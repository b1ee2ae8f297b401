/*
 * One Runnable on the main-thread handler serves as the timer. start clears any pending run, posts
 * a new one, shows an ongoing notification with the end time and emits true. cancel removes the
 * run and the notification and emits false. When the run fires, it stops the stream and then calls
 * cancel, so observers see false.
 */
package com.sylerio.audioservice.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.sylerio.guacamole.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Owns the sleep timer: while it runs a notification tells when playback stops; when it ends the
 * stream is stopped.
 */
class SleepNotificationBuilder(
    private val context: Context,
    private val streamMultiplexer: IStreamMultiplexer
) {
    private val handler = Handler(Looper.getMainLooper())
    private val timerActive = BehaviorSubject.createDefault(false)
    private val timeUp = Runnable {
        streamMultiplexer.stop()
        cancel()
    }

    /**
     * Starts false; hide keeps callers from pushing values.
     */
    fun isTimerActiveObservable(): Observable<Boolean> = timerActive.hide()

    /** Starts the timer, or restarts it from now. */
    fun start(minutes: Int) {
        // Example: 15 minutes gives 900000 ms, and the notification shows the current time plus
        // that delay.
        val delayMs = TimeUnit.MINUTES.toMillis(minutes.toLong())
        // Removing first keeps a single pending run, so a restart moves the end time rather than
        // adding a second stop.
        handler.removeCallbacks(timeUp)
        handler.postDelayed(timeUp, delayMs)
        showNotification(Date(System.currentTimeMillis() + delayMs))
        timerActive.onNext(true)
    }

    /** Stops the timer; playback goes on. */
    fun cancel() {
        handler.removeCallbacks(timeUp)
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
        timerActive.onNext(false)
    }

    private fun showNotification(endTime: Date) {
        // Channels exist from Android O onward; creating an existing channel again leaves its user
        // settings in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.sleep_timer_title), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setContentTitle(context.getString(R.string.sleep_timer_title))
            .setContentText(context.getString(R.string.sleep_timer_ends_at, DateFormat.getTimeInstance(DateFormat.SHORT).format(endTime)))
            .setOngoing(true)
            .build()
        // The fixed ID makes a restart replace the old notification and lets cancel remove it.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val NOTIFICATION_ID = 4107
        const val CHANNEL_ID = "sleep_timer"
    }
}
