package com.global.core.tracks;

/** Gestures on a track row. */
public interface TrackViewListener {
    void onTap();

    void onScroll();

    /** The row was swiped away. */
    void onSwipe();
}
