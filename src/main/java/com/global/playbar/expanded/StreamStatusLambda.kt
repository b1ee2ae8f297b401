/*
 * Handles a GetMetadataAction by watching status changes of the current stream and mapping each
 * one to a state reducer.
 */
package com.global.playbar.expanded

import com.global.playbar.data.PlaybarDataInteractor
import io.reactivex.Observable

@Suppress("LongParameterList")
internal class StreamStatusLambda(
    val subscriptions: PlaybarSubscriptions,
    val data: PlaybarDataInteractor
) : (ExpandedPlaybarAction.GetMetadataAction) -> Observable<(ExpandedPlaybarState) -> ExpandedPlaybarState> {

    override operator fun invoke(
        it: ExpandedPlaybarAction.GetMetadataAction
    ): Observable<(ExpandedPlaybarState) -> ExpandedPlaybarState> =
        subscriptions.stream.onStreamStatusChanged(subscriptions.streamIdentifier())
            .map(StreamStatusMapper(this))
            .subscribeOn(subscriptions.schedulers.background)
            .observeOn(subscriptions.schedulers.main)
}
