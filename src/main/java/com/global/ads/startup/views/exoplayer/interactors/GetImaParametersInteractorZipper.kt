/*
 * Implements RxJava's Function5 so it can combine five sources: screen size, station details,
 * advertising info, Nielsen data and location. It returns a map of IMA query parameters, which
 * ImaParameters.decorate appends to the ad tag in the map's insertion order.
 */
package com.global.ads.startup.views.exoplayer.interactors

import com.global.ads.startup.views.exoplayer.model.Dimension
import com.global.ads.startup.views.exoplayer.model.ImaParameters
import com.global.core.AppInfoProvider
import com.global.core.advertising.AdvertisingInfo
import com.global.corecontracts.configuration.IFeaturesConfigModel
import com.global.guacamole.data.NielsenUserData
import com.global.guacamole.data.location.Location
import com.global.guacamole.data.services.LocalizationDetailsDTO
import com.global.userconsent.consent.UserConsentChecker
import com.global.userconsent.iab.IabConsentStringRepo
import io.reactivex.functions.Function5

/**
 * Joins the IMA parameter sources into one [ImaParameters]; without IMA consent, or with ads
 * off, the result is [ImaParameters.INVALID].
 */
class GetImaParametersInteractorZipper(
    private val appInfoProvider: AppInfoProvider,
    private val userConsentChecker: UserConsentChecker,
    private val iabConsentStringRepo: IabConsentStringRepo,
    private val featuresConfigModel: IFeaturesConfigModel
) : Function5<Dimension, LocalizationDetailsDTO, AdvertisingInfo, NielsenUserData, Location, ImaParameters> {

    override fun apply(
        dimension: Dimension,
        details: LocalizationDetailsDTO,
        advertisingInfo: AdvertisingInfo,
        nielsenUserData: NielsenUserData,
        location: Location
    ): ImaParameters {
        // Consent and the ads switch are read when the sources combine, not when they were
        // subscribed.
        if (userConsentChecker.doesNotHaveConsent() || !featuresConfigModel.isAdsEnabled) return ImaParameters.INVALID
        // The LinkedHashMap keeps this key order in the query string. is_lat is "true" exactly
        // when the advertising id is empty. cust_params packs two pairs into one value, e.g.
        // brand=X&station=12, which the Uri builder then percent-encodes.
        val parameters = linkedMapOf(
            "sz" to "${dimension.width}x${dimension.height}",
            "msid" to appInfoProvider.applicationId,
            "an" to appInfoProvider.applicationMajorVersion.toString(),
            "rdid" to advertisingInfo.id,
            "is_lat" to advertisingInfo.id.isEmpty().toString(),
            "gdpr_consent" to iabConsentStringRepo.consentString,
            "nlsid" to nielsenUserData.uid,
            "cust_params" to "brand=${details.brand.name}&station=${details.id}"
        )
        // Coordinates are added only for a valid location, after all the fixed keys.
        if (location.valid) {
            parameters["lat"] = location.latitude.toString()
            parameters["long"] = location.longitude.toString()
        }
        return ImaParameters(parameters)
    }
}
