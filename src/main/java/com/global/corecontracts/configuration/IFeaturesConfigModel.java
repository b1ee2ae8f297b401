/*
 * Reports whether brand live video, display analytics and ads are enabled.
 */
package com.global.corecontracts.configuration;

public interface IFeaturesConfigModel {
    boolean isBrandLiveVideoEnabled();

    boolean isDisplayAnalyticsEnabled();

    boolean isAdsEnabled();
}
