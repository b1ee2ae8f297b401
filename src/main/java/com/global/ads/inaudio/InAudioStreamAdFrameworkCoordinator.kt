/*
 * Coordinates the in-audio stream ad frameworks passed in at construction. init initialises obleNo
 * and then dax, while play and stop events are forwarded to dax alone. decorateUrl parses the
 * stream URL into one Uri.Builder, then obleNo, dax, a logged-in flag and nielsen each add to it
 * in turn, and the builder is built once at the end.
 */
package com.global.ads.inaudio

import android.net.Uri
import com.global.ads.inaudio.adswizz.Adswizz
import com.global.ads.inaudio.dax.Dax
import com.global.ads.inaudio.nielsen.NielsenUrlDecorator
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator
import com.global.guacamole.data.NielsenUserData
import com.global.guacamole.data.location.Location
import com.global.guacamole.storage.UserPreferences
import com.global.guacamole.types.Logger

class InAudioStreamAdFrameworkCoordinator(
    private val obleNo: Adswizz,
    private val dax: Dax,
    private val nielsen: NielsenUrlDecorator,
    private val preferences: UserPreferences
) : InAudioStreamAdsCoordinator {

    private companion object {
        private val LOG = Logger.create(
            "ADV-",
            InAudioStreamAdFrameworkCoordinator::class.java
        )
    }

    override fun init() {
        obleNo.init()
        dax.init()
    }

    override fun onPlay(url: String) {
        dax.onPlay()
    }

    override fun onStop() {
        dax.onStop()
    }

    /**
     * Each decorator receives the builder the previous one returned, and the URL is logged both
     * before and after decoration.
     */
    override fun decorateUrl(url: String, nielsenUserData: NielsenUserData, currentLocation: Location): String {
        //build up uri
        LOG.d("InAudioStreamAds initial URL: $url")
        val urlBuilder = Uri.parse(url).buildUpon()

        //OBLENO
        val obleNoBuilder = obleNo.decorate(urlBuilder, currentLocation)

        //DAX
        val daxBuilder = dax.decorate(obleNoBuilder, nielsenUserData, currentLocation)

        //LOGGEDIN
        val loggedInBuilder = decorateLoggedIn(daxBuilder)

        //NIELSEN
        val nielsenBuilder = nielsen.decorate(loggedInBuilder, nielsenUserData).build()

        val finalURL = nielsenBuilder.toString()
        LOG.d("InAudioStreamAds final URL  : $finalURL")

        return finalURL
    }

    private fun decorateLoggedIn(urlBuilder: Uri.Builder): Uri.Builder {
        // The sign-in state is read and stringified on every call, so each URL reflects the state
        // at the moment it is decorated.
        urlBuilder.appendQueryParameter("logged_in", preferences.signInState.get().toString())
        return urlBuilder
    }
}
