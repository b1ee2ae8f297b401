/*
 * Puts a search action in the fragment's options menu that expands into a SearchView, and pushes
 * each submitted query to a subject that callers watch through the read-only observable.
 * closeSearch and onBackPressed collapse the menu item kept when the menu was created, so both do
 * nothing until the menu exists.
 */
package com.global.core.behavioral.behaviors

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.global.core.SearchController
import com.global.core.behavioral.fragment.IFragmentBehavior
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Adds a collapsible search field to the options menu. Each submitted query is emitted by
 * [searchTextObservable].
 */
class SearchFragmentBehavior : IFragmentBehavior, SearchController {

    /**
     * A PublishSubject replays nothing, so a subscriber gets only the queries submitted after it
     * subscribed.
     */
    private val searchText = PublishSubject.create<String>()
    val searchTextObservable: Observable<String> = searchText
    private var searchItem: MenuItem? = null

    override fun onCreateOptionsMenu(fragment: Fragment, menu: Menu, inflater: MenuInflater) {
        val searchView = SearchView(fragment.requireContext())
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchText.onNext(query)
                searchView.clearFocus()
                // True tells the SearchView that the submit has been handled.
                return true
            }

            // Returning false leaves typing to the SearchView, so only submits reach subscribers.
            override fun onQueryTextChange(newText: String) = false
        })
        searchItem = menu.add(android.R.string.search_go)
            .setIcon(android.R.drawable.ic_menu_search)
            .setActionView(searchView)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
    }

    fun closeSearch() {
        searchItem?.collapseActionView()
    }

    /**
     * Collapses the search field if it is open; returns whether it was.
     */
    fun onBackPressed(fragment: Fragment): Boolean =
        searchItem?.takeIf { it.isActionViewExpanded }?.collapseActionView() ?: false
}
