package com.global.guacamole.playback.streams.identifiers

import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.StreamType

/** A brand's live video, identified by its video URL. */
class LiveVideoStreamIdentifier(val brand: Brand, videoUrl: String) :
    StreamIdentifier<String>(StreamType.LIVE_VIDEO, videoUrl)
