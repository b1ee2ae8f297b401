package com.global.catchup.playback.playbar;

import com.global.guacamole.playback.IStreamProgressObservable;
import com.global.guacamole.playback.playbar.ContextualPlaybarPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.playback.playbar.view.PlaybarViewListener;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.CatchUpModel;
import com.global.guacamole.playback.streams.CatchUpStreamModel;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/** The collapsed playbar of a catch-up episode: title, show, image, play/pause and stop. */
public class CatchUpPlaybarPresenter extends ContextualPlaybarPresenter {

    @Inject
    IStreamObservable mStreamObservable;
    @Inject
    IStreamMultiplexer mStreamMultiplexer;
    @Inject
    IStreamProgressObservable mStreamProgressObservable;
    @Inject
    CatchUpPlaybarStrategy mPlaybarStrategy;

    private final Map<IPlaybarView, PlaybarViewListener> mViewListeners = new HashMap<>();
    private Disposable mSubscriptions = Disposables.empty();

    @Inject
    public CatchUpPlaybarPresenter() {
    }

    @Override
    public void onAttach(IPlaybarView view) {
        super.onAttach(view);
        PlaybarViewListener listener = new PlaybarViewListener() {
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
                mStreamMultiplexer.stop();
            }

            @Override
            public void onSkipClicked() {
                mStreamMultiplexer.seekForward();
            }

            @Override
            public void onPlaybarClicked() {
                view.openExpandedPlaybar();
            }
        };
        view.addListener(listener);
        mViewListeners.put(view, listener);

        StreamIdentifier<?> identifier = view.getStreamIdentifier();
        CatchUpModel model = ((CatchUpStreamModel) ((GenericStreamIdentifier<?>) identifier).getStreamModel()).getModel();
        view.setTitle(model.getTitle(), model.getShowTitle());
        view.setSubtitle(model.getShowTitle());
        view.setImageUrl(targetSize -> model.getImageUrl());
        view.setSkipVisibility(false);
        mSubscriptions = new CompositeDisposable(
                mPlaybarStrategy.stateObservable(identifier)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(state -> {
                            view.setBuffering(state == StreamStatus.State.BUFFERING);
                            view.setPlaybackAction(state == StreamStatus.State.PAUSED ? StreamStatus.State.PAUSED : StreamStatus.State.PLAYING);
                        }, error -> view.showStreamError()));
    }

    @Override
    public void onDetach(IPlaybarView view) {
        mSubscriptions.dispose();
        view.removeListener(mViewListeners.remove(view));
        super.onDetach(view);
    }
}
