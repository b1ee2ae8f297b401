package com.global.corecontracts.playlists;

/**
 * The services of the playlists.
 */
public interface IPlaylistServicesProvider {
}
