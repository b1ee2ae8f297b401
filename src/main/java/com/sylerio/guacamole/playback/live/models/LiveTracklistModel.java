/*
 * Keeps a live tracklist for the brand's live stream, holding the track now playing and the tracks
 * already committed, as one RxJava 1 stream shared by all callers. Stream status decides whether
 * track data is gathered. While this brand's live stream is not stopped, metadata updates are
 * split into a current track and a committed list, each resolved into details through
 * getTrackInfo; otherwise an empty tracklist is emitted. getTrackInfo also derives a flag from
 * feature settings, an IP check and obit mode.
 */
package com.sylerio.guacamole.playback.live.models;

import com.global.core.schedule.utils.EpisodeTrackInfoFactory;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.corecontracts.playback.ILiveTracklistModel;
import com.global.corecontracts.playback.IPlaybackTargetObservable;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.playback.MetadataTrackDTO;
import com.global.guacamole.data.services.FeatureListDTO;
import com.global.guacamole.data.services.LocalizationDetailsDTO;
import com.global.guacamole.data.services.MyRadioFeatureDTO;
import com.global.guacamole.data.services.ValidUkIpDTO;
import com.global.guacamole.data.tracks.TrackType;
import com.global.guacamole.data.verification.VerificationApi;
import com.global.guacamole.injection.scopes.BrandBackgroundScope;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.playback.tracks.data.TrackInfo;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.global.guacamole.playback.tracks.models.Tracklist;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.rx.ObservablesKt;
import com.global.myradio.models.IObitModeModel;
import com.sylerio.audioservice.metadata.MetadataModel;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

@BrandBackgroundScope
public class LiveTracklistModel implements ILiveTracklistModel {
    private static final Logger LOG = Logger.FACTORY.create(LiveTracklistModel.class);
    @Inject
    MetadataModel mMetadataModel;
    @Inject
    Brand mBrand;
    @Inject
    IStreamObservable mStreamObservable;
    @Inject
    ILocalizationModel mLocalizationModel;
    @Inject
    EpisodeTrackInfoFactory mEpisodeTrackInfoFactory;
    @Inject
    TrackDetailsModel mTrackDetailsModel;
    @Inject
    IRetryHandler mRetryHandler;
    @Inject
    IObitModeModel mObitModeModel;
    @Inject
    VerificationApi mVerificationApi;
    @Inject
    IPlaybackTargetObservable playbackTargetObservable;
    /**
     * Built on the first getTracklist call and returned to every later caller, so all of them
     * share one replayed stream.
     */
    private Observable<Tracklist> mTracklist = null;

    @Inject
    LiveTracklistModel() {
    }

