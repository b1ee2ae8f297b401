/*
 * Loads the page items for the view's pageRef each time it is applied, acting as a Function from a
 * Unit trigger to a Single. The request runs on the presenter's background scheduler and its
 * result is observed on main. doOnEvent fires on success and on error alike, so the view's and the
 * refresh handler's loading indicators are cleared either way. Only after that does the error
 * handler route the outcome to itemsSuccess or itemsFailure.
 */
package com.global.layout.views.itemlist

import com.global.guacamole.data.bff.layout.PageItem
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class ItemsLoader constructor(
    private val presenter: ItemListPresenter,
    val view: ItemListView
) : Function<Unit, SingleSource<out PageItem>> {

    override fun apply(it: Unit): SingleSource<out PageItem> =
        presenter.api.items(view.pageRef)
            .subscribeOn(presenter.schedulers.background)
            .observeOn(presenter.schedulers.main)
            .doOnEvent { _, _ ->
                view.setLoading(false)
                presenter.refreshHandler.setLoading(false)
            }
            .compose(presenter.errorHandler.handleErrorsSingle(
                itemsSuccess(root = this),
                itemsFailure(root = this)
            ))
}
