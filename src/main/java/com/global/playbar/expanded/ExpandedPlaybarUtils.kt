/*
 * Turns stream values into state reducers by passing them to the mapper objects: seek info through
 * SeekInfoMapper or UpdateSeekInfoMapper, and sleep-timer activity through SleepTimerMapper.
 */
package com.global.playbar.expanded

import com.global.playbar.playback.SeekInfo
import io.reactivex.functions.Function

/** Mappers from the stream interactor's values to expanded playbar reducers. */
internal object ExpandedPlaybarUtils {

    fun createSeekUpdater(setup: ExpandedPlaybarPresenterSetup): Function<SeekInfo, (ExpandedPlaybarState) -> ExpandedPlaybarState> =
        SeekInfoMapper

    fun getEmptySeekInfo(): SeekInfo = SeekInfo.EMPTY

    fun mapSeekInfoToState(seekInfo: SeekInfo) = SeekInfoMapper.apply(seekInfo)

    /**
     * Differs from mapSeekInfoToState only in the mapper it applies.
     */
    fun mapSeekUpdateToState(seekInfo: SeekInfo) = UpdateSeekInfoMapper.apply(seekInfo)

    fun mapSleepTimerState(isActive: Boolean) = SleepTimerMapper.apply(isActive)
}
