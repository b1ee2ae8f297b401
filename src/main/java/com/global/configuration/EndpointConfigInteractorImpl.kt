package com.global.configuration

import android.content.Context
import com.global.corecontracts.configuration.EndpointConfigInteractor

/**
 * The endpoint setting, live by default. Away from the live BFF, the Nielsen lookups go to the
 * chosen BFF as well.
 */
class EndpointConfigInteractorImpl(context: Context) : EndpointConfigInteractor {

    private val prefs = context.getSharedPreferences("endpoint_config", Context.MODE_PRIVATE)

    override fun getNielsenApiUrl(): String =
        if (bffUrl == BuildConfig.LIVE_URL) BuildConfig.NIELSEN_API else bffUrl.trimEnd('/') + "/nielsen/"

    override fun getBffUrl(): String = prefs.getString(KEY_BFF_URL, null) ?: BuildConfig.LIVE_URL

    override fun setBffUrl(url: String) = prefs.edit().putString(KEY_BFF_URL, url).apply()

    private companion object {
        const val KEY_BFF_URL = "bff_url"
    }
}
