/*
 * View holders for the show detail list. Each one inflates its own layout and binds a
 * ShowAdapterItem, ignoring item types it does not handle. User actions go out through subjects
 * passed in by the adapter. The episode holder keeps per-row subscriptions that it clears on each
 * bind and on recycle, so a reused row stops following its previous episode.
 */
package com.global.podcasts.views.showdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.global.core.download.IDownloadIndicatorViewModel
import com.global.guacamole.download.DownloadState
import com.global.guacamole.download.ShowType
import com.global.guacamole.playback.IEpisodeProgressbarViewModel
import com.global.podcasts.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class ShowViewHolder(parent: ViewGroup, @LayoutRes layout: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {

    /**
     * Generic so one call site can bind any row; each subclass checks the item type itself.
     */
    abstract fun <T : ShowAdapterItem> bind(item: T)

    /**
     * Holders without subscriptions have nothing to release.
     */
    open fun onViewRecycled() {}
}

class ShowChipsViewHolder(parent: ViewGroup, private val chipsClicks: PublishSubject<ChipItem>) :
    ShowViewHolder(parent, R.layout.view_show_detail_chips) {

    override fun <T : ShowAdapterItem> bind(item: T) {
        if (item is ChipListItem) {
            val group = itemView.findViewById<ChipGroup>(R.id.show_chips)
            // Removes chips from an earlier bind so a reused row does not stack them.
            group.removeAllViews()
            item.chips.forEach { chipItem ->
                group.addView(Chip(group.context).apply {
                    text = chipItem.name
                    setOnClickListener { chipsClicks.onNext(chipItem) }
                })
            }
        }
    }
}

class EpisodeViewHolder(
    parent: ViewGroup,
    private val playClicks: PublishSubject<EpisodeItem>,
    private val downloadClicks: PublishSubject<EpisodeDownload>,
    private val detailClicks: PublishSubject<EpisodeInfo>,
    private val playingSubject: BehaviorSubject<String>,
    private val indicatorViewModel: IDownloadIndicatorViewModel,
    private val episodeProgressbarViewModel: IEpisodeProgressbarViewModel
) : ShowViewHolder(parent, R.layout.view_show_detail_episode) {

    private val subscriptions = CompositeDisposable()
    /**
     * The download state the button reports on click. It is reset on bind so a reused row does not
     * send the previous episode's state.
     */
    private var downloadState = DownloadState.NONE

    override fun <T : ShowAdapterItem> bind(item: T) {
        if (item !is EpisodeItem) return
        subscriptions.clear()
        downloadState = DownloadState.NONE
        val title = itemView.findViewById<TextView>(R.id.episode_title)
        val progress = itemView.findViewById<ProgressBar>(R.id.episode_progress)
        val download = itemView.findViewById<ImageButton>(R.id.episode_download)
        title.text = item.title
        itemView.findViewById<TextView>(R.id.episode_meta).text = item.meta
        itemView.setOnClickListener { detailClicks.onNext(EpisodeInfo(item.id, item.link)) }
        itemView.findViewById<View>(R.id.episode_play).setOnClickListener { playClicks.onNext(item) }
        download.setOnClickListener { downloadClicks.onNext(EpisodeDownload(item.id, downloadState)) }
        // A status with no value counts as NONE, and a DONE download shows the button as
        // activated.
        indicatorViewModel.observe(item.id, ShowType.PODCAST, Consumer { status ->
            downloadState = status.map { it.downloadState }.orElse(DownloadState.NONE)
            download.isActivated = downloadState == DownloadState.DONE
        })
        // playingSubject is a BehaviorSubject, so the row is marked selected at once when its id
        // is the one playing.
        subscriptions.add(playingSubject.subscribe { itemView.isSelected = it == item.id })
        // The empty error consumer drops progress failures and leaves the bar as it was.
        subscriptions.add(episodeProgressbarViewModel.getProgress(item.id).subscribe({
            // Max is set before progress so the new position is not clamped to the previous max.
            progress.max = it.duration.toInt()
            progress.progress = it.position.toInt()
        }, {}))
    }

    override fun onViewRecycled() = subscriptions.clear()
}

class ErrorViewHolder(parent: ViewGroup) : ShowViewHolder(parent, R.layout.view_show_detail_error) {
    /**
     * Error rows have nothing to bind.
     */
    override fun <T : ShowAdapterItem> bind(item: T) {}
}
