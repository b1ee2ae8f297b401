package com.global.playbar.data

import com.global.guacamole.playback.streams.AudioPlaybackOrigin
import io.reactivex.Observable

/** What the expanded playbar knows of one kind of stream: its controls, metadata and analytics. */
interface PlaybarDataInteractor {
    val controls: PlaybarControls
    val metadata: Observable<PlaybarMetadata>
    val playbackOrigin: Observable<AudioPlaybackOrigin>
    val analyticsName: String
    val analyticsExtras: Map<String, String>
}
