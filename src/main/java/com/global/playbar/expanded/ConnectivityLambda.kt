/*
 * Handles a GetMetadataAction by logging an open event, then streaming reducers built from
 * connectivity, playback origin and metadata, and it passes itself so the combiner and error
 * mapper can reach its callback and controls.
 */
package com.global.playbar.expanded

import com.global.playbar.data.PlaybarDataInteractor
import io.reactivex.Observable

@Suppress("LongParameterList")
internal class ConnectivityLambda(
    val subscriptions: PlaybarSubscriptions,
    val data: PlaybarDataInteractor,
    val openSnackBar: () -> Unit
) : (ExpandedPlaybarAction.GetMetadataAction) -> Observable<(ExpandedPlaybarState) -> ExpandedPlaybarState> {

    override operator fun invoke(it: ExpandedPlaybarAction.GetMetadataAction): Observable<(ExpandedPlaybarState) -> ExpandedPlaybarState> {
        // Logged once per invocation, before anything is subscribed.
        subscriptions.analytics.logOpenEvent(
                data.analyticsName,
                data.analyticsExtras
        )

        // Emits only after all three sources have emitted once, then again on any later change;
        // work runs on the background scheduler and results arrive on main.
        return Observable.combineLatest(
                subscriptions.stream.connectivityChanged,
                data.playbackOrigin,
                data.metadata.onErrorReturn(MetadataErrorMapper(this)),
                ConnectivityCombiner(this)
        ).subscribeOn(subscriptions.schedulers.background).observeOn(subscriptions.schedulers.main)
    }
}
