/*
 * Groups the stream interactor, schedulers, analytics and stream-identifier supplier that the
 * playbar's stream processors read, so each processor takes one object instead of the whole setup.
 */
package com.global.playbar.expanded

import com.global.core.injection.SchedulersProvider
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.playbar.PlaybarAnalytics
import com.global.playbar.playback.MediaStreamInteractor

/** What the long-lived subscriptions of the expanded playbar read from its setup. */
internal class PlaybarSubscriptions(
    val stream: MediaStreamInteractor,
    val schedulers: SchedulersProvider,
    val analytics: PlaybarAnalytics,
    val streamIdentifier: () -> StreamIdentifier<*>
) {
    /**
     * Copies the references out of the setup; the identifier stays a function, so it is evaluated
     * each time it is invoked rather than once here.
     */
    constructor(setup: ExpandedPlaybarPresenterSetup) :
            this(setup.stream, setup.schedulers, setup.analytics, setup.getStreamIdentifier)
}
