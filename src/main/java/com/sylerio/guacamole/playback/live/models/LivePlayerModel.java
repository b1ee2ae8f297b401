/*
 * Plays a live station through an attached player. play() combines the live stream URL, the
 * station's name and a cast image link into a PlayerTrack for the player, and separately sends the
 * ids of committed metadata tracks to the upcoming-tracks tracker. The subscriber reads the stored
 * player each time a track arrives, so attach() decides which player receives it. play() and
 * detach() dispose earlier subscriptions first, and skip() restarts the last played station.
 */
package com.sylerio.guacamole.playback.live.models;

import android.net.Uri;
import android.util.Pair;

import com.global.brandhub.nowplaying.NowPlayingInteractor;
import com.global.core.analytics.AnalyticsLogger;
import com.global.core.analytics.crashlytics.CrashlyticsLogger;
import com.global.core.injection.SchedulersProvider;
import com.global.core.player.IStreamPlayer;
import com.global.core.player.IStreamPlayerModel;
import com.global.core.player.PlayerTrack;
import com.global.core.player.models.VariableUrlsProvider;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.corecontracts.playback.ILiveStreamUrlModel;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.playback.MetadataTrackDTO;
import com.global.guacamole.injection.scopes.BrandBackgroundScope;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.MyRadioStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.global.guacamole.types.Logger;
import com.global.guacamole.types.Mapper;
import com.global.guacamole.utils.stream.StreamUtils;
import com.global.myradio.MyRadioAnalytics;
import com.global.myradio.models.UpcomingTracksTracker;
import com.sylerio.audioservice.metadata.MetadataModel;
import com.sylerio.guacamole.playback.players.NotCompletableException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import java8.util.stream.Collectors;

import javax.inject.Inject;

@BrandBackgroundScope
public class LivePlayerModel implements IStreamPlayerModel {

    private static final Logger LOG = Logger.FACTORY.create(LivePlayerModel.class);

    /**
     * Fields are package-visible so the members injector in this package can assign them after the
     * no-argument constructor runs; all are null until then.
     */
    @Inject VariableUrlsProvider mVariableUrlsProvider;
    @Inject Brand mBrand;
    @Inject ILiveStreamUrlModel mLiveStreamUrlModel;
    @Inject IRetryHandler mRetryHandler;
    @Inject UpcomingTracksTracker mUpcomingTracksTracker;
    @Inject MetadataModel mMetadataModel;
    @Inject SchedulersProvider mSchedulers;
    @Inject    IStreamMultiplexer iStreamMultiplexer;
    @Inject AnalyticsLogger mAnalyticsLogger;
    @Inject ILocalizationModel localizationModel;
    @Inject CrashlyticsLogger crashlyticsLogger;
    @Inject MyRadioAnalytics myRadioAnalytics;
    @Inject NowPlayingInteractor nowPlayingInteractor;

    /**
     * Turns each URL string from the live stream model into the Uri given to the player;
     * non-final, so code in this package can swap it.
     */
    Mapper<String, Uri> mTrackUriMapper = Uri::parse;

    /**
     * Starts as the shared empty player, so calls made before attach() or after detach() reach
     * that placeholder instead of a null.
     */
    private IStreamPlayer mStreamPlayer = IStreamPlayer.Companion.getEMPTY();
    /**
     * Begins as an empty disposable, so the first play() or detach() can dispose it without a null
     * check.
     */
    private Disposable mPlayerSubscription = Disposables.empty();

    @Inject
    LivePlayerModel() { /* required for dagger */ }

    @Override
    public void attach(IStreamPlayer streamPlayer) {
        mStreamPlayer = streamPlayer;
    }



