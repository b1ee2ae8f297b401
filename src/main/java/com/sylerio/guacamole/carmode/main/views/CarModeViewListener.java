/*
 * Default button handling that subclasses can override. Play restarts the stream the stream
 * observable reports, unless its type is NONE, and passes 0L. Stop halts the stream multiplexer.
 * Both methods look up their collaborators from Koin on every click, so nothing is cached.
 */
package com.sylerio.guacamole.carmode.main.views;

import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;

import org.koin.java.KoinJavaComponent;

/**
 * The car mode buttons. By default play starts the current station again and stop stops it.
 */
public abstract class CarModeViewListener {

    public void onPlayClicked() {
        StreamIdentifier<?> current = KoinJavaComponent.get(IStreamObservable.class).getStreamStatus().getStreamIdentifier();
        if (current.getStreamType() != StreamType.NONE) {
            KoinJavaComponent.get(IStreamMultiplexer.class).play(current, 0L);
        }
    }

    public void onStopClicked() {
        KoinJavaComponent.get(IStreamMultiplexer.class).stop();
    }
}
