/*
 * Builds the expanded playbar's MVI presenter by passing the shared base presenter an empty
 * starting state, an initial intent, and an action processor assembled from the injected
 * dependencies.
 */
package com.global.playbar.expanded

import com.global.core.IResourceProvider
import com.global.core.injection.SchedulersProvider
import com.global.guacamole.brand.Brand
import com.global.guacamole.messages.IMessageBus
import com.global.guacamole.mvi.BaseMviPresenter
import com.global.guacamole.mvi.MviView
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.playbar.PlaybarAnalytics
import com.global.playbar.data.PlaybarDataFactory
import com.global.playbar.playback.MediaStreamInteractor

/**
 * Holds no fields or logic of its own; every constructor argument is forwarded to
 * ExpandedPlaybarActionProcessor.
 */
class ExpandedPlaybarPresenter(
        getBrand: () -> Brand,
        getStreamIdentifier: () -> StreamIdentifier<*>,
        stream: MediaStreamInteractor,
        playbarDataFactory: PlaybarDataFactory,
        analytics: PlaybarAnalytics,
        messageBus: IMessageBus,
        resourceProvider: IResourceProvider,
        schedulers: SchedulersProvider
) : BaseMviPresenter<MviView<ExpandedPlaybarIntent, in ExpandedPlaybarState>, ExpandedPlaybarState, ExpandedPlaybarIntent, ExpandedPlaybarAction>(
        ExpandedPlaybarState.EMPTY_STATE,
        ExpandedPlaybarIntent.InitialIntent,
        ExpandedPlaybarActionProcessor(
                playbarDataFactory = playbarDataFactory,
                getStreamIdentifier = getStreamIdentifier,
                getBrand = getBrand,
                messageBus = messageBus,
                resourceProvider = resourceProvider,
                stream = stream,
                schedulers = schedulers,
                analytics = analytics
        )
)
