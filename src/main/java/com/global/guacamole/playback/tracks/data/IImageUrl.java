package com.global.guacamole.playback.tracks.data;

/**
 * An image whose URL may depend on the size it is shown at.
 */
public interface IImageUrl {

    /** No image: every size gives a null URL. */
    IImageUrl EMPTY = targetSize -> null;

    String getImageUrl(int targetSize);
}