    private Observable<Tracklist> createTracklistObservable() {

        // switchMap drops the lookup for the previous metadata list when a new one arrives. When
        // no track has HAPPENING status, a null track info is emitted, so consumers see no current
        // track rather than a stale one.
        final Observable<ITrackInfo> currentTrack = mMetadataModel.getMetadataObservableRx1()
                .observeOn(Schedulers.computation())
                .distinctUntilChanged()
                .switchMap(tracks -> StreamSupport.stream(tracks)
                        .filter(track -> track.getStatus() == MetadataTrackDTO.MetadataTrackStatus.HAPPENING)
                        .findAny()
                        .map(MetadataTrackDTO::getId)
                        .map(this::getTrackInfo)
                        .orElse(Observable.just(null)))
                .retryWhen(mRetryHandler);

        // Each committed track becomes its own lookup, and zip gathers their results into one
        // list; defaultIfEmpty supplies an empty list if the zipped stream completes without
        // emitting. On error, an empty list is emitted before the error passes on to retryWhen,
        // which clears the committed part while the retry runs.
        final Observable<List<ITrackInfo>> committedTracks = mMetadataModel.getMetadataObservableRx1()
                .observeOn(Schedulers.computation())
                .map(tracks -> StreamSupport.stream(tracks)
                        .filter(track -> track.getStatus() == MetadataTrackDTO.MetadataTrackStatus.COMMITTED)
                        .map(MetadataTrackDTO::getId)
                        .map(this::getTrackInfo)
                        .collect(Collectors.toList()))
                .distinctUntilChanged()
                .switchMap(observables -> ObservablesKt.zip(observables).defaultIfEmpty(new ArrayList<>()))
                .onErrorResumeNext(throwable -> Observable.concat(Observable.just(new ArrayList<>()), Observable.error(throwable)))
                .retryWhen(mRetryHandler);

        // The flag is true only for a status whose identifier matches this brand's live stream and
        // whose state is not STOPPED. distinctUntilChanged keeps repeated statuses from restarting
        // the track subscriptions. replay(1).refCount() shares one upstream subscription, replays
        // the latest tracklist to new subscribers and drops upstream when the last subscriber
        // leaves.
        return mStreamObservable
                .onStreamStatusChanged1()
                .map(state -> LiveStreamIdentifier.matches(state.getStreamIdentifier(), mBrand) && (state.getState() != StreamStatus.State.STOPPED))
                .distinctUntilChanged()
                .switchMap(isLiveStreaming -> isLiveStreaming
                        ? Observable.combineLatest(currentTrack, committedTracks, Tracklist::new)
                        : Observable.just(new Tracklist(null, Collections.emptyList())))
                .replay(1).refCount();
    }

    /**
     * featureListDTOObservable is subscribed separately by the MyRadio check and by each
     * checkIpIsInUk call. The flag is true only when MyRadio is enabled, the IP check reports UK
     * and obit mode is off. For example, MyRadio disabled gives false without any IP request.
     */
    private Observable<ITrackInfo> getTrackInfo(final String trackId) {
        final Observable<FeatureListDTO> featureListDTOObservable = RxJavaInterop.toV1Observable(mLocalizationModel.getDetailsObservable(mBrand),
                BackpressureStrategy.BUFFER)
                .map(LocalizationDetailsDTO::getFeatures);

        final Observable<Boolean> checkIp = Observable.combineLatest(featureListDTOObservable.map(FeatureListDTO::getMyRadio)
                .map(MyRadioFeatureDTO::isEnabled)
                .flatMap(enabled -> enabled
                        ? checkIpIsInUk(featureListDTOObservable)
                        : Observable.just(false)),
                RxJavaInterop.toV1Observable(mObitModeModel.getObitModeObservable(),
                        BackpressureStrategy.LATEST), (isInUk, isObitMode) -> isInUk && !isObitMode);

        // Emits only after both the track details and the flag have emitted, then again whenever
        // either changes. The cast widens TrackInfo to ITrackInfo to match the list types used by
        // the tracklist.
        return Observable.combineLatest(RxJavaInterop.toV1Observable(mTrackDetailsModel.getTrackDetails(trackId), BackpressureStrategy.LATEST),
                checkIp,
                (trackDetailsDTO, isInUk) -> new TrackInfo(StreamType.LIVE, trackDetailsDTO, isInUk, TrackType.SONG))
                .cast(ITrackInfo.class);
    }

    /**
     * An empty check URL yields false with no request. switchMap cancels an in-flight validUkIp
     * call when the feature list changes.
     */
    private Observable<Boolean> checkIpIsInUk(final Observable<FeatureListDTO> featureListDTOObservable) {
        return featureListDTOObservable
                .map(FeatureListDTO::getIpCheck)
                .switchMap(ipCheckDTO -> ipCheckDTO.getUrl().isEmpty() ? Observable.just(false) :
                        mVerificationApi.validUkIp(ipCheckDTO.getUrl())
                                .map(ValidUkIpDTO::isValidUkIp));
    }


    @Override
    public Observable<Tracklist> getTracklist() {
        if (mTracklist == null) {
            mTracklist = createTracklistObservable();
        }

        return mTracklist;
    }

}
