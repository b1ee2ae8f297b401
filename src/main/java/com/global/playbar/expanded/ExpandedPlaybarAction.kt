/*
 * The actions of the expanded playbar's MVI core. Objects stand for single events such as button
 * presses and sign-in gate changes. The two data classes carry a slider position.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviAction

/**
 * Each object case is a single shared instance, so a when over this sealed class can match it
 * without reading any data.
 */
sealed class ExpandedPlaybarAction : MviAction {
    object GetMetadataAction : ExpandedPlaybarAction()
    object ClosePlaybarAction : ExpandedPlaybarAction()
    object PlayAction : ExpandedPlaybarAction()
    object SeekForwardAction : ExpandedPlaybarAction()
    object SeekBackwardAction : ExpandedPlaybarAction()
    object SleepTimerAction : ExpandedPlaybarAction()
    object SkipTrackAction : ExpandedPlaybarAction()
    object InvokeButtonAction : ExpandedPlaybarAction()
    object ResetSignInGateAction : ExpandedPlaybarAction()
    object DismissSignInGateAction : ExpandedPlaybarAction()
    object CastAction : ExpandedPlaybarAction()

    /** Shows a slider position (percent) without seeking. */
    data class UpdateSeekValues(val position: Float) : ExpandedPlaybarAction()

    /** Seeks the stream to a slider position (percent). */
    data class UpdateStreamProgress(val position: Float) : ExpandedPlaybarAction()
}
