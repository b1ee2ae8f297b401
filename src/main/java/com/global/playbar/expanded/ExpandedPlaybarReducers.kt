/*
 * Builds state-update functions for the expanded playbar screen. Each method captures its
 * arguments and returns a lambda that takes the previous ExpandedPlaybarState and returns a copy
 * with only its own fields replaced. The caller applies the returned function to the current
 * state. Fields a reducer does not name carry over unchanged, so reducers touching different
 * fields do not overwrite each other.
 */
package com.global.playbar.expanded

import com.global.guacamole.playback.streams.StreamStatus
import com.global.playbar.data.PlaybarControls
import com.global.playbar.data.PlaybarMetadata
import com.global.playbar.playback.SeekInfo

object ExpandedPlaybarReducers {
    /**
     * Always sets shouldCloseScreen to true. showSkipConsent is overwritten on every call, so
     * calling with no argument resets it to false.
     */
    fun closeReducer(showSkipConsent: Boolean = false): (ExpandedPlaybarState) -> ExpandedPlaybarState {
        return { previousState ->
            previousState.copy(shouldCloseScreen = true, showSkipConsent = showSkipConsent)
        }
    }

    fun emptyReducer(): (ExpandedPlaybarState) -> ExpandedPlaybarState {
        // Returns the very same instance, for events that must leave the state untouched.
        return { previousState -> previousState }
    }

    /**
     * shouldAllowCasting defaults to false, so a caller that omits it turns casting off rather
     * than keeping the previous value.
     */
    fun updateState(state: StreamStatus.State,
                    labelStatus: String,
                    shouldAllowCasting: Boolean = false): (ExpandedPlaybarState) -> ExpandedPlaybarState {
        return { previousState ->
            previousState.copy(
                playingState = state,
                labelStatus = labelStatus,
                shouldAllowCasting = shouldAllowCasting
            )
        }
    }

    fun updateMetadata(metadata: PlaybarMetadata,
                       isConnectedOrLocal: Boolean,
                       controls: PlaybarControls): (ExpandedPlaybarState) -> ExpandedPlaybarState {
        return { previousState ->
            previousState.copy(
                playbarMetadata = if (isConnectedOrLocal) {
                    metadata
                } else {
                    // When isConnectedOrLocal is false, only the description is swapped for a
                    // fixed offline message and the rest of the metadata is kept. The control
                    // flags are copied from controls in both branches.
                    metadata.copy(description = "No internet connection")
                },
                canPause = controls.canPause,
                canSkipTrack = controls.canSkipTrack,
                hasLiveLabel = controls.hasLiveLabel,
                actionType = controls.actionType
            )
        }
    }

    fun updateSeekInfo(data: SeekInfo): (ExpandedPlaybarState) -> ExpandedPlaybarState {
        return { previousState ->
            previousState.copy(seekInfo = data)
        }
    }

    fun updateSleepTimer(isActive: Boolean): (ExpandedPlaybarState) -> ExpandedPlaybarState {
        return { previousState ->
            previousState.copy(sleepTimerActive = isActive)
        }
    }

    fun showSignInGateReducer(show: Boolean): (ExpandedPlaybarState) -> ExpandedPlaybarState = { previousState ->
        previousState.copy(showSignInGate = show)
    }
}
