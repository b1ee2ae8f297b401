/*
 * Holds the full-screen live-video player's state as an immutable MVI value whose getters derive
 * what the view shows.
 */
package com.global.brandhub.video

import com.global.brandhub.state.LiveVideoStatus
import com.global.guacamole.brand.Brand
import com.global.guacamole.mvi.MviState

data class FullScreenExoPlayerState(
    val brand: Brand,
    val isLoading: Boolean = false,
    val videoStatus: LiveVideoStatus? = null,
    val error: Throwable? = null,
    val isPlaying: Boolean = false,
    val playerReady: Boolean = false,
    val finish: Boolean = false
) : MviState {

    /**
     * A set error always gives text, its message or else its toString; no error gives null.
     */
    val errorMessage: String? get() = error?.let { it.message ?: it.toString() }
    /** The player stays ready only until the view closes, so closing can finish it. */
    val isVideoPlayerReady: Boolean get() = playerReady && !finish
    val isViewToBeClosed: Boolean get() = finish
    val isVideoPlaying: Boolean get() = isPlaying

    companion object {
        /**
         * The first state is loading, with nothing else set.
         */
        fun loadingState(brand: Brand) = FullScreenExoPlayerState(brand, isLoading = true)
    }
}
