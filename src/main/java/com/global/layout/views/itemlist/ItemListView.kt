package com.global.layout.views.itemlist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.global.core.view.LoadingView
import com.global.error.ErrorView
import com.global.guacamole.mvp.IView
import io.reactivex.Observable

/** What an item list is built from, and how its rows are styled. */
enum class ItemListTypes {
    PAGE,
    SEARCH,
    LIBRARY,
    LIBRARY_PAGE
}

interface ItemListView : IView, LoadingView, ErrorView {
    /** The path of a PAGE list, or the query of a SEARCH list. */
    val pageRef: String
    val itemClicks: Observable<ClickedListItemData>
    fun setItems(items: List<ListItem>)
    fun setTitle(title: String)
    fun showEmpty(@StringRes text: Int, @DrawableRes image: Int)
}
