package com.global.guacamole.utils.time

/** The wall clock, in one place. */
object TimeProxy {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
