/*
 * Holds which playbar controls are available, plus an action type. Every flag defaults to off, and
 * the action defaults to NONE.
 */
package com.global.playbar.data

data class PlaybarControls(
    val hasLiveLabel: Boolean = false,
    val canSeek: Boolean = false,
    val canSkipTrack: Boolean = false,
    val canPause: Boolean = false,
    val canResume: Boolean = false,
    val canCast: Boolean = false,
    val actionType: PlaybarActionType = PlaybarActionType.NONE
)
