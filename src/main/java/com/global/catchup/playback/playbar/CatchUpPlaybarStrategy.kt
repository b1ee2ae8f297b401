package com.global.catchup.playback.playbar

import com.global.guacamole.playback.playbar.ILegacyPlaybarStrategy
import com.global.guacamole.playback.service.IStreamObservable
import javax.inject.Inject

/** The playbar of one catch-up episode follows its stream's status changes only. */
class CatchUpPlaybarStrategy @Inject constructor(override val streamObservable: IStreamObservable) : ILegacyPlaybarStrategy
