/*
 * Holds one brand's live services, set as fields by injection from the brand's background graph.
 * Two of them are exposed through getters.
 */
package com.sylerio.guacamole.playback.service;

import com.global.corecontracts.brand.IBrandedServices;
import com.global.corecontracts.playback.ILiveStreamUrlModel;
import com.global.corecontracts.playback.ILiveTracklistModel;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;

import javax.inject.Inject;

/**
 * The live services of one brand, from its background graph.
 */
public class BrandedServices implements IBrandedServices {
    /**
     * The fields are package-private so the members injector in this package can assign them
     * directly.
     */
    @Inject
    ILiveEpisodeObservable mLiveEpisodeObservable;
    @Inject
    ILocalizationModel mLocalizationModel;
    @Inject
    ILiveTracklistModel mLiveTracklistModel;
    @Inject
    ILiveStreamUrlModel mLiveStreamUrlModel;

    @Override
    public ILocalizationModel getLocalizationModel() {
        return mLocalizationModel;
    }

    @Override
    public ILiveTracklistModel getLiveTracklistModel() {
        return mLiveTracklistModel;
    }
}
