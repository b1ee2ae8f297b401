/*
 * Turns a slider-release intent into UpdateStreamProgress, copying the final slider position from
 * the intent into a new action.
 */
package com.global.playbar.expanded

internal object SliderCompleteMapper : Function1<ExpandedPlaybarIntent.SliderComplete, ExpandedPlaybarAction.UpdateStreamProgress> {
    override fun invoke(slider: ExpandedPlaybarIntent.SliderComplete): ExpandedPlaybarAction.UpdateStreamProgress {
        return ExpandedPlaybarAction.UpdateStreamProgress(slider.position)
    }
}
