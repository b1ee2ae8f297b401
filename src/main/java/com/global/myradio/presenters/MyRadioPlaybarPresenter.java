/*
 * Drives the My Radio playbar for one injected brand. Play, pause and skip from the view go to the
 * stream multiplexer. Stream status, the tracklist and localization details are turned into the
 * buffering flag, play/pause action, skip-enabled flag, title and artist, station subtitle and
 * thumbnail. The title source switches between live-episode info and the current track depending
 * on the home screen, pause state and track type. Each view's listener and subscription bundle are
 * kept in maps keyed by view, and onDetach disposes them and then calls the base class.
 */
package com.global.myradio.presenters;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.Constants;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.services.FeatureListDTO;
import com.global.guacamole.data.services.LocalizationDetailsDTO;
import com.global.guacamole.data.services.MyRadioFeatureDTO;
import com.global.guacamole.data.tracks.TrackType;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.ContextualPlaybarPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.playback.playbar.view.PlaybarViewListener;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.identifiers.MyRadioStreamIdentifier;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.playback.tracks.data.TrackInfo;
import com.global.guacamole.playback.tracks.models.Tracklist;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.rx2.RxMappersKt;
import com.global.guacamole.utils.rx2.UnexpectedErrorHandler;
import com.global.myradio.MyRadioAnalytics;
import com.global.myradio.injection.MyRadioForegroundScope;
import com.global.myradio.models.MyRadioLiveEpisodeInfoModel;
import com.global.myradio.models.MyRadioTrackInfo;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Scoped, so within that scope the injector reuses one presenter for every view that attaches.
 */
@MyRadioForegroundScope
public class MyRadioPlaybarPresenter extends ContextualPlaybarPresenter implements IPresenter<IPlaybarView> {

    private final static Logger LOG = Logger.FACTORY.create(MyRadioPlaybarPresenter.class);
    private final Map<IPlaybarView, PlaybarViewListener> mViewListeners = new HashMap<>();
    private final Map<IPlaybarView, Disposable> mViewSubscriptions = new HashMap<>();

    private final Brand mBrand;
    private final ITracklistObservable mTracklistObservable;
    private final IStreamMultiplexer mStreamMultiplexer;
    private final IStreamObservable mStreamObservable;
    private final ILocalizationModel mLocalizationModel;
    private final IRetryHandler mRetryHandler;
    private final MyRadioLiveEpisodeInfoModel mMyRadioLiveEpisodeInfoModel;
    private final MyRadioAnalytics mMyRadioAnalytics;

    /**
     * Belongs to the presenter, not to one view. Every attached view's subscription listens to it,
     * so while two views are attached, one click reaches both subscriptions.
     */
    private final PublishSubject<Object> mSkipSubject = PublishSubject.create();

    @Inject
    MyRadioPlaybarPresenter(final Brand brand,
                            final ITracklistObservable tracklistObservable,
                            final IStreamMultiplexer streamMultiplexer,
                            final IStreamObservable streamObservable,
                            final ILocalizationModel localizationModel,
                            final IRetryHandler retryHandler,
                            final MyRadioLiveEpisodeInfoModel myRadioLiveEpisodeInfoModel,
                            final MyRadioAnalytics myRadioAnalytics) {
        super();
        mBrand = brand;
        LOG.d("DIG-2876: MyRadioPlaybarPresenter initialised with "+brand);
        mTracklistObservable = tracklistObservable;
        mStreamMultiplexer = streamMultiplexer;
        mStreamObservable = streamObservable;
        mLocalizationModel = localizationModel;
        mRetryHandler = retryHandler;
        mMyRadioLiveEpisodeInfoModel = myRadioLiveEpisodeInfoModel;
        mMyRadioAnalytics = myRadioAnalytics;
    }

