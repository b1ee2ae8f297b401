/*
 * Collects stream event parameters in one Android Bundle. Each instance starts with a start time
 * and a stream type, and chained setters add or replace further keys.
 */
package com.sylerio.guacamole.analytics.data;

import android.os.Bundle;

import com.global.guacamole.utils.time.TimeProxy;

/**
 * Parameter builder for stream analytics events
 */
public class StreamTrackingBuilder {

    private Bundle mBundle;

    /**
     * The start time is stamped from TimeProxy when the builder is created, not when build is
     * called. setAudioStarted can replace it later, since each put on an existing key overwrites
     * the earlier value.
     */
    public StreamTrackingBuilder(final String streamTypeEventName) {
        mBundle = new Bundle();
        setAudioStarted(TimeProxy.currentTimeMillis());
        setStreamType(streamTypeEventName);
    }

    public StreamTrackingBuilder setItemId(final String itemId) {
        mBundle.putString("item_id", itemId);
        return this;
    }

    public StreamTrackingBuilder setBrandId(final int brandId) {
        mBundle.putInt("brand_id", brandId);
        return this;
    }

    public StreamTrackingBuilder setBrandName(final String brandName) {
        mBundle.putString("brand", brandName);
        return this;
    }

    public StreamTrackingBuilder setStationId(final String stationId) {
        mBundle.putString("station_id", stationId);
        return this;
    }

    public StreamTrackingBuilder setStreamType(final String streamTypeEventName) {
        mBundle.putString("stream_type", streamTypeEventName);
        return this;
    }

    public StreamTrackingBuilder setAudioStarted(final long audioStarted) {
        mBundle.putLong("audio_started", audioStarted);
        return this;
    }

    public StreamTrackingBuilder setAudioPlayedFor(final long audioPlayedForMs) {
        mBundle.putLong("audio_played_for", audioPlayedForMs);
        return this;
    }
    public StreamTrackingBuilder setAutoPlay(final String autoPlay) {
        mBundle.putString("autoplay", autoPlay);
        return this;
    }
    /**
     * Returns the live Bundle rather than a copy, so reusing the builder after build alters
     * bundles already handed out.
     */
    public Bundle build() {
        return mBundle;
    }
}
