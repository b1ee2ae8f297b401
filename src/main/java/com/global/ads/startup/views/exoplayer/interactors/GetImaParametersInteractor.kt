/*
 * Builds IMA ad parameters for one brand. Construction runs a consent check for GOOGLE_IMA and
 * then creates the zipper, so the check happens once per instance. getImaParameters loads the
 * brand's localization details and checks the googleIma feature flag against the app's major
 * version. If the flag is off, the result is ImaParameters.INVALID. Otherwise five sources are
 * zipped and the zipper turns their values into the result.
 */
package com.global.ads.startup.views.exoplayer.interactors

import com.global.ads.startup.views.exoplayer.model.Dimension
import com.global.ads.startup.views.exoplayer.model.ImaParameters
import com.global.core.AppInfoProvider
import com.global.core.NielsenProvider
import com.global.core.advertising.IAnalyticsInfoProvider
import com.global.core.location.GetLastKnownLocationInteractor
import com.global.corecontracts.configuration.IFeaturesConfigModel
import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.services.LocalizationDetailsDTO
import com.global.guacamole.injection.scopes.BrandScope
import com.global.guacamole.types.Logger
import com.global.userconsent.consent.ConsentableItem
import com.global.userconsent.consent.UserConsentChecker
import com.global.userconsent.iab.IabConsentStringRepo
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * @see ImaParameters
 */
@BrandScope
class GetImaParametersInteractor @Inject constructor(
    private val brand: Brand,
    private val localizationModel: ILocalizationModel,
    private val analyticsInfoProvider: IAnalyticsInfoProvider,
    private val nielsenProvider: NielsenProvider,
    private val getLocationInteractor: GetLastKnownLocationInteractor,
    private val appInfoProvider: AppInfoProvider,
    iabConsentStringRepo: IabConsentStringRepo,
    featuresConfigModel: IFeaturesConfigModel,
    userConsentChecker: UserConsentChecker
) {

    /**
     * Combines the zipped values into ImaParameters; it is built in init because it needs
     * constructor arguments that are not kept as fields.
     */
    private val zipper: GetImaParametersInteractorZipper

    private companion object {
        private val LOG: Logger = Logger.FACTORY.create("ADV-", GetImaParametersInteractor::class)

        private val REQUIRED_CONSENTABLE = ConsentableItem.GOOGLE_IMA
    }

    /**
     * The consent check runs before the zipper is created, so a failure there stops construction
     * before any parameters can be requested.
     */
    init {
        //require consents once per Brand
        userConsentChecker.isForOrThrow(REQUIRED_CONSENTABLE)

        zipper = GetImaParametersInteractorZipper(
            appInfoProvider, userConsentChecker = userConsentChecker,
            iabConsentStringRepo, featuresConfigModel
        )
    }

    /**
     * @param videoViewDimensions video view dimensions passed on to the IMA parameters.
     */
    fun getImaParameters(videoViewDimensions: Dimension): Single<ImaParameters> {
        // Any error from getDetails, or from collecting the parameters, reaches the subscriber. A
        // disabled flag is not an error: it gives INVALID.
        return localizationModel
            .getDetails(brand)
            .flatMap { localizationDetailsDTO ->
                when (val isImaAvailable = isImaAvailable(localizationDetailsDTO)) {
                    true -> collectImaParameters(videoViewDimensions, localizationDetailsDTO)
                    else -> Single.just(ImaParameters.INVALID)
                }
            }
    }

    /**
     * @see Brand
     * @see brand
     */
    private fun isImaAvailable(localizationDetailsDTO: LocalizationDetailsDTO): Boolean {
        val imaFlagDTO = localizationDetailsDTO.featureFlags.googleIma

        val majorAppVersion = appInfoProvider.applicationMajorVersion
        // The flag decides using the major version only, so minor releases of one major version
        // always get the same answer.
        val isImaAvailable = imaFlagDTO.isFeatureEnabled(majorAppVersion)

        val id = localizationDetailsDTO.id
        LOG.d("IMA Feature Enabled: $isImaAvailable" +
                " ---> Major App Version=$majorAppVersion, ima_enabled=${imaFlagDTO.enabled}," +
                " min_app_version=${imaFlagDTO.minAndroidVersion}, brand=$brand:'$id'")

        return isImaAvailable
    }

    /**
     * Collect all IMA parameters from multiple streams.
     *
     * @see ImaParameters
     * @param videoViewDimensions is the video view dimensions.
     * @param localizationDetailsDTO is the localization details of the brand.
     */
    private fun collectImaParameters(
        videoViewDimensions: Dimension,
        localizationDetailsDTO: LocalizationDetailsDTO
    ): Single<ImaParameters> {

        val advertisingInfoSrc = analyticsInfoProvider.adInfo //single
        // Only the first segment emission is used; if that stream completes without emitting, this
        // Single fails with an error.
        val nielsenUserDataSrc = nielsenProvider.loadSegments().firstOrError()
        // With no location within two seconds this Single fails with a TimeoutException, and that
        // fails the whole zip.
        val locationSrc = getLocationInteractor.lastKnownLocation.timeout(2, TimeUnit.SECONDS) //single

        // zip waits for all five sources to succeed and passes their values to the zipper in this
        // order, which must match the zipper's parameter order. An error from any source fails the
        // result.
        return Single.zip(
            Single.just(videoViewDimensions),
            Single.just(localizationDetailsDTO),
            advertisingInfoSrc,
            nielsenUserDataSrc,
            locationSrc,
            zipper
        )
    }
}