    @Override
    public void onAttach(final IPlaybarView view) {
        LOG.d("DIG-2876: MyRadioPlaybarPresenter.attach() with " + mBrand);
        // Base attach runs before any of this presenter's wiring.
        super.onAttach(view);

        // Listener for playbar events
        final PlaybarViewListener listener = new PlaybarViewListener() {
            @Override
            public void onPlayClicked() {
                mStreamMultiplexer.resume();
            }

            @Override
            public void onPauseClicked() {
                mStreamMultiplexer.pause();
            }

            @Override
            public void onStopClicked() {
                // Stopping is not supported for this stream; a stop click throws on the caller's
                // thread.
                throw new RuntimeException("MY RADIO STREAM CANNOT STOP");
            }

            @Override
            public void onSkipClicked() {
                // Routed through the subject so the current track can be read for analytics before
                // the skip is issued.
                mSkipSubject.onNext(Constants.NEXT);
            }

            @Override
            public void onPlaybarClicked() {
                view.openExpandedPlaybar();
            }
        };
        view.addListener(listener);
        mViewListeners.put(view, listener);

        // Observable for state of stream
        final Observable<StreamStatus.State> stateObservable =
                mStreamObservable
                        .onStreamStatusChanged()
                        .filter(s -> MyRadioStreamIdentifier.matches(s.getStreamIdentifier(), mBrand))
                        .map(StreamStatus::getState);

        // The tracklist is converted from an RxJava 1 observable, retried through the connectivity
        // and backoff handler, and its current track is cast to MyRadioTrackInfo. It is used three
        // ways: the skip-enabled flag, the song check that picks the title source, and a one-track
        // read on each skip. Each use subscribes to it separately.
        final Observable<MyRadioTrackInfo> currentTrackObservable =
                RxJavaInterop
                        .toV2Observable(
                                mTracklistObservable.getTracklist())
                        .retryWhen(mRetryHandler.handleWithConnectivityAndBackoff())
                        .map(Tracklist::getCurrentTrack)
                        .cast(MyRadioTrackInfo.class);

        // Observable for current info to display in playbar
        final Observable<TrackInfo> trackInfoObservable =
                Observable.combineLatest(
                        RxJavaInterop.toV2Observable(getIsDisplayingHomeScreenObservable(view.getContainer())),
                        stateObservable.map(StreamStatus.State.PAUSED::equals),
                        currentTrackObservable.map(track -> track != null && track.getTrackType() == TrackType.SONG),
                        (onHomeScreen, isPaused, isDisplayingSong) ->
                                onHomeScreen
                                        || isPaused
                                        || !isDisplayingSong)
                        .distinctUntilChanged()
                        .switchMap(show ->
                                show
                                        ? mMyRadioLiveEpisodeInfoModel.getMyRadioLiveEpisodeInfo(mBrand)
                                        : currentTrackObservable);

        // Observable for station title to display
        final Observable<String> stationTitleObservable =
                mLocalizationModel
                        .getDetailsObservable(mBrand)
                        .map(RxMappersKt.mapToOptional(LocalizationDetailsDTO::getFeatures))
                        .map(RxMappersKt.mapOptional(FeatureListDTO::getMyRadio))
                        .map(RxMappersKt.mapOptional(MyRadioFeatureDTO::getName))
                        .map(RxMappersKt.orElse(view.getDefaultStationName()));

        // Setup view hooks
        view.setSkipVisibility(true);

        // The title feed comes from the combineLatest above. For example, a SONG playing away from
        // the home screen gives false || false || false = false, so the current track is shown.
        // Pausing makes the flag true, and switchMap swaps to the live-episode info.
        // distinctUntilChanged stops repeated flags from restarting the inner stream. When the
        // state is PAUSED the view is given PLAYING, and otherwise PAUSED. Thumbnail errors are
        // only logged. The skip subscription takes one current track per press, sends analytics,
        // and then skips.
        Disposable subscriptions = new CompositeDisposable(
                stateObservable
                        .map(StreamStatus.State.BUFFERING::equals)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setBuffering, this::onError),

                stateObservable
                        .map(StreamStatus.State.PAUSED::equals)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(playing ->
                                        view.setPlaybackAction(playing ? StreamStatus.State.PLAYING : StreamStatus.State.PAUSED),
                                this::onError),

                currentTrackObservable
                        .map(TrackInfo::isSkippable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setSkipEnabled, this::onError),

                trackInfoObservable
                        .retryWhen(mRetryHandler.handleWithConnectivityAndBackoff())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(info -> view.setTitle(info.getTitle(), info.getArtist()),
                                this::onError),

                stationTitleObservable
                        .retryWhen(mRetryHandler.handleWithConnectivityAndBackoff())
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setSubtitle, this::onError),

                trackInfoObservable
                        .map(ITrackInfo::getImageThumbnailUrl)
                        .retryWhen(mRetryHandler.handleWithConnectivityAndBackoff())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setImageUrl, error -> LOG.w("Unexpected error in My Radio playbar->Thumbnail image handling!", error)), // Only logged, not rethrown

                mSkipSubject
                        .flatMap(o -> currentTrackObservable.take(1))
                        .doOnNext(track -> mMyRadioAnalytics.skipPressed(
                                mBrand,
                                track.getTrackId(),
                                track.getTitle(),
                                track.getArtist()))
                        .subscribe(track -> mStreamMultiplexer.skip())
        );
        // Kept so that onDetach can dispose the whole bundle in one call.
        mViewSubscriptions.put(view, subscriptions);
    }

    /**
     * Disposes the subscriptions first, so no update reaches a view whose listener is being
     * removed, and calls the base detach last.
     */
    @Override
    public void onDetach(final IPlaybarView view) {
        final Disposable subscriptions = mViewSubscriptions.remove(view);
        // Null when the view was never attached or has already been detached.
        if (subscriptions != null) {
            subscriptions.dispose();
        }
        view.removeListener(mViewListeners.remove(view));
        super.onDetach(view);
    }

    /**
     * Passed to the error handler by name with the logger, and used by every subscription here
     * except the thumbnail and skip ones.
     */
    private void onError(final Throwable error) {
        UnexpectedErrorHandler.onErrorLogAndThrow(error, "Unexpected error in My Radio playbar.", LOG);
    }
}
