/*
 * Adapts the shared episode playbar presenter to catch-up. The two overrides hand the base class
 * the injected multiplexer and strategy, and showEpisode fills the view from the catch-up model.
 * The stream model given to showEpisode must be a CatchUpStreamModel, since it is cast.
 */
package com.global.catchup.playback.playbar;

import com.global.guacamole.playback.IStreamProgressObservable;
import com.global.guacamole.playback.playbar.EpisodePlaybarPresenter;
import com.global.guacamole.playback.playbar.ILegacyPlaybarStrategy;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.CatchUpModel;
import com.global.guacamole.playback.streams.CatchUpStreamModel;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.StreamModel;

import javax.inject.Inject;

/** The collapsed playbar of a catch-up episode: title, show, image, play/pause and stop. */
public class CatchUpPlaybarPresenter extends EpisodePlaybarPresenter {

    @Inject
    IStreamObservable mStreamObservable;
    @Inject
    IStreamMultiplexer mStreamMultiplexer;
    @Inject
    IStreamProgressObservable mStreamProgressObservable;
    @Inject
    CatchUpPlaybarStrategy mPlaybarStrategy;

    @Inject
    public CatchUpPlaybarPresenter() {
    }

    @Override
    protected IStreamMultiplexer streamMultiplexer() {
        return mStreamMultiplexer;
    }

    @Override
    protected ILegacyPlaybarStrategy playbarStrategy() {
        return mPlaybarStrategy;
    }

    @Override
    protected void showEpisode(IPlaybarView view, StreamModel<?> streamModel) {
        // The cast throws ClassCastException for any other kind of stream model.
        CatchUpModel model = ((CatchUpStreamModel) streamModel).getModel();
        view.setTitle(model.getTitle(), model.getShowTitle());
        view.setSubtitle(model.getShowTitle());
        // The target size is ignored; the same URL is returned for any size.
        view.setImageUrl(targetSize -> model.getImageUrl());
    }
}
