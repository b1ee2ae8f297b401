package com.global.layout.views.itemlist

import com.global.core.R
import com.global.core.injection.SchedulersProvider
import com.global.core.view.refresh.RefreshHandlable
import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.guacamole.data.bff.layout.ListsApi
import com.global.guacamole.mvp.Presenter
import com.global.guacamole.navigation.INavigator
import com.global.layout.LayoutsAnalytics
import com.global.navigation.subscribeWithNavigation
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Loads the list at the view's pageRef, again on each pull to refresh, and opens a clicked item's
 * link.
 */
class ItemListPresenter(
    val api: ListsApi,
    val schedulers: SchedulersProvider,
    val errorHandler: IErrorHandler,
    val refreshHandler: RefreshHandlable,
    private val navigator: INavigator,
    private val analytics: LayoutsAnalytics
) : Presenter<ItemListView>() {

    override fun onAttach(view: ItemListView) {
        Observable.merge(Observable.just(Unit).doOnNext { view.setLoading(true) }, refreshHandler.observable)
            .switchMapSingle(ItemsLoader(this, view))
            .subscribeUntilDetached(ItemsRenderer(view))

        view.itemClicks
            .doOnNext { analytics.listItemClick(it.listItem.id, it.listItem.title, it.position) }
            .subscribeWithNavigation(navigator)
            .clearOnDetached()
    }
}

/** Network errors: shown until the request, retried once connected, succeeds. */
internal fun itemsSuccess(root: ItemsLoader) = Consumer<Throwable> {
    root.view.showError(R.string.error_network_title, R.string.error_network_description)
}

/** Any other error is shown as a data error. */
internal fun itemsFailure(root: ItemsLoader) = Consumer<Throwable> { root.view.showError() }
