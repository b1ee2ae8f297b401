/*
 * Wires the expanded playbar's MVI core: when invoked, it builds one data interactor from the
 * current stream identifier and brand, registers intent resolvers, and attaches a processor for
 * each action type. Rx processors fetch seek info, metadata and sleep-timer state on the
 * background scheduler, then map the results to state on the main scheduler. Sequential processors
 * send playback commands to the media stream and log analytics using the interactor's name and
 * extras. They return a reducer that is usually empty; some close the playbar or toggle the
 * sign-in gate. Every processor shares the single interactor created at invocation.
 */
package com.global.playbar.expanded

import com.global.core.IResourceProvider
import com.global.core.injection.SchedulersProvider
import com.global.guacamole.brand.Brand
import com.global.guacamole.messages.IMessageBus
import com.global.guacamole.mvi.MviCore
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.playbar.PlaybarAnalytics
import com.global.playbar.data.PlaybarActionType
import com.global.playbar.data.PlaybarDataFactory
import com.global.playbar.playback.MediaStreamInteractor

/**
 * The setup is itself a function of the core, so it can be passed wherever a core initialiser is
 * expected; stream identifier and brand are supplied as lambdas so they are read when called, not
 * when constructed.
 */
internal class ExpandedPlaybarPresenterSetup(
        private val playbarDataFactory: PlaybarDataFactory,
        val getStreamIdentifier: () -> StreamIdentifier<*>,
        private val getBrand: () -> Brand?,
        val messageBus: IMessageBus,
        val resourceProvider: IResourceProvider,
        val stream: MediaStreamInteractor,
        val schedulers: SchedulersProvider,
        val analytics: PlaybarAnalytics
) : (MviCore<ExpandedPlaybarState, ExpandedPlaybarIntent, ExpandedPlaybarAction>) -> Unit {

    override fun invoke(core: MviCore<ExpandedPlaybarState, ExpandedPlaybarIntent, ExpandedPlaybarAction>) {
        // Data interactor for the current stream and brand
        val interactor =
                playbarDataFactory.create(
                        getStreamIdentifier(),
                        getBrand()
                )
        // The seek updater is created from this setup and handed to the seek processor.
        val updateSeekInfo = ExpandedPlaybarUtils.createSeekUpdater(this)

        core.registerIntentResolvers(ExpandedPlaybarMiddleware.makeCore(core))

        core.applyRxProcessor(
                ExpandedPlaybarProcessors.createMetadataUpdater(this, interactor)
        )
        core.applyRxProcessor(
                ExpandedPlaybarProcessors.createSeekUpdater(this, interactor, updateSeekInfo)
        )
        // This processor and the next both react to the same GetMetadataAction, so one action
        // produces both a seek-info update and a sleep-timer update; a failed seek lookup falls
        // back to empty seek info instead of ending the stream.
        core.applyRxProcessor<ExpandedPlaybarAction.GetMetadataAction> { getMetadataAction ->
            stream
                    .getSeekInfo(interactor.controls.canSeek)
                    .onErrorReturn { ExpandedPlaybarUtils.getEmptySeekInfo() }
                    .map(ExpandedPlaybarUtils::mapSeekInfoToState)
                    .subscribeOn(schedulers.background)
                    .observeOn(schedulers.main)
        }
        core.applyRxProcessor<ExpandedPlaybarAction.GetMetadataAction> { action ->
            stream
                    .isSleepTimerActive()
                    .map(ExpandedPlaybarUtils::mapSleepTimerState)
                    .subscribeOn(schedulers.background)
                    .observeOn(schedulers.main)
        }
        core.applySequentialProcessor<ExpandedPlaybarAction.PlayAction> { action ->
            when {
                // Acts as a play/stop toggle; for any state other than playing, stopped or paused,
                // nothing is sent to the stream or analytics and only the empty reducer is
                // returned.
                stream.streamState == StreamStatus.State.PLAYING -> {
                    stream.stop(interactor.controls.canPause)
                    analytics.logStopEvent(
                            interactor.analyticsName,
                            interactor.analyticsExtras
                    )
                }
                stream.streamState == StreamStatus.State.STOPPED ||
                        stream.streamState == StreamStatus.State.PAUSED -> {
                    // The identifier is read again here, so playback uses the value current when
                    // the action runs rather than the one used to build the interactor.
                    stream.play(getStreamIdentifier(), interactor.controls.canResume)
                    analytics.logPlayEvent(
                            interactor.analyticsName,
                            interactor.analyticsExtras
                    )
                }
            }
            ExpandedPlaybarReducers.emptyReducer()
        }
        core.applySequentialProcessor<ExpandedPlaybarAction.SkipTrackAction> { action ->
            stream.skipTrack()
            analytics.logSkipEvent(interactor.analyticsName, interactor.analyticsExtras)
            ExpandedPlaybarReducers.emptyReducer()
        }
        core.applySequentialProcessor<ExpandedPlaybarAction.SeekForwardAction> { action ->
            stream.seekForward()
            // The fixed values 30 here and -10 below are passed to the seek event as they stand.
            analytics.logSeekEvent(interactor.analyticsName, interactor.analyticsExtras, 30)
            ExpandedPlaybarReducers.emptyReducer()
        }
        core.applySequentialProcessor<ExpandedPlaybarAction.SeekBackwardAction> { action ->
            stream.seekBackward()
            analytics.logSeekEvent(interactor.analyticsName, interactor.analyticsExtras, -10)
            ExpandedPlaybarReducers.emptyReducer()
        }
        // The position comes from the user's seek input and is mapped straight into state.
        core.applyRxProcessor<ExpandedPlaybarAction.UpdateSeekValues> { action ->
            stream.updateSeekInfoFromUser(action.position)
                    .map(ExpandedPlaybarUtils::mapSeekUpdateToState)
                    .subscribeOn(schedulers.background)
                    .observeOn(schedulers.main)
        }
        core.applySequentialProcessor<ExpandedPlaybarAction.InvokeButtonAction> { action ->
            when (interactor.controls.actionType) {
                PlaybarActionType.SKIP -> {
                    // When the gate is required, the gate is shown and the track is neither
                    // skipped nor logged.
                    if (stream.shouldShowSignInGate()) ExpandedPlaybarReducers.showSignInGateReducer(true)
                    else {
                        stream.skipTrack()
                        analytics.logSkipEvent(
                                interactor.analyticsName,
                                interactor.analyticsExtras
                        )
                        // The flag given to the close reducer is the negation of
                        // hasMyRadioCompliance().
                        ExpandedPlaybarReducers.closeReducer(stream.hasMyRadioCompliance().not())
                    }
                }
                PlaybarActionType.BACK_TO_LIVE -> {
                    // The brand is fetched afresh for the live stream rather than taken from the
                    // interactor.
                    stream.playLive(getBrand())
                    analytics.logBackToLiveEvent(
                            interactor.analyticsName,
                            interactor.analyticsExtras
                    )
                    ExpandedPlaybarReducers.closeReducer()
                }
                else -> ExpandedPlaybarReducers.emptyReducer()
            }
        }
        core.applySequentialProcessor<ExpandedPlaybarAction.DismissSignInGateAction> {
           ExpandedPlaybarReducers.showSignInGateReducer(false)
        }
        core.applySequentialProcessor<ExpandedPlaybarAction.UpdateStreamProgress> { action ->
            analytics.logScrubEvent(interactor.analyticsName, interactor.analyticsExtras)
            // The scrub is logged before the stream position is updated.
            stream.updateStreamFromUser(action.position)
            ExpandedPlaybarReducers.emptyReducer()
        }
        core.applySequentialProcessor<ExpandedPlaybarAction.SleepTimerAction> { action ->
            analytics.logSleepTimerOpenEvent(interactor.analyticsName, interactor.analyticsExtras)
            ExpandedPlaybarReducers.emptyReducer()
        }
        core.applySequentialProcessor<ExpandedPlaybarAction.ClosePlaybarAction> { action ->
            analytics.logCloseEvent(interactor.analyticsName, interactor.analyticsExtras)
            ExpandedPlaybarReducers.closeReducer()
        }
        core.applySequentialProcessor<ExpandedPlaybarAction.CastAction> { action ->
            analytics.logCastEvent(interactor.analyticsName, interactor.analyticsExtras)
            ExpandedPlaybarReducers.emptyReducer()
        }
    }
}
