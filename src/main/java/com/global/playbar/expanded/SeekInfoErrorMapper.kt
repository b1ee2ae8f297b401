/*
 * Turns any throwable into SeekInfo.EMPTY, ignoring the error's type and message.
 */
package com.global.playbar.expanded

import com.global.playbar.playback.SeekInfo
import io.reactivex.functions.Function

internal object SeekInfoErrorMapper : Function<Throwable, SeekInfo> {
    override fun apply(it: Throwable): SeekInfo = SeekInfo.EMPTY
}
