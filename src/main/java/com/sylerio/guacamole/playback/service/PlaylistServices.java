package com.sylerio.guacamole.playback.service;

import com.global.corecontracts.ITracklistObservable;

import javax.inject.Inject;

/**
 * The services of one playlist, from its graph.
 */
public class PlaylistServices {
    @Inject
    ITracklistObservable mTracklistModel;

    public ITracklistObservable getTracklistModel() {
        return mTracklistModel;
    }
}
