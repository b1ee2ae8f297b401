package com.global.playbar.expanded

import com.global.guacamole.messages.ErrorMessage
import com.global.guacamole.playback.streams.StreamStatus
import com.global.playbar.R
import com.global.playbar.data.PlaybarDataInteractor
import com.global.playbar.playback.SeekInfo
import io.reactivex.Observable
import io.reactivex.functions.Function

private typealias Reducer = (ExpandedPlaybarState) -> ExpandedPlaybarState

/** The expanded playbar's processors that live as long as the screen: metadata and stream status. */
internal object ExpandedPlaybarProcessors {

    /** Metadata with connectivity; losing the connection posts an error message for the snackbar. */
    fun createMetadataUpdater(
        setup: ExpandedPlaybarPresenterSetup,
        data: PlaybarDataInteractor
    ): (ExpandedPlaybarAction.GetMetadataAction) -> Observable<Reducer> =
        ConnectivityLambda(PlaybarSubscriptions(setup), data) {
            setup.messageBus.postMessage(ErrorMessage(setup.resourceProvider.getString(R.string.expanded_playbar_error_connection)))
        }

    /** Stream status changes; a stopped stream also clears the seek bar through [updateSeekInfo]. */
    fun createSeekUpdater(
        setup: ExpandedPlaybarPresenterSetup,
        data: PlaybarDataInteractor,
        updateSeekInfo: Function<SeekInfo, Reducer>
    ): (ExpandedPlaybarAction.GetMetadataAction) -> Observable<Reducer> = { action ->
        val subscriptions = PlaybarSubscriptions(setup)
        StreamStatusLambda(subscriptions, data)(action).mergeWith(
            subscriptions.stream.onStreamStatusChanged(subscriptions.streamIdentifier())
                .filter { it.state == StreamStatus.State.STOPPED }
                .map { updateSeekInfo.apply(SeekInfo.EMPTY) }
                .observeOn(subscriptions.schedulers.main)
        )
    }
}
