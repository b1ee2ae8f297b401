/*
 * Gives playlist notification text from the playlist's tracklist. While a track is current it
 * shows that track's title and artist. Otherwise it shows the playlist title with empty text. The
 * fields are set by the playlist's injector, which the factory runs before returning the strategy,
 * and only tracklistObservable is read here.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.corecontracts.ITracklistObservable;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.global.playlists.data.models.PlaylistTrackInfoModel;
import com.sylerio.audioservice.metadata.MetadataModel;
import com.sylerio.audioservice.notification.NotificationMetadata;
import com.sylerio.audioservice.notification.NotificationStrategy;
import com.sylerio.guacamole.utils.ResourceProvider;

import io.reactivex.Observable;

/** A playlist: the track playing, else the playlist's title. */
public class PlaylistNotificationStrategy implements NotificationStrategy {
    PlaylistTrackInfoModel trackInfoModel;
    ITracklistObservable tracklistObservable;
    IStreamObservable streamObservable;
    PlaylistsApi playlistsApi;
    ResourceProvider resourceProvider;
    MetadataModel metadataModel;
    TrackDetailsModel trackDetailsModel;

    @Override
    public Observable<NotificationMetadata> getMetadata(StreamIdentifier<?> streamIdentifier) {
        // The title is read once per call and captured. It must come from a playlist identifier,
        // and a renamed playlist shows only after getMetadata is called again.
        String playlistTitle = PlaylistStreamIdentifier.getModel(streamIdentifier).getModel().getTitle();
        // map is enough here because the fallback is a constant. The first item is always
        // (playlistTitle, ""), since currentTrack starts empty.
        return TracksKt.currentTrack(tracklistObservable)
                .map(track -> track.isPresent()
                        ? TracksKt.toMetadata(track.get())
                        : new NotificationMetadata(playlistTitle, ""));
    }
}
