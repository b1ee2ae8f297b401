/*
 * Adapts the shared Logger interface to android.util.Log, tagging every line with the tag the
 * logger was created with.
 */
package com.sylerio.guacamole

import android.util.Log
import com.global.guacamole.types.Logger
import com.global.guacamole.types.LoggerFactory

/** Writes every logger's output to logcat under its tag. */
class AndroidLoggerFactory : LoggerFactory {

    /**
     * Each call returns a new logger. Loggers with the same tag write identically.
     */
    override fun create(tag: String): Logger = AndroidLogger(tag)

    private class AndroidLogger(private val tag: String) : Logger {
        override fun v(message: String) { Log.v(tag, message) }
        override fun d(message: String) { Log.d(tag, message) }
        // The error is passed on as is; Log accepts a null Throwable.
        override fun d(message: String, error: Throwable?) { Log.d(tag, message, error) }
        override fun i(message: String) { Log.i(tag, message) }
        override fun w(message: String) { Log.w(tag, message) }
        override fun w(message: String, error: Throwable?) { Log.w(tag, message, error) }
        override fun e(message: String) { Log.e(tag, message) }
        override fun e(message: String, error: Throwable?) { Log.e(tag, message, error) }
    }
}
