package com.global.playbar.expanded

import com.global.core.IResourceProvider
import com.global.core.injection.SchedulersProvider
import com.global.guacamole.brand.Brand
import com.global.guacamole.messages.IMessageBus
import com.global.guacamole.mvi.MviCore
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.playbar.PlaybarAnalytics
import com.global.playbar.data.PlaybarDataFactory
import com.global.playbar.playback.MediaStreamInteractor

/** The expanded playbar presenter's setup of its core. */
@Suppress("FunctionName", "LongParameterList")
internal fun ExpandedPlaybarActionProcessor(
    playbarDataFactory: PlaybarDataFactory,
    getStreamIdentifier: () -> StreamIdentifier<*>,
    getBrand: () -> Brand?,
    messageBus: IMessageBus,
    resourceProvider: IResourceProvider,
    stream: MediaStreamInteractor,
    schedulers: SchedulersProvider,
    analytics: PlaybarAnalytics
): MviCore<ExpandedPlaybarState, ExpandedPlaybarIntent, ExpandedPlaybarAction>.() -> Unit =
    ExpandedPlaybarPresenterSetup(
        playbarDataFactory, getStreamIdentifier, getBrand, messageBus, resourceProvider, stream, schedulers, analytics
    )
