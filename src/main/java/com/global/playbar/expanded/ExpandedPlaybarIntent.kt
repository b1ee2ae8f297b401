package com.global.playbar.expanded

import com.global.guacamole.mvi.MviIntent

sealed class ExpandedPlaybarIntent : MviIntent {
    object InitialIntent : ExpandedPlaybarIntent()
    object CollapseButtonClicked : ExpandedPlaybarIntent()
    object PlayClicked : ExpandedPlaybarIntent()
    object SeekForwardClicked : ExpandedPlaybarIntent()
    object SeekBackwardClicked : ExpandedPlaybarIntent()
    object SleepTimerClicked : ExpandedPlaybarIntent()
    object SkipTrackClicked : ExpandedPlaybarIntent()
    object ActionButtonClicked : ExpandedPlaybarIntent()
    object SignInGateOpened : ExpandedPlaybarIntent()
    object CastButtonClicked : ExpandedPlaybarIntent()

    /** The user moves the slider; [position] is a percentage. */
    data class SliderChanged(val position: Float) : ExpandedPlaybarIntent()

    /** The user lets go of the slider at [position] percent. */
    data class SliderComplete(val position: Float) : ExpandedPlaybarIntent()
}
