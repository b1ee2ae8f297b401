/*
 * For each attached IPlaybarView, onAttach installs a click listener that drives the stream
 * multiplexer and six Rx subscriptions that push state into the view; both are kept in maps keyed
 * by that view, so onDetach can undo exactly what attach added. The subscriptions that follow
 * stream state start from statuses filtered to this brand's live stream. All values reach the view
 * on the main thread, and any subscription error goes to onError.
 */
package com.sylerio.guacamole.playback.live.presenters;

import com.global.core.analytics.AnalyticsLogger;
import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.MyRadioComplianceModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.playbar.ContextualPlaybarPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.playback.playbar.view.PlaybarViewListener;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.types.Logger;
import com.global.myradio.MyRadioAnalytics;
import com.global.myradio.injection.MyRadioParameterProvider;
import com.sylerio.guacamole.live.injection.LiveForegroundScope;
import com.sylerio.guacamole.live.models.LiveTrackInfoModel;
import com.sylerio.guacamole.playback.live.models.HeroTransitionModel;
import com.sylerio.guacamole.playback.live.models.IObitModeMessageModel;
import com.sylerio.guacamole.utils.ResourceProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java8.util.Optional;

/**
 * The collapsed playbar of a brand's live radio: play and stop, skip to MyRadio, the track on air
 * (else the station's show), the station name, buffering and stream errors.
 */
@LiveForegroundScope
public class LivePlaybarPresenter extends ContextualPlaybarPresenter {
    private static final Logger LOG = Logger.FACTORY.create(LivePlaybarPresenter.class);

    /**
     * Injected after construction, so they are usable from onAttach on, not in the constructor.
     */
    @Inject IStreamObservable streamObservable;
    @Inject IStreamMultiplexer streamMultiplexer;
    @Inject ITracklistObservable tracklistProvider;
    @Inject ILocalizationModel localizationModel;
    @Inject Brand brand;
    @Inject ResourceProvider resourceProvider;
    @Inject LiveTrackInfoModel trackInfoModel;
    @Inject MyRadioParameterProvider myRadioParameterProvider;
    @Inject IRetryHandler retryHandler;
    @Inject HeroTransitionModel heroTransitionModel;
    @Inject MyRadioComplianceModel myRadioComplianceModel;
    @Inject IObitModeMessageModel obitModeMessageModel;
    @Inject AnalyticsLogger analyticsLogger;
    @Inject MyRadioAnalytics myRadioAnalytics;
    @Inject IFeaturesConfigModel featuresConfigModel;

    /**
     * Plain HashMaps keyed by view let several playbars be attached at once, each with its own
     * listener and subscriptions; they have no locking, so attach and detach must not run
     * concurrently.
     */
    private final Map<IPlaybarView, PlaybarViewListener> mViewListeners = new HashMap<>();
    private final Map<IPlaybarView, Disposable> mViewSubscriptions = new HashMap<>();

    @Inject
    public LivePlaybarPresenter() {
    }

