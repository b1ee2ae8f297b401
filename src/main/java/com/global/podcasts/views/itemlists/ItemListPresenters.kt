/*
 * Converts podcast items and downloaded-show summaries into ListItem rows and drives the downloads
 * library list. On attach, LibraryPresenter streams podcast download summaries into the view,
 * showing an empty state when there are none. Each click is recorded in analytics before it opens
 * the show's downloads screen, and both subscriptions end when the view detaches.
 */
package com.global.podcasts.views.itemlists

import com.global.core.injection.SchedulersProvider
import com.global.db.RadioEpisodeDownloadDao
import com.global.db.ShowDownloadsSummary
import com.global.guacamole.data.bff.layout.ItemStyleType
import com.global.guacamole.data.bff.navigation.Link
import com.global.guacamole.data.bff.navigation.LinkType
import com.global.guacamole.data.bff.podcasts.PodcastItem
import com.global.guacamole.download.ShowType
import com.global.guacamole.mvp.Presenter
import com.global.guacamole.types.Logger
import com.global.layout.views.itemlist.ItemListView
import com.global.layout.views.itemlist.ListItem
import com.global.podcasts.PodcastsAnalytics
import com.global.podcasts.R

private const val SEARCH_DEBOUNCE = 300L

/**
 * The author fills two ListItem fields. The key prefixes the position, so id "abc" at index 2
 * becomes "2_abc", and repeated ids still get distinct keys.
 */
fun mapToListItem(podcastItem: PodcastItem, index: Int): ListItem {
    return ListItem(
        podcastItem.id,
        podcastItem.title,
        podcastItem.author,
        podcastItem.author,
        podcastItem.imageUrl,
        "${index}_${podcastItem.id}",
        podcastItem.link,
        podcastItem.styles
    )
}

/**
 * A null author becomes "" in the first author slot and falls back to brand in the second. The key
 * uses title rather than showId. The link always points at the show as a podcast, and the style is
 * always NONE.
 */
private fun mapToListItem(summary: ShowDownloadsSummary, index: Int): ListItem {
    return ListItem(
        summary.showId,
        summary.title,
        summary.author ?: "",
        summary.author ?: summary.brand,
        summary.episodeImage,
        "${index}_${summary.title}",
        Link(summary.showId, LinkType.PODCAST),
        mutableListOf(ItemStyleType.NONE)
    )
}

class LibraryPresenter(
        private val downloadDao: RadioEpisodeDownloadDao,
        private val schedulers: SchedulersProvider,
        private val analytics: PodcastsAnalytics,
        private val libraryItemDetailsActivityLauncher: LibraryItemDetailsActivityLauncher
) : Presenter<ItemListView>() {

    private val LOG: Logger = Logger.FACTORY.create(LibraryPresenter::class.java)

    override fun onAttach(view: ItemListView)
    {
        view.setLoading(true)
        // The flowable emits again whenever the summaries change. Each emission rebuilds the whole
        // list with indexes starting from 0 and replaces the view's items.
        downloadDao.loadShowDownloadsSummaryAsFlowable(ShowType.PODCAST)
                .toObservable()
                .subscribeOn(schedulers.background)
                .observeOn(schedulers.main)
                .subscribeUntilDetached { list ->
                    val listItems = list.mapIndexed { index, summary -> mapToListItem(summary, index) }
                    view.setItems(listItems)
                    if (listItems.isEmpty()) {
                        view.showEmpty(R.string.my_library_podcasts_no_items, R.drawable.ic_download_start)
                    }
                    view.setLoading(false)
                }

        // doOnNext records the analytics click before map and subscribe open the downloads screen.
        // Stream errors are only logged, and clearOnDetached disposes the subscription on detach.
        view.itemClicks
                .doOnNext { data -> analytics.myLibraryListItemClick(data.listItem.id, data.listItem.title) }
                .map { clickedItem -> clickedItem.listItem }
                .subscribe({ listItem -> libraryItemDetailsActivityLauncher.showPodcastDownloads(listItem.id, listItem.title, listItem.showAuthor, listItem.imageUrl) },
                        { e -> LOG.e("Unable to handle navigation request: ${e.message}") }).clearOnDetached()
    }
}
