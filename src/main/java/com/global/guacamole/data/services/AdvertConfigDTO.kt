/*
 * Holds advert settings read from JSON through Gson, mapping snake_case keys via SerializedName,
 * with nested startup, resume and provider configs and a background period also exposed in
 * milliseconds.
 */
package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName

data class AdvertConfigDTO(
    @SerializedName("background_period")
    val backgroundPeriod : Int = AD_BACKGROUND_PERIOD_SECONDS,
    @SerializedName("skip_button_delay")
    val skipButtonDelay : Int = AD_SKIP_BUTTON_DELAY,
    val startup: AdvertStartupConfigDTO = AdvertStartupConfigDTO(),
    val obleno: OblenoConfigDTO = OblenoConfigDTO(),
    val resume: AdvertResumeConfigDTO = AdvertResumeConfigDTO(),
    @SerializedName("google_ima")
    val googleIma: AdGoogleImaDTO = AdGoogleImaDTO(),
) {
    /**
     * Defaults used when no value is passed: a 5 skip delay and 300 background seconds.
     */
    companion object {
        const val AD_SKIP_BUTTON_DELAY = 5
        const val AD_BACKGROUND_PERIOD_SECONDS = 300
    }

    /**
     * Converts seconds to milliseconds, so the default 300 gives 300000.
     */
    val backgroundPeriodMs: Int get() = backgroundPeriod * 1000
}
