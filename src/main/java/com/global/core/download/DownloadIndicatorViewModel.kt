/*
 * Subscribes to the download status of each episode asked for, loading it on the background
 * scheduler and delivering it on the main thread, until detach drops every subscription.
 */
package com.global.core.download

import com.global.core.injection.SchedulersProvider
import com.global.guacamole.download.ShowType
import com.global.guacamole.playback.download.models.IDownloadsModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java8.util.Optional
import javax.inject.Inject

class DownloadIndicatorViewModel @Inject constructor(
    private val downloadsModel: IDownloadsModel,
    private val schedulers: SchedulersProvider
) : IDownloadIndicatorViewModel {

    private val subscriptions = CompositeDisposable()

    override fun observe(episodeId: String, showType: ShowType, onStatus: Consumer<Optional<DownloadingStatus>>) {
        // Errors go to an empty consumer, so the subscription ends without notifying onStatus.
        subscriptions.add(
            downloadsModel.getDownloadStatus(episodeId, showType)
                .subscribeOn(schedulers.background)
                .observeOn(schedulers.main)
                .subscribe(onStatus, Consumer {})
        )
    }

    /**
     * clear leaves the container usable, so observe works again after detach.
     */
    override fun detach() = subscriptions.clear()
}
