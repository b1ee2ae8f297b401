package com.global.podcasts.playback.playbar

import com.global.guacamole.playback.playbar.ILegacyPlaybarStrategy
import com.global.guacamole.playback.service.IStreamObservable
import javax.inject.Inject

/** The playbar of one podcast episode follows its stream's status changes only. */
class ExtendedPlaybarStrategy @Inject constructor(override val streamObservable: IStreamObservable) : ILegacyPlaybarStrategy
