/*
 * Fills in the podcast playbar. The shared episode playbar base class asks this subclass for its
 * stream multiplexer, its status strategy and how to show an episode. Both dependencies are
 * field-injected, and showEpisode reads the podcast model out of the stream model to set title,
 * subtitle and image.
 */
package com.global.podcasts.playback.playbar;

import com.global.guacamole.playback.IStreamProgressObservable;
import com.global.guacamole.playback.playbar.EpisodePlaybarPresenter;
import com.global.guacamole.playback.playbar.ILegacyPlaybarStrategy;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.PodcastModel;
import com.global.guacamole.playback.streams.PodcastStreamModel;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.StreamModel;

import javax.inject.Inject;

/** The collapsed playbar of a podcast episode: title, show, image, play/pause and stop. */
public class PodcastsPlaybarPresenter extends EpisodePlaybarPresenter {

    /**
     * Dagger sets these fields after the empty constructor runs, so the accessors below return
     * null until injection is done.
     */
    @Inject
    IStreamObservable mStreamObservable;
    @Inject
    IStreamMultiplexer mStreamMultiplexer;
    @Inject
    IStreamProgressObservable mStreamProgressObservable;
    @Inject
    ExtendedPlaybarStrategy mPlaybarStrategy;

    @Inject
    public PodcastsPlaybarPresenter() {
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
        // The cast assumes every stream shown here is a PodcastStreamModel; any other type throws
        // ClassCastException.
        PodcastModel model = ((PodcastStreamModel) streamModel).getModel();
        view.setTitle(model.getTitle(), model.getShowTitle());
        view.setSubtitle(model.getShowTitle());
        // The image callback ignores the requested target size and returns the same URL for every
        // size.
        view.setImageUrl(targetSize -> model.getImageUrl());
    }
}
