package com.global.core.download

import com.global.guacamole.download.ShowType
import io.reactivex.functions.Consumer
import java8.util.Optional

/** Feeds the download indicators of a list until [detach]. */
interface IDownloadIndicatorViewModel {
    /** Passes each download status of the episode to onStatus on the main thread. */
    fun observe(episodeId: String, showType: ShowType, onStatus: Consumer<Optional<DownloadingStatus>>)

    fun detach()
}
