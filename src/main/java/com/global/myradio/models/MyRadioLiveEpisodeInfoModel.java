/*
 * Builds a TrackInfo stream from the brand's localization details. Each distinct localization id
 * switches to that id's on-air episode stream, dropping the stream of the previous id. Errors are
 * retried through the retry handler's connectivity-and-backoff policy. Empty episodes are skipped,
 * so nothing is emitted while none is on air. The constructor only stores its collaborators.
 */
package com.global.myradio.models;

import com.global.core.schedule.utils.EpisodeTrackInfoFactory;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.services.LocalizationDetailsDTO;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.tracks.data.TrackInfo;
import com.global.myradio.injection.MyRadioForegroundScope;

import javax.inject.Inject;

import io.reactivex.Observable;

/** The on-air episode of the brand's station, shown by the MyRadio playbar between songs. */
@MyRadioForegroundScope
public class MyRadioLiveEpisodeInfoModel {

    private final ILiveEpisodeObservable mLiveEpisodeObservable;
    private final EpisodeTrackInfoFactory mEpisodeTrackInfoFactory;
    private final IRetryHandler mRetryHandler;
    private final ILocalizationModel mLocalizationModel;

    @Inject
    public MyRadioLiveEpisodeInfoModel(ILiveEpisodeObservable liveEpisodeObservable,
                                       EpisodeTrackInfoFactory episodeTrackInfoFactory,
                                       IRetryHandler retryHandler,
                                       ILocalizationModel localizationModel) {
        mLiveEpisodeObservable = liveEpisodeObservable;
        mEpisodeTrackInfoFactory = episodeTrackInfoFactory;
        mRetryHandler = retryHandler;
        mLocalizationModel = localizationModel;
    }

    public Observable<TrackInfo> getMyRadioLiveEpisodeInfo(Brand brand) {
        return mLocalizationModel.getDetailsObservable(brand)
                .map(LocalizationDetailsDTO::getId)
                .distinctUntilChanged()
                .switchMap(mLiveEpisodeObservable::getOnAirEpisode)
                .retryWhen(mRetryHandler.handleWithConnectivityAndBackoff())
                .filter(episode -> episode.isPresent())
                .map(episode -> (TrackInfo) mEpisodeTrackInfoFactory.createMyRadio(episode.get()));
    }
}
