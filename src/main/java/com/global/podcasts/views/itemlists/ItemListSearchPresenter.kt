/*
 * Runs one search when the view attaches, using the view's pageRef as the query, then shows the
 * results or an error. Item clicks are logged to analytics and then navigated. Both subscriptions
 * are cleared on detach, so a new attach searches again.
 */
package com.global.podcasts.views.itemlists

import com.global.core.R
import com.global.core.injection.SchedulersProvider
import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.guacamole.data.bff.podcasts.PodcastItem
import com.global.guacamole.mvp.Presenter
import com.global.guacamole.navigation.INavigator
import com.global.layout.LayoutsAnalytics
import com.global.layout.views.itemlist.ItemListView
import com.global.navigation.subscribeWithNavigation
import com.global.podcasts.api.IPodcastsRepo
import io.reactivex.functions.Consumer
import com.global.podcasts.R as PodcastsR

/** Lists the podcasts found for the view's query (its pageRef) and opens a clicked one. */
class ItemListSearchPresenter(
    private val podcastsRepo: IPodcastsRepo,
    private val schedulers: SchedulersProvider,
    private val errorHandler: IErrorHandler,
    private val navigator: INavigator,
    private val analytics: LayoutsAnalytics
) : Presenter<ItemListView>() {

    override fun onAttach(view: ItemListView) {
        view.setLoading(true)
        podcastsRepo.searchPodcasts(view.pageRef)
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .doOnEvent { _, _ -> view.setLoading(false) }
            .compose(errorHandler.handleErrorsSingle<List<PodcastItem>>(
                Consumer { view.showError(R.string.error_network_title, R.string.error_network_description) },
                Consumer { view.showError() }))
            .subscribe({ items ->
                view.hideError()
                view.setItems(items.mapIndexed { index, item -> mapToListItem(item, index) })
                // An empty result still sets an empty list, then shows the no-results state over
                // it.
                if (items.isEmpty()) view.showEmpty(PodcastsR.string.podcasts_search_no_results, android.R.drawable.ic_menu_search)
            }, {})
            .clearOnDetached()

        view.itemClicks
            .doOnNext { analytics.listItemClick(it.listItem.id, it.listItem.title, it.position) }
            .subscribeWithNavigation(navigator)
            .clearOnDetached()
    }
}
