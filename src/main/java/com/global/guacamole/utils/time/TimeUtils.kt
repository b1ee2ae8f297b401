/*
 * Formats millisecond durations as clock-style text and parses such text back. Locale.UK is fixed
 * so the output does not change with the device locale.
 */
package com.global.guacamole.utils.time

import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtils {

    /** "m:ss", or "h:mm:ss" from one hour on. */
    fun parseTimestampToTimeWithSeconds(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        // For example, 3,725,000 ms is 1 h 2 min 5 s, giving "1:02:05", while 125,000 ms gives
        // "2:05".
        return if (hours > 0) String.format(Locale.UK, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.UK, "%d:%02d", minutes, seconds)
    }

    /** "hh:mm"; read back by [parseHoursAndMinutesDurationToMillis]. */
    fun parseTimestampToTime(millis: Long): String =
        String.format(Locale.UK, "%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis), TimeUnit.MILLISECONDS.toMinutes(millis) % 60)

    /** "h:mm" or "h:mm:ss" in milliseconds; anything else gives 0. */
    fun parseHoursAndMinutesDurationToMillis(duration: String?): Long {
        // A null input returns 0, and so does any part that is not a number after trimming,
        // because the return leaves the whole function.
        val parts = duration?.split(":")?.map { it.trim().toLongOrNull() ?: return 0 } ?: return 0
        if (parts.size !in 2..3) return 0
        // Hours and minutes are not range-checked. "1:30" gives 5,400,000 ms, and "0:90" gives the
        // same.
        return TimeUnit.HOURS.toMillis(parts[0]) + TimeUnit.MINUTES.toMillis(parts[1]) +
                TimeUnit.SECONDS.toMillis(parts.getOrElse(2) { 0 })
    }
}
