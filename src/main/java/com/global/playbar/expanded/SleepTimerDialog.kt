/*
 * Shows a list dialog of sleep-timer durations and starts or cancels the given sleep timer from
 * the chosen row.
 */
package com.global.playbar.expanded

import android.app.AlertDialog
import android.content.Context
import com.global.playbar.R
import com.sylerio.audioservice.notification.SleepNotificationBuilder

/** Lets the user pick when the sleep timer stops playback, or turn a running timer off. */
internal object SleepTimerDialog {

    private val MINUTES = intArrayOf(15, 30, 45, 60, 90)

    fun show(context: Context, sleepTimer: SleepNotificationBuilder, isActive: Boolean): AlertDialog {
        // With an active timer the list has six rows, the last being the off entry; otherwise it
        // has only the five durations.
        val choices = MINUTES.map { context.getString(R.string.sleep_timer_minutes, it) } +
                if (isActive) listOf(context.getString(R.string.sleep_timer_off)) else emptyList()
        // The row index picks the duration: which 2 starts a 45-minute timer, and which 5, present
        // only when active, is past MINUTES and cancels.
        return AlertDialog.Builder(context)
            .setTitle(R.string.sleep_timer_title)
            .setItems(choices.toTypedArray()) { _, which ->
                if (which < MINUTES.size) sleepTimer.start(MINUTES[which]) else sleepTimer.cancel()
            }
            .show()
    }
}
