/*
 * Drives each attached playbar view for a playlist stream. onAttach registers a click listener,
 * sets the fixed subtitle, image and skip state, and subscribes to stream status and the current
 * track. The listener and the combined subscription are stored per view, so onDetach can dispose
 * the subscriptions and remove the listener. A view is detached with the same instance it was
 * attached with.
 */
package com.global.playlists.playback.playbar;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.guacamole.playback.playbar.ContextualPlaybarPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.playback.playbar.view.PlaybarViewListener;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.PlaylistModel;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.playback.tracks.models.Tracklist;
import com.global.playlists.data.models.PlaylistTrackInfoModel;
import com.global.user.models.ISignInUserModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The collapsed playbar of a playlist: the track on air, the playlist's name and image, play and
 * stop. A playlist stream cannot pause or skip; playing needs a signed-in user.
 */
public class PlaylistPlaybarPresenter extends ContextualPlaybarPresenter {

    @Inject IStreamObservable streamObservable;
    @Inject IStreamMultiplexer streamMultiplexer;
    @Inject ITracklistObservable tracklistObservable;
    @Inject PlaylistsApi playlistsApi;
    @Inject PlaylistTrackInfoModel trackInfoModel;
    @Inject IRetryHandler retryHandler;
    @Inject ISignInUserModel signInUserModel;
    @Inject IFeaturesConfigModel featuresConfigModel;

    /**
     * Keyed by view, so several playbars can be attached at once, each with its own listener and
     * subscriptions.
     */
    private final Map<IPlaybarView, PlaybarViewListener> mViewListeners = new HashMap<>();
    private final Map<IPlaybarView, Disposable> mViewSubscriptions = new HashMap<>();

    @Inject
    public PlaylistPlaybarPresenter() {
    }

    @Override
    public void onAttach(IPlaybarView view) {
        super.onAttach(view);
        StreamIdentifier<?> identifier = view.getStreamIdentifier();
        // Reads the playlist model out of the view's identifier, so this expects a playlist stream
        // identifier on the view.
        PlaylistModel playlist = PlaylistStreamIdentifier.getModel(identifier).getModel();
        PlaybarViewListener listener = new PlaybarViewListener() {
            @Override
            public void onPlayClicked() {
                // When the sign-in gate applies, play is handed to the sign-in screen as a
                // callback instead of starting now; both paths play from position 0.
                if (signInUserModel.shouldShowSignInGate()) {
                    view.openSignIn(() -> streamMultiplexer.play(identifier, 0L));
                } else {
                    streamMultiplexer.play(identifier, 0L);
                }
            }

            // Pause stops the stream, the same as the stop button.
            @Override
            public void onPauseClicked() {
                streamMultiplexer.stop();
            }

            @Override
            public void onStopClicked() {
                streamMultiplexer.stop();
            }

            // Does nothing; the skip button is hidden below.
            @Override
            public void onSkipClicked() {
            }

            @Override
            public void onPlaybarClicked() {
                view.openExpandedPlaybar();
            }
        };
        view.addListener(listener);
        mViewListeners.put(view, listener);

        view.setSkipVisibility(false);
        view.setSubtitle(playlist.getTitle());
        // The image URL is the same whatever size is requested.
        view.setImageUrl(size -> playlist.getImageUrl());

        // Only statuses of this view's stream reach the view; other streams are filtered out.
        Observable<StreamStatus.State> stateObservable = streamObservable.onStreamStatusChanged()
                .filter(status -> status.getStreamIdentifier().equals(identifier))
                .map(StreamStatus::getState);

        // The RxJava 1 tracklist is retried with the retry handler before conversion. Tracklists
        // with no current track are skipped, and the fetched playlist info is emitted first, once;
        // its error is swallowed, so a failed fetch does not end the track stream.
        Observable<ITrackInfo> trackObservable = RxJavaInterop.toV2Observable(tracklistObservable.getTracklist().retryWhen(retryHandler))
                .filter(tracklist -> tracklist.getCurrentTrack() != null)
                .map(Tracklist::getCurrentTrack)
                .startWith(trackInfoModel.getPlaylistTrackInfo(playlist.getLink()).take(1).onErrorResumeNext(Observable.empty()));

        // One CompositeDisposable holds both subscriptions, so onDetach disposes them together.
        // Track work subscribes on the io scheduler and both results reach the view on the main
        // thread; a track error puts back the playlist title with an empty second line.
        Disposable subscriptions = new CompositeDisposable(
                stateObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(state -> {
                            // Only BUFFERING shows the buffering indicator.
                            view.setBuffering(state == StreamStatus.State.BUFFERING);
                            // The action is what the button would do: PLAYING or BUFFERING offers
                            // STOPPED, and any other state offers PLAYING. A status error shows
                            // the stream error and ends that subscription.
                            view.setPlaybackAction(state == StreamStatus.State.PLAYING || state == StreamStatus.State.BUFFERING
                                    ? StreamStatus.State.STOPPED : StreamStatus.State.PLAYING);
                        }, error -> view.showStreamError()),
                trackObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(track -> view.setTitle(track.getTitle(), track.getArtist()),
                                error -> view.setTitle(playlist.getTitle(), "")));
        // Stored so onDetach can find and dispose this view's subscriptions.
        mViewSubscriptions.put(view, subscriptions);
    }

    @Override
    public void onDetach(IPlaybarView view) {
        // Disposes this view's subscriptions before removing its listener; the null check covers a
        // view with no stored subscriptions.
        Disposable subscriptions = mViewSubscriptions.remove(view);
        if (subscriptions != null) {
            subscriptions.dispose();
        }
        view.removeListener(mViewListeners.remove(view));
        // The base class is called last here, mirroring onAttach, where it is called first.
        super.onDetach(view);
    }
}
