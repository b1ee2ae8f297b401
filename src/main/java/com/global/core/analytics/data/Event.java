/*
 * App state and stream playback events, as carried by StateEventInfo and StreamEventInfo.
 */
package com.global.core.analytics.data;

public enum Event {
    OPENED, BACKGROUNDED, FOREGROUNDED, STREAM_STARTED, STREAM_PAUSED, STREAM_STOPPED, UNKNOWN
}
