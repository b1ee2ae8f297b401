/*
 * Registers on the given MVI core one resolver per expanded-playbar intent class, keyed by that
 * class, so that an intent can be looked up by its runtime class and turned into an action. Each
 * resolver pairs a type check with a stateless mapper object. The resolver confirms the intent's
 * class and hands it to the mapper, and the mapper builds the action.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviCore
import com.global.playbar.expanded.ExpandedPlaybarIntent.ActionButtonClicked
import com.global.playbar.expanded.ExpandedPlaybarIntent.CastButtonClicked
import com.global.playbar.expanded.ExpandedPlaybarIntent.CollapseButtonClicked
import com.global.playbar.expanded.ExpandedPlaybarIntent.InitialIntent
import com.global.playbar.expanded.ExpandedPlaybarIntent.PlayClicked
import com.global.playbar.expanded.ExpandedPlaybarIntent.SeekBackwardClicked
import com.global.playbar.expanded.ExpandedPlaybarIntent.SeekForwardClicked
import com.global.playbar.expanded.ExpandedPlaybarIntent.SignInGateOpened
import com.global.playbar.expanded.ExpandedPlaybarIntent.SkipTrackClicked
import com.global.playbar.expanded.ExpandedPlaybarIntent.SleepTimerClicked
import com.global.playbar.expanded.ExpandedPlaybarIntent.SliderChanged
import com.global.playbar.expanded.ExpandedPlaybarIntent.SliderComplete

/**
 * Holds the core whose intentResolverMap gets filled; the star-projected MviCore type lets this
 * configurator accept a core of any type arguments.
 */
internal class ExpandedPlaybarIntentConfigurator(
    private val core: MviCore<*, *, *>
) : (MviCore.IntentsBuilder) -> Unit {

    /**
     * Each key must be the same intent class that its resolver checks for. A resolver registered
     * under a different class would throw on every intent routed to it.
     */
    override fun invoke(builder: MviCore.IntentsBuilder) {
        with(core) {
            intentResolverMap.put(
                InitialIntent::class,
                InitialIntentResolver(InitialIntentMapper)
            )
            intentResolverMap.put(
                CollapseButtonClicked::class,
                CollapseButtonClickedResolver(CollapseButtonClickedMapper)
            )
            intentResolverMap.put(
                PlayClicked::class,
                PlayClickedResolver(PlayClickedMapper)
            )
            intentResolverMap.put(
                SeekForwardClicked::class,
                SeekForwardClickedResolver(SeekForwardClickedMapper)
            )
            intentResolverMap.put(
                SeekBackwardClicked::class,
                SeekBackwardClickedResolver(SeekBackwardClickedMapper)
            )
            intentResolverMap.put(
                SleepTimerClicked::class,
                SleepTimerClickedResolver(SleepTimerClickedMapper)
            )
            // The two slider intents lead to different actions. SliderChanged becomes
            // UpdateSeekValues, and SliderComplete becomes UpdateStreamProgress, each carrying the
            // slider position from its intent.
            intentResolverMap.put(
                SliderChanged::class,
                SliderChangedResolver(SliderChangedMapper)
            )
            intentResolverMap.put(
                SliderComplete::class,
                SliderCompleteResolver(SliderCompleteMapper)
            )
            intentResolverMap.put(
                SkipTrackClicked::class,
                SkipTrackClickedResolver(SkipTrackClickedMapper)
            )
            intentResolverMap.put(
                ActionButtonClicked::class,
                ActionButtonClickedResolver(ActionButtonClickedMapper)
            )
            intentResolverMap.put(
                SignInGateOpened::class,
                SignInGateOpenedResolver(SignInGateOpenedMapper)
            )
            // Intents whose mappers return fixed action objects, as this one does, produce the
            // same action instance on every dispatch.
            intentResolverMap.put(
                CastButtonClicked::class,
                CastButtonClickedResolver(CastButtonClickedMapper)
            )
        }
    }
}
