package com.global.core.tracks.views;

/** How a track row enters the tracklist. */
public enum AnimationType {
    HERO,
    UPCOMING_ROW,
    UPCOMING_SQUARE,
    SLIDE_FROM_RIGHT
}
