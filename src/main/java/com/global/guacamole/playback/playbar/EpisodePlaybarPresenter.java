/*
 * Drives collapsed playbars for episodes. For each attached view it registers a click listener
 * that sends commands to the stream multiplexer. It shows the episode through the subclass and
 * follows that episode's playback state to set buffering and the play/pause button. Listeners and
 * subscriptions are kept per view and released on detach. Subclasses supply the multiplexer, the
 * state strategy and the episode display.
 */
package com.global.guacamole.playback.playbar;

import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.playback.playbar.view.PlaybarViewListener;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.StreamModel;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** The collapsed playbar of an episode (catch-up or podcast): title, show, image, play/pause and stop. */
public abstract class EpisodePlaybarPresenter extends ContextualPlaybarPresenter {

    /**
     * Kept per view so that onDetach removes exactly the listener and subscription made for that
     * view; several views can be attached at once.
     */
    private final Map<IPlaybarView, PlaybarViewListener> mViewListeners = new HashMap<>();
    private final Map<IPlaybarView, Disposable> mViewSubscriptions = new HashMap<>();
    /**
     * The latest state delivered by a state stream, shared by every attached view. It starts as
     * STOPPED, so a play click before any state arrives starts a fresh play.
     */
    private StreamStatus.State mState = StreamStatus.State.STOPPED;

    protected abstract IStreamMultiplexer streamMultiplexer();

    protected abstract ILegacyPlaybarStrategy playbarStrategy();

    /** Shows the episode's title, show and image. */
    protected abstract void showEpisode(IPlaybarView view, StreamModel<?> streamModel);

    @Override
    public void onAttach(IPlaybarView view) {
        super.onAttach(view);
        PlaybarViewListener listener = new PlaybarViewListener() {
            @Override
            public void onPlayClicked() {
                // A stopped stream is played again from offset 0 with this view's identifier; any
                // other state, such as PAUSED, is resumed.
                if (mState == StreamStatus.State.STOPPED) {
                    streamMultiplexer().play(view.getStreamIdentifier(), 0L);
                } else {
                    streamMultiplexer().resume();
                }
            }

            @Override
            public void onPauseClicked() {
                streamMultiplexer().pause();
            }

            @Override
            public void onStopClicked() {
                streamMultiplexer().stop();
            }

            @Override
            public void onSkipClicked() {
                streamMultiplexer().seekForward();
            }

            @Override
            public void onPlaybarClicked() {
                view.openExpandedPlaybar();
            }
        };
        view.addListener(listener);
        mViewListeners.put(view, listener);

        StreamIdentifier<?> identifier = view.getStreamIdentifier();
        // The view's identifier must be a GenericStreamIdentifier, whose stream model the subclass
        // displays; any other class throws ClassCastException.
        showEpisode(view, ((GenericStreamIdentifier<?>) identifier).getStreamModel());
        // The skip button is hidden for episodes; a skip click that still arrives seeks forward
        // rather than skipping.
        view.setSkipVisibility(false);
        // States are observed on the main thread because each one updates the view.
        Disposable subscriptions = new CompositeDisposable(
                playbarStrategy().stateObservable(identifier)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(state -> {
                            mState = state;
                            view.setBuffering(state == StreamStatus.State.BUFFERING);
                            // BUFFERING and PLAYING both count as playing, so the button offers
                            // pause. For example, BUFFERING shows the spinner and a pause action,
                            // while PAUSED or STOPPED offer play.
                            boolean playing = state == StreamStatus.State.PLAYING || state == StreamStatus.State.BUFFERING;
                            view.setPlaybackAction(playing ? StreamStatus.State.PAUSED : StreamStatus.State.PLAYING);
                        }, error -> view.showStreamError()));
        mViewSubscriptions.put(view, subscriptions);
    }

    @Override
    public void onDetach(IPlaybarView view) {
        // remove returns null for a view that was never attached, hence the check.
        Disposable subscription = mViewSubscriptions.remove(view);
        if (subscription != null) {
            subscription.dispose();
        }
        // The listener is removed before super.onDetach, the reverse of the order used in
        // onAttach.
        view.removeListener(mViewListeners.remove(view));
        super.onDetach(view);
    }
}
