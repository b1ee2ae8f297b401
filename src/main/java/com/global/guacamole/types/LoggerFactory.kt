package com.global.guacamole.types

/** Makes the [Logger] behind each tag; installed with Logger.FACTORY.setLoggerFactory. */
fun interface LoggerFactory {
    fun create(tag: String): Logger
}
