/*
 * Serializable stream models, each pairing a fixed StreamType with its data. Podcasts also record
 * whether their audio is remote or local.
 */
package com.global.guacamole.playback.streams

import java.io.Serializable

/** What a stream plays: its type and the serializable data describing it. */
abstract class StreamModel<T : Serializable>(
    val streamType: StreamType,
    val data: T
) : Serializable

/**
 * type defaults to REMOTE. LOCAL marks a downloaded episode, which the connectivity playbar counts
 * as connected.
 */
data class PodcastStreamModel(
    val model: PodcastModel,
    val type: AudioPlaybackOrigin = AudioPlaybackOrigin.REMOTE
) : StreamModel<PodcastModel>(StreamType.PODCAST, model)

data class CatchUpStreamModel(
    val model: CatchUpModel
) : StreamModel<CatchUpModel>(StreamType.CATCH_UP, model)

data class PlaylistStreamModel(
    val model: PlaylistModel
) : StreamModel<PlaylistModel>(StreamType.PLAYLIST, model)