    @Override
    public void onAttach(final IPlaybarView view) {
        super.onAttach(view);
        // The listener captures this view, so the compliance prompt on skip appears in the playbar
        // that was tapped.
        final PlaybarViewListener listener = new PlaybarViewListener() {
            @Override
            public void onPlayClicked() {
                streamMultiplexer.playLive(brand);
            }

            @Override
            public void onPauseClicked() {
                // Pause is handled the same as stop.
                streamMultiplexer.stop();
            }

            @Override
            public void onStopClicked() {
                streamMultiplexer.stop();
            }

            @Override
            public void onSkipClicked() {
                // Skipping the live station plays its MyRadio; the terms are asked for on first use.
                streamMultiplexer.skip();
                // Checked after skip is sent, so the skip goes ahead and the prompt shows on every
                // skip until the terms are accepted.
                if (!myRadioComplianceModel.hasAcceptedMyRadioCompliance()) {
                    view.showMyRadioCompliance(brand);
                }
            }

            @Override
            public void onPlaybarClicked() {
                view.openExpandedPlaybar();
            }
        };
        view.addListener(listener);
        mViewListeners.put(view, listener);
        // This playbar always offers skip.
        view.setSkipVisibility(true);

        // Statuses of other streams are dropped, so the buffering, play/stop and track views keep
        // their last values while another stream plays.
        final Observable<StreamStatus.State> state = streamObservable.onStreamStatusChanged()
                .filter(status -> LiveStreamIdentifier.matches(status.getStreamIdentifier(), brand))
                .map(StreamStatus::getState);

        // The track on air while this station plays, else what the station is showing.
        final Observable<ITrackInfo> trackInfo = state
                .map(s -> s == StreamStatus.State.PLAYING)
                .distinctUntilChanged()
                .switchMap(playing -> playing
                        ? RxJavaInterop.toV2Observable(tracklistProvider.getTracklist().retryWhen(retryHandler))
                                .map(tracklist -> Optional.ofNullable(tracklist.getCurrentTrack()))
                        : Observable.just(Optional.<ITrackInfo>empty()))
                .distinctUntilChanged()
                .switchMap(track -> track.isPresent()
                        ? Observable.just(track.get())
                        : RxJavaInterop.toV2Observable(trackInfoModel.getStationTrackInfoObservable()));

        // All six subscriptions share one container, so disposing it in onDetach stops them
        // together. Buffering is true only for BUFFERING or PRELOADING. The playback action is the
        // button to offer: STOPPED, UNKNOWN or PAUSED map to PLAYING and any other state to
        // STOPPED, so while BUFFERING the view offers stop. distinctUntilChanged keeps repeated
        // values from reaching the view.
        Disposable subscriptions = new CompositeDisposable(
                state.map(s -> s == StreamStatus.State.BUFFERING || s == StreamStatus.State.PRELOADING)
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setBuffering, this::onError),

                state.map(s -> s == StreamStatus.State.STOPPED || s == StreamStatus.State.UNKNOWN || s == StreamStatus.State.PAUSED
                                ? StreamStatus.State.PLAYING : StreamStatus.State.STOPPED)
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setPlaybackAction, this::onError),

                trackInfo.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(info -> {
                            // info comes from trackInfo: while this stream is PLAYING it is the
                            // tracklist's current track, with the tracklist retried through
                            // retryHandler; when not playing, or when there is no current track,
                            // switchMap moves to the station track info, so stopping swaps the
                            // title from the song to the station's.
                            view.setTitle(info.getTitle(), info.getArtist());
                            view.setImageUrl(info.getImageThumbnailUrl());
                        }, this::onError),

                localizationModel.getDetailsObservable(brand)
                        .map(details -> details.getStation().getName())
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setSubtitle, this::onError),

                obitModeMessageModel.getObitModeMessageObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(show -> view.showObitModeMessage(brand.getTitle()), this::onError),

                streamObservable.onStreamError()
                        .filter(error -> LiveStreamIdentifier.matches(
                                streamObservable.getStreamStatus().getStreamIdentifier(), brand))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(error -> view.showStreamError(), this::onError)
        );
        // Stored under the view so onDetach finds and disposes this container.
        mViewSubscriptions.put(view, subscriptions);
    }

    @Override
    public void onDetach(final IPlaybarView view) {
        // remove returns null for a view that was never attached, hence the check.
        final Disposable subscriptions = mViewSubscriptions.remove(view);
        if (subscriptions != null) {
            // Disposing first stops updates before the listener is removed and the base class
            // detaches.
            subscriptions.dispose();
        }
        view.removeListener(mViewListeners.remove(view));
        super.onDetach(view);
    }

    /**
     * Logs and reports the error; under Rx rules the subscription that failed ends, so that part
     * of the view stops updating until the next attach.
     */
    private void onError(final Throwable error) {
        LOG.w("Unexpected error in live playbar", error);
        analyticsLogger.logException(error);
    }
}
