package com.global.guacamole

object Constants {
    /** The item sent on subjects whose emissions carry no data. */
    @JvmField
    val NEXT = Any()
}
