package com.global.core.advertising

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** The device's advertising id; empty when it could not be read. */
data class AdvertisingInfo(val id: String) {
    companion object {
        @JvmField
        val INVALID = AdvertisingInfo("")

        @JvmStatic
        fun fromAdvertisingIdClientInfo(info: AdvertisingIdClient.Info) = AdvertisingInfo(info.id.orEmpty())
    }
}
