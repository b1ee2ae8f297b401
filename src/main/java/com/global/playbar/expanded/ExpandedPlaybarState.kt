/*
 * Holds the immutable view state of the expanded playbar as an MviState. Its defaults describe a
 * stopped player with empty metadata and seek info and every flag off. Updates are made by
 * copying, as the reducer functions do.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviState
import com.global.guacamole.playback.streams.StreamStatus
import com.global.playbar.data.PlaybarActionType
import com.global.playbar.data.PlaybarMetadata
import com.global.playbar.playback.SeekInfo

data class ExpandedPlaybarState(
    val shouldCloseScreen: Boolean = false,
    val playbarMetadata: PlaybarMetadata = PlaybarMetadata.EMPTY,
    val playingState: StreamStatus.State = StreamStatus.State.STOPPED,
    val seekInfo: SeekInfo = SeekInfo.EMPTY,
    val canPause: Boolean = false,
    val canSkipTrack: Boolean = false,
    val hasLiveLabel: Boolean = false,
    val labelStatus: String = "",
    val actionType: PlaybarActionType = PlaybarActionType.NONE,
    val sleepTimerActive: Boolean = false,
    val showSignInGate: Boolean = false,
    val showSkipConsent: Boolean = false,
    val shouldAllowCasting: Boolean = false,
): MviState {
    companion object {
        /**
         * A shared instance built from all defaults. As a data class, it compares equal to any
         * ExpandedPlaybarState() built without arguments.
         */
        val EMPTY_STATE = ExpandedPlaybarState()
    }
}
