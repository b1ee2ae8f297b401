/*
 * Adds listener, app and consent details to outgoing ad traffic and forwards playback events to a
 * DaxSonar. The same values (application id, major version, player id, user uid and consent
 * string) are read in two ways. decorate writes them as query parameters on a stream URL builder.
 * populate writes them onto a request body. onPlay and onStop only pass through to the single
 * sonar created with the instance.
 */
package com.global.ads.inaudio.dax

import android.net.Uri
import com.global.ads.inaudio.dax.sonar.DaxSender
import com.global.ads.inaudio.dax.sonar.DaxSonar
import com.global.ads.inaudio.dax.sonar.data.DaxDataCollector
import com.global.configuration.global.GlobalConfigRepository
import com.global.core.AppInfoProvider
import com.global.core.IStreamUrlPlayerId
import com.global.guacamole.data.NielsenUserData
import com.global.guacamole.data.bff.adverts.DaxRequestDTO
import com.global.guacamole.data.location.Location
import com.global.userconsent.iab.IabConsentStringRepo

class Dax(
    private val streamPlayerId: IStreamUrlPlayerId,
    private val appInfoProvider: AppInfoProvider,
    private val iabConsentStringRepo: IabConsentStringRepo,
    configRepository: GlobalConfigRepository,
    dataCollector: DaxDataCollector,
    daxSender: DaxSender
) {

    /**
     * Built once per Dax, so every onPlay and onStop call reaches the same sonar; the collector,
     * sender and config are used only here.
     */
    private val sonar = DaxSonar(dataCollector, daxSender, configRepository)

    internal fun init() {
    }

    internal fun onPlay() {
        sonar.onPlay()
    }

    internal fun onStop() {
        sonar.onStop()
    }

    /**
     * Changes the given builder and returns that same builder. appendQueryParameter adds a key
     * rather than replacing it, so decorating one builder twice repeats every key.
     */
    internal fun decorate(
        urlBuilder: Uri.Builder,
        nielsenUserData: NielsenUserData,
        currentLocation: Location
    ): Uri.Builder {
        val app_bundle_id = appInfoProvider.applicationId
        val radio_app_version = appInfoProvider.applicationMajorVersion
        val radio_app_platform = "Android"
        val radio_app_id = streamPlayerId.daxId
        val nielsen_uid = nielsenUserData.uid
        val consentString = iabConsentStringRepo.consentString

        urlBuilder.appendQueryParameter("dax_platform", radio_app_platform)
        urlBuilder.appendQueryParameter("dax_bi", app_bundle_id)
        // The major version is sent in its string form.
        urlBuilder.appendQueryParameter("dax_version", radio_app_version.toString())
        urlBuilder.appendQueryParameter("dax_player", radio_app_id)
        urlBuilder.appendQueryParameter("nlsid", nielsen_uid)
        urlBuilder.appendQueryParameter("gdpr_consent", consentString)
        urlBuilder.appendQueryParameter("aisDelivery", "streaming")

        // Location goes last, so dax_lat and dax_long always follow the fixed parameters.
        appendLocation(urlBuilder, currentLocation)
        return urlBuilder;
    }

    private fun appendLocation(urlBuilder: Uri.Builder, currentLocation: Location) {
        if (currentLocation.valid) {
            urlBuilder.appendQueryParameter("dax_lat", currentLocation.latitude.toString())
            urlBuilder.appendQueryParameter("dax_long", currentLocation.longitude.toString())
        } else {
            urlBuilder.appendQueryParameter("dax_lat", "")
            urlBuilder.appendQueryParameter("dax_long", "")
        }
    }

    /**
     * Changes the passed body in place and returns it. It draws on the same sources as decorate,
     * but takes no URL and writes no empty location.
     */
    fun populate(
        body: DaxRequestDTO, nielsenUserData: NielsenUserData, currentLocation: Location
    ): DaxRequestDTO {
        val app_bundle_id = appInfoProvider.applicationId
        val radio_app_version = appInfoProvider.applicationMajorVersion
        val radio_app_platform = "Android"
        val radio_app_id = streamPlayerId.daxId
        val nielsen_uid = nielsenUserData.uid

        body.platform = radio_app_platform
        body.bundleId = app_bundle_id
        body.version = radio_app_version.toString()
        body.player = radio_app_id
        body.nielsenId = nielsen_uid
        // listenerId gets the same uid as nielsenId.
        body.listenerId = nielsen_uid
        body.aisDelivery = "streaming"
        body.consent = iabConsentStringRepo.consentString

        // When the location is invalid, latitude and longitude keep whatever the body already
        // held.
        if (currentLocation.valid) {
            body.latitude = currentLocation.latitude.toString()
            body.longitude = currentLocation.longitude.toString()
        }
        return body
    }


}
