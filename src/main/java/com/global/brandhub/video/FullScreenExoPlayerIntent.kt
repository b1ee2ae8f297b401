/*
 * Defines the closed set of actions sent to the full-screen video player's MVI pipeline; the
 * sealed hierarchy lets a `when` over intents be exhaustive, and only two intents carry data.
 */
package com.global.brandhub.video

import com.global.guacamole.mvi.MviIntent

sealed class FullScreenExoPlayerIntent : MviIntent {
    object InitialIntent : FullScreenExoPlayerIntent()
    object StartVideoPlaybackIntent : FullScreenExoPlayerIntent()
    class SendVideoDataIntent(
        val videoUrl: String,
        val title: String,
        val thumbnail: String
    ) : FullScreenExoPlayerIntent()

    object PauseViewIntent : FullScreenExoPlayerIntent()
    class BackgroundViewIntent(val videoTitle: String, val brandId: Int) :
        FullScreenExoPlayerIntent()

    object CloseViewIntent : FullScreenExoPlayerIntent()
}
