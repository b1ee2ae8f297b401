package com.global.guacamole.types

import kotlin.reflect.KClass

/**
 * Tagged log output. Loggers come from [FACTORY], which hands the tag to the installed
 * [LoggerFactory]; before one is installed they write nothing.
 */
interface Logger {
    fun v(message: String)
    fun d(message: String)
    fun d(message: String, error: Throwable?)
    fun i(message: String)
    fun w(message: String)
    fun w(message: String, error: Throwable?)
    fun e(message: String)
    fun e(message: String, error: Throwable?)

    companion object FACTORY {
        @Volatile
        private var loggerFactory: LoggerFactory = LoggerFactory { Silent }

        fun setLoggerFactory(factory: LoggerFactory) {
            loggerFactory = factory
        }

        /** The tag is [prefix] followed by the simple name of [type]. */
        fun create(prefix: String, type: Class<*>): Logger = loggerFactory.create(prefix + type.simpleName)

        fun create(type: Class<*>): Logger = create("", type)

        fun create(prefix: String, type: KClass<*>): Logger = create(prefix, type.java)

        fun create(type: KClass<*>): Logger = create("", type.java)
    }

    private object Silent : Logger {
        override fun v(message: String) {}
        override fun d(message: String) {}
        override fun d(message: String, error: Throwable?) {}
        override fun i(message: String) {}
        override fun w(message: String) {}
        override fun w(message: String, error: Throwable?) {}
        override fun e(message: String) {}
        override fun e(message: String, error: Throwable?) {}
    }
}
