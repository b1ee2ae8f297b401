/*
 * Shows one app section as a vertical list of strips, configured entirely by the argument Bundle
 * that the two factory functions build. onAttach adds the toolbar, library, settings and optional
 * search behaviors, wires the fullscreen error view and attaches the presenter. onViewCreated then
 * sets up the RecyclerView and swipe refresh before calling presenter.onViewCreated. The presenter
 * answers through the View methods (setLoading, setItems, the error calls), and reads clicks and
 * scroll positions from the adapter-backed observables. Search queries push result fragments onto
 * the child back stack, and onBackPressed unwinds that stack.
 */
package com.global.layout.views.page

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.global.core.ContextUtils
import com.global.core.behavioral.behaviors.LibraryFragmentBehavior
import com.global.core.behavioral.behaviors.SearchFragmentBehavior
import com.global.core.behavioral.behaviors.SettingsFragmentBehavior
import com.global.core.behavioral.behaviors.ToolbarFragmentBehavior
import com.global.core.behavioral.fragment.BehaviorFragment
import com.global.core.view.refresh.RefreshBehavior
import com.global.error.AbstractErrorView
import com.global.error.FullscreenErrorViewDelegate
import com.global.error.IErrorViewDelegate
import com.global.guacamole.ui.OnBackListener
import com.global.layout.R
import com.global.layout.views.carousel.ViewItemPair
import com.global.layout.views.custom.StatefulRecyclerView
import com.global.layout.views.itemlist.ItemListFragment
import com.global.navigation.MainSection
import com.global.navigation.links.SectionLink

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class PageFragment : BehaviorFragment(), PagePresenter.View, IErrorViewDelegate, OnBackListener, KoinComponent {

    private val errorDelegate = FullscreenErrorViewDelegate()
    /**
     * Given to the adapter in configureAdapter and also fed by the RecyclerView scroll listener,
     * so both sources emit into one stream.
     */
    override val scrollEvents = PublishSubject.create<PageScrollEvent>()
    private var isInView = false
    /**
     * Can be replaced through setAdapter before the view exists. linkClick and itemClick capture
     * whichever adapter is current when they are first read, so a later swap leaves them on the
     * old one.
     */
    private var stripsAdapter = PageAdapter()
    override var itemsLoaded: Boolean = false
    /**
     * Resolved from Koin with no parameters when the fragment is constructed, not lazily.
     */
    private val refreshBehavior: RefreshBehavior = get { parametersOf() }
    private val searchBehavior by inject<SearchFragmentBehavior>()
    val subscriptions = CompositeDisposable()
    override val linkClick: Observable<PageItemObj> by lazy {
        stripsAdapter.linkClicks
    }
    override val itemClick: Observable<ViewItemPair> by lazy {
        stripsAdapter.itemClicks
    }
    /**
     * Lazy, so missing arguments, a missing key or a name MainSection.from cannot map only throw
     * at first access.
     */
    internal val section by lazy {
        arguments?.getString(SECTION_KEY)?.let(MainSection::from) ?:
        throw IllegalArgumentException("PageFragment arguments should contain a valid section name")
    }

    /**
     * getInt gives 0 for an absent key, so 0 is treated as no theme; a brand hub created without
     * themeId yields null and the plain inflater.
     */
    private val themeId by lazy { arguments?.getInt(THEME_KEY)?.takeIf { it != 0 } }

    internal val refreshable by lazy {
        arguments?.getBoolean(REFRESHABLE_KEY) ?: false
    }

    private val searchable by lazy {
        arguments?.getBoolean(SEARCHABLE_KEY) ?: false
    }

    private val isBrandHub by lazy {
        arguments?.getBoolean(BRANDHUB_KEY) ?: false
    }

    /**
     * Built on first access, which is normally the presenter.onAttach call in onAttach.
     */
    private val presenter by lazy {
        createPresenter(this)
    }

    /**
     * Read on every access; the factories store an empty string to mean show the logo.
     */
    private val title: String?
        get() = arguments?.getString(TITLE_KEY)

    companion object {
        const val SECTION_KEY = "SECTION_KEY"
        const val TITLE_KEY = "TITLE_KEY"
        const val THEME_KEY = "THEME_KEY"
        const val REFRESHABLE_KEY = "REFRESHABLE_KEY"
        const val SEARCHABLE_KEY = "SEARCHABLE_KEY"
        const val BRANDHUB_KEY = "BRANDHUB_KEY"
        // Same key brandId reads; brand hub callers can supply it through extraArguments.
        const val BRAND_ARGUMENT_KEY = "brand"
        fun create(
            link: SectionLink,
            refreshable: Boolean = false,
            searchable: Boolean = false,
            showToolbarLogo: Boolean = false
        ): Fragment =
            PageFragment().apply {
                arguments = Bundle().apply {
                    // An empty title tells the toolbar behavior to show the logo instead of the
                    // title
                    putString(TITLE_KEY,
                              if (showToolbarLogo) {
                                  ""
                              } else {
                                  link.section.title
                              })
                    putString(SECTION_KEY, link.section.name)
                    putBoolean(REFRESHABLE_KEY, refreshable)
                    putBoolean(SEARCHABLE_KEY, searchable)
                }
            }

        // Forces an empty title and turns off refresh and search. extraArguments is merged last,
        // so any matching key in it, even SECTION_KEY, overrides the values written before it.
        fun createBrandHubSection(
            link: SectionLink,
            themeId: Int? = null,
            adapter: PageAdapter? = null,
            extraArguments: Bundle? = null
        ): Fragment {
            return PageFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_KEY, "")
                    putString(SECTION_KEY, link.section.name)
                    themeId?.let {
                        putInt(THEME_KEY, it)
                    }
                    putBoolean(REFRESHABLE_KEY, false)
                    putBoolean(SEARCHABLE_KEY, false)
                    putBoolean(BRANDHUB_KEY, true)
                    extraArguments?.let { putAll(it) }
                }
            }.apply { adapter?.let { setAdapter(it) } }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        addBehavior(LibraryFragmentBehavior(R.id.my_library))
        addBehavior(SettingsFragmentBehavior(R.id.settings))
        // Only a lambda is passed, so the error_screen lookup runs when the delegate needs it, not
        // while the activity may still lack that view.
        initErrorView({ lifecycleActivity?.findViewById(R.id.error_screen) })
        presenter.onAttach(this)
        if (!isBrandHub) {
            // displayLogo is true when the title is null or empty, which matches the empty string
            // the factories write for logo mode.
            addBehavior(ToolbarFragmentBehavior(R.id.toolbar, displayLogo = title.isNullOrEmpty()))
        }
        if (searchable) {
            addSearchBehavior()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a themeId, the layout is inflated through a themed inflater, so the strip views
        // pick up that theme.
        val brandedInflater = themeId?.let { ContextUtils.createThemedLayoutInflater(inflater.context, inflater, it) } ?: inflater
        return brandedInflater.inflate(R.layout.film_strip_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshBehavior.onViewCreated(view, savedInstanceState)
        configureAdapter()
        title?.let { setActionBarTitle(it) }
        // Swipe refresh works only when the REFRESHABLE flag was set; it defaults to false.
        requireView().findViewById<View>(R.id.swipe_refresh).isEnabled = refreshable
        // The search handler checks this flag, so child fragment transactions only run while a
        // view exists. onDestroyView clears it.
        isInView = true
        presenter.onViewCreated(this)
    }

    override fun onDetach() {
        super.onDetach()
        presenter.onDetach(this)
        // clear disposes the search subscription made in onAttach but keeps the container usable,
        // so a later attach can add a new one.
        subscriptions.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchBehavior.closeSearch()
        isInView = false
    }

    private fun configureAdapter() {
        stripsAdapter.scrollEvents = scrollEvents
        requireView().findViewById<StatefulRecyclerView>(R.id.film_strip)?.apply {
            adapter = stripsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The mapper reads title and name from the adapter entry at the reported position as a
            // PageViewType; the last field is always 0.
            addOnScrollListener(createListenerForScrollEvents(scrollEvents) {
                PageScrollEvent(
                    pagePosition = it,
                    itemTitle = (stripsAdapter.data[it] as PageViewType).title,
                    itemType = (stripsAdapter.data[it] as PageViewType).name,
                    0)
            })
        }
    }

    override fun setLoading(isLoading: Boolean) {

        requireView().findViewById<View>(R.id.loading_view).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun setItems(pageState: PagePresenter.PageState) {

        // Only rebuilds when refreshedAt changes, so a state with the same timestamp is ignored
        // even if its items differ. Non-PageItemObj entries keep their order and the new items are
        // appended: data [header, a, b] with items [c] becomes [header, c].
        if (pageState.refreshedAt != stripsAdapter.refreshedAt) {
            stripsAdapter.refreshedAt = pageState.refreshedAt
            stripsAdapter.data = stripsAdapter.data.filterNot { it is PageItemObj }.toMutableList().apply {
                addAll(pageState.items)
            }
            stripsAdapter.notifyDataSetChanged()
        }
    }

    override fun setAdapter(adapter: PageAdapter) {
        stripsAdapter = adapter
    }

    /**
     * Returns 0 rather than null when arguments exist without a brand; null only when there are no
     * arguments.
     */
    override val brandId: Int?
        get() = arguments?.getInt("brand")

    /**
     * Search gets the first chance; the child back stack is only consulted when search does not
     * consume the press.
     */
    override fun onBackPressed(): Boolean =
        searchBehavior.onBackPressed(this) || backPressHandledByFragment()

    override fun hideError() {
        errorDelegate.hideError()
    }

    override fun initErrorView(viewProvider: () -> AbstractErrorView?, doOnError: () -> Unit) {
        errorDelegate.initErrorView(viewProvider, doOnError)
    }

    override fun showDataError() {
        errorDelegate.showDataError()
    }

    override fun showError(titleRes: Int, descriptionRes: Int) {
        errorDelegate.showError(titleRes, descriptionRes)
    }

    override fun showNetworkError() {
        errorDelegate.showNetworkError()
    }

    private fun resetToolbar() {
        title?.let { setActionBarTitle(it) }
        setBackButton(false)
    }

    private fun addSearchBehavior() {
        addBehavior(searchBehavior)
        // Empty queries are dropped. map is used only for side effects. Each query shows the back
        // button and, while in view, replaces search_results with a new search list that is added
        // to the back stack.
        searchBehavior.searchTextObservable?.filter { it.isNotEmpty() }?.map { queryText ->
            setBackButton(true)
            // Show the results for the query in the child container
            if (isInView) {
                childFragmentManager
                        .beginTransaction()
                        .replace(R.id.search_results, ItemListFragment.createSearch(queryText))
                        .addToBackStack(null)
                        .commit()
            }
        }?.subscribe()?.let(subscriptions::add)
    }

    private fun backPressHandledByFragment(): Boolean {
        var backPressHandled = false
        // With an empty child back stack, nothing is done and false is returned, so the press
        // falls through to the host.
        if (childFragmentManager.backStackEntryCount > 0) {
            resetToolbar()
            // The toolbar is reset even when the state is saved, but then nothing is popped and
            // false is returned.
            if (!childFragmentManager.isStateSaved) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every child entry at once, so all
                // stacked searches close together.
                backPressHandled = childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                setBackButton(childFragmentManager.backStackEntryCount != 0)
            }
        }
        return backPressHandled
    }
}
