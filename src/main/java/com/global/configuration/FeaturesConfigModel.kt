/*
 * Reads the debug switches afresh on every call, so a change made on the debug screen shows up on
 * the next call. Analytics display counts as on only while the analytics helper reports
 * Gravity.BOTTOM.
 */
package com.global.configuration

import android.view.Gravity
import com.global.configuration.ui.AdsConfigurationHelper
import com.global.configuration.ui.AnalyticsConfigurationHelper
import com.global.configuration.ui.BrandLiveVideoConfigurationHelper
import com.global.corecontracts.configuration.IFeaturesConfigModel
import com.global.corecontracts.configuration.IServicesConfigModel

/** The features as the debug configuration has them. */
class FeaturesConfigModel : IFeaturesConfigModel, IServicesConfigModel {
    override fun isBrandLiveVideoEnabled() = BrandLiveVideoConfigurationHelper.isBrandLiveVideoEnabled

    override fun isDisplayAnalyticsEnabled() = AnalyticsConfigurationHelper.analyticsGravity == Gravity.BOTTOM

    override fun isAdsEnabled() = AdsConfigurationHelper.isAdsEnabled()
}
