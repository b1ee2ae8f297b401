package com.sylerio.guacamole.carmode.main.views;

import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;

import org.koin.java.KoinJavaComponent;

/**
 * The car mode buttons. By default play starts the current stream again (a live one on the brand's
 * station chosen now) and stop stops it.
 */
public abstract class CarModeViewListener {

    public void onPlayClicked() {
        StreamIdentifier<?> current = KoinJavaComponent.get(IStreamObservable.class).getStreamStatus().getStreamIdentifier();
        IStreamMultiplexer multiplexer = KoinJavaComponent.get(IStreamMultiplexer.class);
        if (current instanceof LiveStreamIdentifier) {
            multiplexer.playLive(((LiveStreamIdentifier) current).getBrand());
        } else if (current.getStreamType() != StreamType.NONE) {
            multiplexer.play(current, 0L);
        }
    }

    public void onStopClicked() {
        KoinJavaComponent.get(IStreamMultiplexer.class).stop();
    }
}
