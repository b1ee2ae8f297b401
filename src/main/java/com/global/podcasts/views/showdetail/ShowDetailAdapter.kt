/*
 * Feeds a RecyclerView with a mixed list of show detail rows, choosing each row's view holder from
 * the item's type number and binding the item at that position. Click and state streams are Rx
 * subjects owned here and handed to holders when they are created, so outside code subscribes once
 * on the adapter instead of once per row. set swaps in a whole new list and redraws every row.
 */
package com.global.podcasts.views.showdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.global.core.download.IDownloadIndicatorViewModel
import com.global.guacamole.playback.EpisodePositionProgress
import com.global.guacamole.playback.IEpisodeProgressbarViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ShowDetailAdapter(
        var adapterItems: List<ShowAdapterItem>,
        private val indicatorViewModel: IDownloadIndicatorViewModel,
        private val episodeProgressbarViewModel: IEpisodeProgressbarViewModel) : RecyclerView.Adapter<ShowViewHolder>() {

    /**
     * PublishSubjects pass events only to current subscribers, so clicks made before anyone
     * subscribes are lost.
     */
    val playClicks = PublishSubject.create<EpisodeItem>()
    val downloadClicks = PublishSubject.create<EpisodeDownload>()
    val detailClicks = PublishSubject.create<EpisodeInfo>()
    val subscribeClicks = PublishSubject.create<String>()
    val chipsClicks = PublishSubject.create<ChipItem>()
    /**
     * BehaviorSubject keeps its latest value and gives it to each new subscriber.
     */
    val playingSubject = BehaviorSubject.create<String>()
    val detailProgress = BehaviorSubject.create<List<EpisodePositionProgress>>()

    fun set(items: List<ShowAdapterItem>) {
        adapterItems = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowViewHolder {
        // The type numbers are 0 for the header, 1 for chips, 2 for an episode (EpisodeItem) and 3
        // for an error; any other number throws.
        return when (viewType) {
            0 -> ShowHeaderViewHolder(parent, subscribeClicks)
            1 -> ShowChipsViewHolder(parent, chipsClicks)
            2 -> EpisodeViewHolder(parent, playClicks, downloadClicks, detailClicks,
                    playingSubject, indicatorViewModel, episodeProgressbarViewModel)
            3 -> ErrorViewHolder(parent)
            else -> throw NotImplementedError()
        }
    }

    override fun onBindViewHolder(viewHolder: ShowViewHolder, position: Int) {
        viewHolder.bind(adapterItems[position])
    }

    override fun getItemViewType(position: Int): Int {
        return adapterItems[position].type
    }

    override fun getItemCount(): Int = adapterItems.size

    /**
     * Only episode holders get the recycle call.
     */
    override fun onViewRecycled(holder: ShowViewHolder) {
        if (holder is EpisodeViewHolder) {
            holder.onViewRecycled()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The indicator view model is detached once the adapter leaves its RecyclerView.
        indicatorViewModel.detach()
    }
}
