/*
 * An Rx Function usable in map, turning each SeekInfo into an updateSeekInfo state reducer.
 */
package com.global.playbar.expanded

import com.global.playbar.playback.SeekInfo
import io.reactivex.functions.Function

internal object UpdateSeekInfoMapper : Function<SeekInfo, (ExpandedPlaybarState) -> ExpandedPlaybarState> {
    override fun apply(it: SeekInfo) = ExpandedPlaybarReducers.updateSeekInfo(it)
}
