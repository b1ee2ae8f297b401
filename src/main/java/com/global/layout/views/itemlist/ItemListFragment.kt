/*
 * Shows a list screen whose content and behaviour come from a presenter picked by the list type in
 * the fragment arguments. create and its helpers pack the type name and a page reference into
 * those arguments, and the fragment reads them lazily. Once the view is built, the fragment wires
 * the adapter and error view and then attaches the presenter. The presenter drives the screen
 * through the ItemListView methods and is detached before the view is destroyed. Taps from view
 * holders go into a subject that the presenter reads as itemClicks.
 */
package com.global.layout.views.itemlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.core.behavioral.fragment.BehaviorFragment
import com.global.core.view.refresh.RefreshBehavior
import com.global.error.FullscreenErrorViewDelegate
import com.global.guacamole.mvp.Presenter
import com.global.layout.R
import com.global.layout.views.RecyclerListAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * A list of items of one [ItemListTypes], driven by the presenter Koin gives for that type. Only
 * PAGE lists can be pulled to refresh.
 */
class ItemListFragment : BehaviorFragment(), ItemListView {

    /**
     * Throws if the arguments lack a type or name an unknown one, so the fragment must be made
     * through create.
     */
    private val type by lazy { ItemListTypes.valueOf(requireArguments().getString(TYPE_KEY)!!) }
    /**
     * Empty when unset. For SEARCH lists this holds the query passed to createSearch.
     */
    override val pageRef: String
        get() = arguments?.getString(PAGE_REF_KEY).orEmpty()
    /**
     * View holders push taps here. The subject is exposed only as an Observable, so the presenter
     * can read taps but not emit them.
     */
    private val clicks = PublishSubject.create<ClickedListItemData>()
    override val itemClicks: Observable<ClickedListItemData> = clicks
    private val adapter by lazy { Adapter() }
    /**
     * Resolved on first use, after the arguments are set, with the list type as the Koin
     * parameter. A different type can therefore get a different presenter.
     */
    private val presenter by lazy { get<Presenter<ItemListView>> { parametersOf(type) } }
    private val refreshBehavior: RefreshBehavior by lazy { get<RefreshBehavior> { parametersOf() } }
    private val errorDelegate = FullscreenErrorViewDelegate()

    companion object {
        const val TYPE_KEY = "TYPE_KEY"
        const val PAGE_REF_KEY = "PAGE_REF_KEY"

        fun create(type: ItemListTypes, pageRef: String = ""): Fragment =
            ItemListFragment().apply { arguments = arguments(type, pageRef) }

        fun createSearch(query: String) = create(ItemListTypes.SEARCH, query)

        // The same bundle create makes for a LIBRARY list with an empty page reference, for use
        // when a host activity builds the fragment.
        fun argumentsForLibraryItemsActivity() = arguments(ItemListTypes.LIBRARY, "")

        private fun arguments(type: ItemListTypes, pageRef: String) =
            bundleOf(TYPE_KEY to type.name, PAGE_REF_KEY to pageRef)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.item_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshBehavior.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.swipe_refresh).isEnabled = type == ItemListTypes.PAGE
        view.findViewById<RecyclerView>(R.id.item_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ItemListFragment.adapter
        }
        errorDelegate.initErrorView({ this.view?.findViewById(R.id.error_screen) })
        // Attached last, so that the presenter's first calls find the adapter and views in place.
        presenter.onAttach(this)
    }

    override fun onDestroyView() {
        // Detached before the view is torn down, so the presenter stops driving it first.
        presenter.onDetach(this)
        super.onDestroyView()
    }

    override fun setLoading(isLoading: Boolean) {
        // Uses view?, so calls that arrive with no view do nothing.
        view?.findViewById<View>(R.id.loading_view)?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun setItems(items: List<ListItem>) {
        // Hides any message left by an earlier showEmpty before the new items appear.
        view?.findViewById<View>(R.id.empty_view)?.visibility = View.GONE
        adapter.set(items)
    }

    override fun setTitle(title: String) {
        // An empty title leaves the current action bar title unchanged.
        if (title.isNotEmpty()) setActionBarTitle(title)
    }

    /**
     * text and image are resource IDs, and the image is drawn above the text.
     */
    override fun showEmpty(text: Int, image: Int) {
        view?.findViewById<TextView>(R.id.empty_view)?.apply {
            setText(text)
            setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0)
            visibility = View.VISIBLE
        }
    }

    override fun showError(titleRes: Int, descriptionRes: Int) = errorDelegate.showError(titleRes, descriptionRes)

    override fun hideError() = errorDelegate.hideError()

    private inner class Adapter : RecyclerListAdapter<ItemViewHolder, ListItem>() {
        // Each holder gets the shared click subject and the list type, so its taps reach
        // itemClicks.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(parent, clicks, type)

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(get(position), position)
    }
}
