package com.global.guacamole.playback.streams.identifiers

import com.global.guacamole.playback.streams.StreamModel

/** Identifies a stream by its model; the type comes from the model. */
class GenericStreamIdentifier<T : StreamModel<*>>(val streamModel: T) :
    StreamIdentifier<T>(streamModel.streamType, streamModel)
