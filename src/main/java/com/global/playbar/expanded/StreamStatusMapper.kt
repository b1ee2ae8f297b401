/*
 * Builds a reducer from a stream status's state, the label the stream gives that state, and
 * whether controls can cast, read through the owner.
 */
package com.global.playbar.expanded

import com.global.guacamole.playback.streams.StreamStatus
import io.reactivex.functions.Function

@Suppress("LongParameterList")
internal class StreamStatusMapper(val owner: StreamStatusLambda) : Function<StreamStatus, (ExpandedPlaybarState) -> ExpandedPlaybarState> {
    override fun apply(status: StreamStatus): (ExpandedPlaybarState) -> ExpandedPlaybarState {
        return ExpandedPlaybarReducers.updateState(status.state, owner.subscriptions.stream.getLabelStatus(status.state), owner.data.controls.canCast)
    }
}
