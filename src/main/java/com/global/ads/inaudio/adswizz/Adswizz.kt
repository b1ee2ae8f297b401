/*
 * Appends the Adswizz query parameters to a stream URL builder. decorate reads the IAB consent
 * string and the player's DAX id on every call. The listener id comes from init, which generates a
 * random UUID on the first run of an installation and saves it to shared preferences. After that,
 * init reads the id back and caches it in memory.
 */
package com.global.ads.inaudio.adswizz

import android.app.Application
import android.content.Context
import android.net.Uri
import com.global.core.IStreamUrlPlayerId
import com.global.guacamole.data.location.Location
import com.global.userconsent.iab.IabConsentStringRepo
import java.util.UUID

/**
 * Adds the Adswizz in-audio ad parameters to stream URLs: player, a listener id kept for the
 * installation, the IAB consent and, when known, the location.
 */
class Adswizz(
    private val application: Application,
    private val iabConsentStringRepo: IabConsentStringRepo,
    private val playerId: IStreamUrlPlayerId
) {
    private var listenerId: String? = null

    /**
     * Synchronized, so two first calls can't each produce a different id. A stored id always wins
     * over generating a new one, and apply writes the new id asynchronously.
     */
    @Synchronized
    fun init(): String = listenerId ?: application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).let { prefs ->
        prefs.getString(LISTENER_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(LISTENER_ID, it).apply() }
    }.also { listenerId = it }

    fun decorate(urlBuilder: Uri.Builder, currentLocation: Location): Uri.Builder {
        val consent = iabConsentStringRepo.consentString
        urlBuilder.appendQueryParameter("aw_0_1st.playerid", playerId.daxId)
        urlBuilder.appendQueryParameter("aw_0_1st.listenerid", init())
        // The gdpr flag is "true" exactly when the consent string is non-empty. The string itself
        // is appended either way.
        urlBuilder.appendQueryParameter("aw_0_req.gdpr", (consent.isNotEmpty()).toString())
        urlBuilder.appendQueryParameter("aw_0_req.gdprConsent", consent)
        // Coordinates are appended only for a valid location; otherwise both parameters are left
        // out.
        if (currentLocation.valid) {
            urlBuilder.appendQueryParameter("aw_0_1st.lat", currentLocation.latitude.toString())
            urlBuilder.appendQueryParameter("aw_0_1st.long", currentLocation.longitude.toString())
        }
        return urlBuilder
    }

    private companion object {
        const val PREFS = "adswizz"
        const val LISTENER_ID = "listener_id"
    }
}
