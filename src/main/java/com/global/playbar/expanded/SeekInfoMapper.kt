/*
 * Turns each SeekInfo value into the state reducer built by
 * ExpandedPlaybarReducers.updateSeekInfo.
 */
package com.global.playbar.expanded

import com.global.playbar.playback.SeekInfo
import io.reactivex.functions.Function

internal object SeekInfoMapper : Function<SeekInfo, (ExpandedPlaybarState) -> ExpandedPlaybarState> {
    override fun apply(it: SeekInfo) = ExpandedPlaybarReducers.updateSeekInfo(it)
}
