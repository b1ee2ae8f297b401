/*
 * Merges the latest connectivity flag, playback origin and metadata into one state reducer for
 * combineLatest in ConnectivityLambda, using that owner's snackbar callback and controls.
 */
package com.global.playbar.expanded

import com.global.guacamole.playback.streams.AudioPlaybackOrigin
import com.global.playbar.data.PlaybarMetadata
import io.reactivex.functions.Function3

@Suppress("LongParameterList")
internal class ConnectivityCombiner(
    val owner: ConnectivityLambda
) : Function3<Boolean, AudioPlaybackOrigin, PlaybarMetadata, (ExpandedPlaybarState) -> ExpandedPlaybarState> {

    override fun apply(
        isConnected: Boolean,
        playbackOrigin: AudioPlaybackOrigin,
        metadata: PlaybarMetadata
    ): (ExpandedPlaybarState) -> ExpandedPlaybarState {
        // Offline with LOCAL origin still enables controls, while offline with any other origin
        // disables them.
        val isControlsEnabled = (isConnected || playbackOrigin == AudioPlaybackOrigin.LOCAL)

        // Runs on each combined emission, so every update while disabled opens the snackbar again.
        if (!isControlsEnabled) {
            owner.openSnackBar.invoke()
        }

        return ExpandedPlaybarReducers.updateMetadata(metadata, isControlsEnabled, owner.data.controls)
    }
}
