/*
 * Groups a brand's localization model and live tracklist model, fetched per brand through
 * IBrandedServicesProvider.
 */
package com.global.corecontracts.brand;

import com.global.corecontracts.playback.ILiveTracklistModel;
import com.global.corecontracts.stations.ILocalizationModel;

/**
 * The services of one brand.
 */
public interface IBrandedServices {
    ILocalizationModel getLocalizationModel();

    ILiveTracklistModel getLiveTracklistModel();
}
