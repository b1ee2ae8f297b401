package com.global.guacamole.utils

object NumberUtils {
    /** Lower-case hex, two digits per byte. */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { String.format("%02x", it) }
}
