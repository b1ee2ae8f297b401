package com.global.ads.model

import com.global.configuration.ui.AdsConfigurationHelper
import com.global.core.IBackgroundWatcher
import com.global.corecontracts.configuration.IFeaturesConfigModel
import com.global.guacamole.data.services.LocalizationDetailsDTO
import com.global.guacamole.utils.time.TimeProxy

/**
 * An ad is due when ads are on and the station has a start-up or resume ad, once the app has been
 * in the background and no ad was shown for the station's background period. Mock ads skip the
 * waiting.
 */
class AdDisplayLogic(
    private val featuresConfigModel: IFeaturesConfigModel,
    backgroundWatcher: IBackgroundWatcher,
    private val lastAdPlayedInfoStore: LastAdPlayedInfoStore
) {
    @Volatile
    private var backgroundSince = 0L

    init {
        backgroundWatcher.stateObservable.skip(1)
            .filter { isForeground -> !isForeground }
            .subscribe { backgroundSince = TimeProxy.currentTimeMillis() }
    }

    fun shouldShowAd(details: LocalizationDetailsDTO): Boolean {
        val adverts = details.features.adverts
        if (!featuresConfigModel.isAdsEnabled || !(adverts.startup.enabled || adverts.resume.enabled)) return false
        if (AdsConfigurationHelper.isAdsMockEnabled()) return true
        val now = TimeProxy.currentTimeMillis()
        val period = adverts.backgroundPeriodMs
        return now - backgroundSince >= period && now - lastAdPlayedInfoStore.lastAdPlayedTime >= period
    }
}
