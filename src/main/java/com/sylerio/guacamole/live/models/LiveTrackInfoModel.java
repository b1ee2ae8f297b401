/*
 * Builds one shared stream of the track info to show for the live station. While an on-air episode
 * exists it emits that episode's track info; otherwise it emits a placeholder built from the
 * station's tag line. Dependencies arrive by field injection after the constructor runs, so the
 * stream cannot be built any earlier. getStationTrackInfoObservable builds it on the first call
 * and returns the same instance afterwards.
 */
package com.sylerio.guacamole.live.models;

import com.global.core.schedule.utils.EpisodeTrackInfoFactory;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.services.LocalizationDetailsDTO;
import com.global.guacamole.data.tracks.TrackType;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.playback.tracks.data.TrackInfo;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.rx.RxMappersKt;
import com.sylerio.guacamole.live.injection.LiveForegroundScope;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import javax.inject.Inject;

import rx.Observable;

@LiveForegroundScope
public class LiveTrackInfoModel {

    private static final Logger LOG = Logger.FACTORY.create(LiveTrackInfoModel.class);
    @Inject
    EpisodeTrackInfoFactory mEpisodeTrackInfoFactory;
    @Inject
    ILocalizationModel mLocalizationModel;
    @Inject
    ILiveEpisodeObservable mLiveEpisodeObservable;
    @Inject
    Brand mBrand;

    /**
     * Holds the cached stream; it stays null until the first call to
     * getStationTrackInfoObservable.
     */
    private Observable<ITrackInfo> mStationTrackInfoObservable = null;

    /**
     * Empty constructor: every injected field is still null here and is filled afterwards by
     * member injection.
     */
    @Inject
    LiveTrackInfoModel() {
    }

    public Observable<ITrackInfo> getStationTrackInfoObservable() {
        // Built on first request, once injection has filled the fields; later calls return the
        // cached stream, so all subscribers share it.
        if (mStationTrackInfoObservable == null) {
            mStationTrackInfoObservable = createStationTrackInfoObservable();
        }
        return mStationTrackInfoObservable;
    }

    private Observable<ITrackInfo> createStationTrackInfoObservable() {
        // The localization id is read once, when the stream is built, not for each emission. Each
        // episode value becomes an Optional of track info through createLive. switchMap drops the
        // previous inner stream whenever a new value arrives, so station details stop being
        // forwarded once an episode appears. The placeholder is a LIVE song TrackInfo with the tag
        // line first and empty strings for the rest. The details stream is adapted to the 1.x API
        // with BUFFER backpressure. replay(1).refCount() shares one upstream subscription, replays
        // the latest value to late subscribers, and disconnects when the last subscriber leaves.
        return mLiveEpisodeObservable.getOnAirEpisode1(mLocalizationModel.getCurrentLocalizationId(mBrand))
                .map(RxMappersKt.mapOptional(mEpisodeTrackInfoFactory::createLive))
                .switchMap(optional ->
                        //Switch map to an observable which forwards the on air episode track info or forwards the station track info
                        optional.map(Observable::just).orElse(
                                RxJavaInterop.toV1Observable(mLocalizationModel.getDetailsObservable(mBrand), BackpressureStrategy.BUFFER)
                                        .map(LocalizationDetailsDTO::getStation)
                                        .map(stationDTO -> new TrackInfo(StreamType.LIVE, stationDTO.getTagLine(), "", "", "", false, TrackType.SONG))
                        )
                )
                .replay(1)
                .refCount();

    }

}
