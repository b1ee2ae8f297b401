package com.global.core.analytics.data

import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.StreamType

data class NavigationEventInfo(val brand: Brand, val navigation: Navigation)

/** The app was opened, backgrounded or foregrounded. */
data class StateEventInfo(val event: Event, val brand: Brand)

/** Playback of a stream started, paused or stopped. */
data class StreamEventInfo(val event: Event, val type: StreamType, val showName: String, val brand: Brand)
