package com.global.guacamole.playback.tracks.models;

import com.global.guacamole.playback.tracks.data.ITrackInfo;

import java.util.List;

/**
 * The track playing now, which may be null when nothing is known, and the other tracks of the
 * list.
 */
public class Tracklist {

    private final ITrackInfo mCurrentTrack;
    private final List<ITrackInfo> mTracks;

    public Tracklist(ITrackInfo currentTrack, List<ITrackInfo> tracks) {
        mCurrentTrack = currentTrack;
        mTracks = tracks;
    }

    public ITrackInfo getCurrentTrack() {
        return mCurrentTrack;
    }

    public List<ITrackInfo> getTracks() {
        return mTracks;
    }
}
