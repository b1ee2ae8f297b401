/*
 * Builds state-transition functions for the full-screen video player. Each factory returns a
 * lambda that takes the previous FullScreenExoPlayerState and returns a copy with only the named
 * fields changed, so transitions can be applied in sequence without mutating a shared state
 * object.
 */
package com.global.brandhub.video

import com.global.brandhub.state.LiveVideoStatus

object FullScreenExoPlayerReducer {

    fun loadingReducer(): (FullScreenExoPlayerState) -> FullScreenExoPlayerState = { previousState ->
        previousState.copy(isLoading = true)
    }

    fun successVideoReducer(videoStatus: LiveVideoStatus): (FullScreenExoPlayerState) -> FullScreenExoPlayerState = { previousState ->
        previousState.copy(videoStatus = videoStatus, error = null)
    }

    fun pauseVideoReducer(): (FullScreenExoPlayerState) -> FullScreenExoPlayerState = { previousState ->
        previousState.copy(isLoading = false, isPlaying = false, error = null)
    }

    fun videoPlayerReadyReducer(): (FullScreenExoPlayerState) -> FullScreenExoPlayerState = { previousState ->
        previousState.copy(isLoading = false, playerReady = true)
    }

    fun playVideoReducer(): (FullScreenExoPlayerState) -> FullScreenExoPlayerState = { previousState ->
        previousState.copy(isPlaying = true)
    }

    fun closingViewReducer(): (FullScreenExoPlayerState) -> FullScreenExoPlayerState = { previousState ->
        previousState.copy(isLoading = false, isPlaying = false, finish = true)
    }

    /**
     * An error records the throwable and sets finish, but leaves isLoading as it was, so a failure
     * while loading keeps isLoading true.
     */
    fun errorVideoReducer(error: Throwable): (FullScreenExoPlayerState) -> FullScreenExoPlayerState = { previousState ->
        previousState.copy(error = error, finish = true)
    }

    /**
     * Clears finish, loading and error while leaving videoStatus, isPlaying and playerReady as
     * they were.
     */
    fun emptyReducer(): (FullScreenExoPlayerState) -> FullScreenExoPlayerState = { previousState ->
        previousState.copy(finish = false, isLoading = false, error = null)
    }
}
