/*
 * Adapts a slider-complete mapper to the generic MviIntent-to-MviAction function shape.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent

internal class SliderCompleteResolver(
    private val resolver: (ExpandedPlaybarIntent.SliderComplete) -> MviAction
) : (MviIntent) -> MviAction {
    override fun invoke(i: MviIntent): MviAction {
        // The intent is smart-cast here so the typed mapper can run. Passing any other class, for
        // example SliderChanged, throws an Exception that names both classes.
        return if (i is ExpandedPlaybarIntent.SliderComplete) {
            return resolver.invoke(i)
        } else {
            throw Exception(
                "Intent type ${i::class} is trying to be resolved " +
                        "with ${ExpandedPlaybarIntent.SliderComplete::class} intent resolver"
            )
        }
    }
}
