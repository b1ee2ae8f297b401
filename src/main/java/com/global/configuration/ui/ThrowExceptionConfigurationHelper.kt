/*
 * Shows a single-choice dialog of delays, then throws a RuntimeException from a runnable posted to
 * the activity's decor view, crashing the app on the UI thread. Rows come from TIMINGS values in
 * map order, and the tapped row index is looked up as a TIMINGS key.
 */
package com.global.configuration.ui

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity

object ThrowExceptionConfigurationHelper {
    fun showThrowExceptionDialog(context: FragmentActivity) {
        // Crashes the app after the delay picked in the dialog
        val clicks = { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            val delaySeconds = TIMINGS[which]?.timeInSeconds ?: 0L
            context.window.decorView.postDelayed({
                throw RuntimeException("Debug exception")
            }, delaySeconds * 1000L)
        }
        AlertDialog.Builder(context).apply {
            setTitle("Choose when to explode:")
                .setSingleChoiceItems(
                    TIMINGS.values.map { it.name }.toTypedArray<String>(),
                    -1
                ) { dialog: DialogInterface, which: Int ->
                    clicks(dialog, which)
                }
                .create()
                .show()
        }
    }

    internal data class TimeItem(val name: String, val timeInSeconds: Long)

    private val TIMINGS = mapOf(
        0 to TimeItem("Now", 0L),
        1 to TimeItem("5s", 5L),
        2 to TimeItem("10s", 10L),
        3 to TimeItem("30s", 30L),
        4 to TimeItem("60s", 60L),
        5 to TimeItem("120s", 120L),
    )
}
