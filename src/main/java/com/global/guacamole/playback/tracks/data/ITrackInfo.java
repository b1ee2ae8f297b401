/*
 * What is playing on a stream: title, artist, images, track type and whether it can be skipped.
 */
package com.global.guacamole.playback.tracks.data;

import com.global.guacamole.data.tracks.TrackType;

public interface ITrackInfo {

    String getTitle();

    String getArtist();

    IImageUrl getImageUrl();

    IImageUrl getImageThumbnailUrl();

    TrackType getTrackType();

    boolean isSkippable();
}
