/*
 * Turns a slider drag intent into UpdateSeekValues, passing its position through unchanged, so
 * each drag update yields a new action.
 */
package com.global.playbar.expanded

internal object SliderChangedMapper : Function1<ExpandedPlaybarIntent.SliderChanged, ExpandedPlaybarAction.UpdateSeekValues> {
    override fun invoke(slider: ExpandedPlaybarIntent.SliderChanged): ExpandedPlaybarAction.UpdateSeekValues {
        return ExpandedPlaybarAction.UpdateSeekValues(slider.position)
    }
}
