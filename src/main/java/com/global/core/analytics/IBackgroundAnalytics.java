package com.global.core.analytics;

/**
 * Analytics that follow playback in the background, between startTracking and stopTracking.
 */
public interface IBackgroundAnalytics {
    void startTracking();

    void stopTracking();
}
