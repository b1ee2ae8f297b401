package com.global.corecontracts.playlists;

import com.global.corecontracts.ITracklistObservable;

/**
 * The services of the playlists.
 */
public interface IPlaylistServicesProvider {
    /** The tracklist of a playlist, from the playlist's graph. */
    ITracklistObservable getTracklistModel(String playlistLink);
}
