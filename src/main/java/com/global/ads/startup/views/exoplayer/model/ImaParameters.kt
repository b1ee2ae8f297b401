package com.global.ads.startup.views.exoplayer.model

import android.net.Uri

/** The query parameters an IMA ad request carries; [INVALID] means no ad may be requested. */
data class ImaParameters(val parameters: Map<String, String>) {

    val isValid: Boolean
        get() = this != INVALID

    /** The ad tag url with these parameters added. */
    fun decorate(adTagUrl: String): String = Uri.parse(adTagUrl).buildUpon().apply {
        parameters.forEach { (key, value) -> appendQueryParameter(key, value) }
    }.build().toString()

    companion object {
        @JvmField
        val INVALID = ImaParameters(emptyMap())
    }
}
