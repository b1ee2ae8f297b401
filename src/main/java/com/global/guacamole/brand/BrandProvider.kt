package com.global.guacamole.brand

/** The brand the app is built for. */
interface BrandProvider {
    fun get(): Brand

    fun brandId(): Int

    /** [brandId] as a string. */
    fun getBrandId(): String
}
