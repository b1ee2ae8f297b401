/*
 * Declares a sealed set of MviAction types: the objects carry no data, while two classes carry
 * video fields or a title and brand id.
 */
package com.global.brandhub.video

import com.global.guacamole.mvi.MviAction

/**
 * Because the class is sealed, a when over these actions can be exhaustive without an else branch.
 */
sealed class FullScreenExoPlayerAction: MviAction {
    object GetDataAction: FullScreenExoPlayerAction()
    object PlayLiveVideoAction: FullScreenExoPlayerAction()
    class SendVideoDataAction(val videoUrl: String, val title: String, val thumbnail: String): FullScreenExoPlayerAction()
    object PauseViewAction: FullScreenExoPlayerAction()
    class BackgroundViewAction(val videoTitle: String, val brandId: Int): FullScreenExoPlayerAction()
    object CloseViewAction: FullScreenExoPlayerAction()
}
