package com.global.core.injection.streams;

import com.global.guacamole.playback.streams.StreamType;

import dagger.MapKey;

/** Keys a stream player model in a map by the stream type it plays. */
@MapKey
public @interface StreamTypeKey {
    StreamType value();
}