    /**
     * Station of the last play() call, read later by skip(); stays -1 until play() has run.
     */
    private int stationId=-1;
    @Override
    public <T extends Serializable> void play(StreamIdentifier<T> streamIdentifier, long startOffset) {
        // Stops any earlier play() streams first, so an old station can no longer push tracks or
        // upcoming ids.
        mPlayerSubscription.dispose();
        stationId = LiveStreamIdentifier.getStationId(streamIdentifier);


        // One CompositeDisposable holds both subscriptions, so a single dispose ends them. In the
        // first, each URL string becomes a (string, Uri) pair, is registered with the variable
        // URLs provider, then zipped with the station name; zipping against a one-item just()
        // takes only the first name per URL, and switchMap drops a pending lookup when a newer URL
        // arrives. combineLatest waits for a name and a cast link, then emits again on either: URL
        // A with link L gives track (A, L), and a new link M gives (A, M). Subscription runs
        // upward, so preload() fires on the main thread.
        mPlayerSubscription = new CompositeDisposable(
                Observable.combineLatest(
                        mLiveStreamUrlModel.getLiveStreamUrlObservable()
                                .subscribeOn(Schedulers.computation())
                                .doOnSubscribe(disposable -> mStreamPlayer.preload())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .map(track -> new Pair<>(track, mTrackUriMapper.map(track)))
                                .doOnNext(pair -> mVariableUrlsProvider.set(pair.second, pair.first))
                                .switchMap(pair -> Observable.zip(
                                        localizationModel
                                                .getDetailsObservable(LiveStreamIdentifier.getStationId(streamIdentifier))
                                                .map(dto -> dto.getStation().getName()),
                                        Observable.just(pair.second),
                                        Pair::new //to: Pair<String, Uri>
                                )),
                        nowPlayingInteractor.getCastLinkObservable(stationId),
                        (pair, imagelink) -> new PlayerTrack(
                                pair.second, //uri
                                pair.first, //station name
                                imagelink)
                )
                        .subscribeOn(Schedulers.computation())
                        .subscribe(track -> {
                            // Old buffered audio is cleared before the new track is handed over.
                            // Any error in the chain goes to logException and ends this stream for
                            // good, while the metadata stream keeps running.
                            mStreamPlayer.clearTrackBuffers();

                            // A track that arrives while audio plays, such as a new cast link for
                            // the same station, is crossfaded in; otherwise playback starts
                            // directly.
                            if (mStreamPlayer.isPlaying()) mStreamPlayer.crossfade(track, streamIdentifier);
                            else mStreamPlayer.play(track, streamIdentifier);
                        }
                        , mAnalyticsLogger::logException)
                , mMetadataModel.getMetadataObservable()
                        .subscribeOn(Schedulers.computation())
                        .map(track -> StreamUtils.stream(track)
                                .filter(t -> t.getStatus() == MetadataTrackDTO.MetadataTrackStatus.COMMITTED)
                                .map(MetadataTrackDTO::getId)
                                .collect(Collectors.toList())
                        )
                        .subscribe(ids -> mUpcomingTracksTracker.setUpcomingTracks(mBrand, ids),
                                error -> crashlyticsLogger.log("Error in LivePlayerModel stream: " + error.getMessage())));
    }

    /**
     * Always throws; resume() and pause() are not supported by this model.
     */
    @Override
    public void resume() {
        throw new UnsupportedOperationException("LivePlayerModel::resume");
    }

    @Override
    public void pause() {
        throw new UnsupportedOperationException("LivePlayerModel::pause");
    }

    @Override
    public void detach() {
        // Ends both streams from play() and resets to the empty disposable and player, so a second
        // detach() only disposes an empty disposable.
        mPlayerSubscription.dispose();
        mPlayerSubscription = Disposables.empty();
        mStreamPlayer = IStreamPlayer.Companion.getEMPTY();
    }

    /**
     * Replays the last station through the multiplexer at offset 0 with a MyRadioStreamIdentifier;
     * stationId comes from the last play(), so before any play() the id passed is -1.
     */
    @Override
    public void skip(boolean fromNotification) {
       //faking a skip by restarting(resuming) the station
        iStreamMultiplexer.play(new MyRadioStreamIdentifier(mBrand, stationId),0);
        myRadioAnalytics.streamStarted(stationId, mBrand);
    }

    /**
     * The playback position is not used and playback is left as it is.
     */
    @Override
    public void complete(int currentTimeMs) {
       //live streams never complete, so report the unexpected call
        mAnalyticsLogger.logException(new NotCompletableException());
    }

    @Override
    public void error(Exception error) {

    }
}
