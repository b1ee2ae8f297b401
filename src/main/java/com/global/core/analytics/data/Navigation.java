package com.global.core.analytics.data;

/** The places navigated to, as logged in analytics. */
public enum Navigation {
    HOME, STATION_SELECTOR, SCHEDULE, PLAYLISTS, PODCASTS, MY_LIBRARY
}
