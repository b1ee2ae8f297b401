/*
 * Loads a page of items for one section and brand and pushes it to a view, while routing scroll,
 * link and item clicks to analytics and navigation. onAttach wires scroll analytics, and
 * onViewCreated builds the other streams once. In the main stream an initial trigger, which fires
 * only when nothing is loaded yet, is merged with a refresh source. Each trigger switches to the
 * latest feature path and fetches that page. Unknown types are then dropped, entries become
 * PageItemObj, and a timestamped PageState is delivered on the main scheduler. Subclasses can
 * supply refresh events and react to a finished fetch through the two open hooks.
 */
package com.global.layout.views.page

import com.global.core.injection.SchedulersProvider
import com.global.core.view.LoadingView
import com.global.corecontracts.configuration.GlobalConfigInteractor
import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.error.ErrorView
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.layout.ArticleNewsType
import com.global.guacamole.data.bff.layout.PagesApi
import com.global.guacamole.data.bff.navigation.LinkType
import com.global.guacamole.mvp.IView
import com.global.guacamole.mvp.Presenter
import com.global.guacamole.navigation.INavigator
import com.global.layout.LayoutsAnalytics
import com.global.layout.views.carousel.ItemViewType
import com.global.layout.views.carousel.ShowItem
import com.global.layout.views.carousel.SocialItem
import com.global.layout.views.carousel.StackItem
import com.global.layout.views.carousel.ViewItemPair
import com.global.navigation.MainSection
import com.global.navigation.subscribeWithNavigation
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

open class PagePresenter(
        private val section: MainSection,
        protected val api: PagesApi,
        protected val schedulers: SchedulersProvider,
        private val analytics: LayoutsAnalytics,
        protected val errorHandler: IErrorHandler,
        private val navigator: INavigator,
        private val globalConfigInteractor: GlobalConfigInteractor
) : Presenter<PagePresenter.View>() {

    /**
     * Set once the streams are subscribed, so later onViewCreated calls do nothing; for HOME it
     * stays false, so the path lookup repeats on every call.
     */
    private var dataAttached = false
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagePathObservable: Observable<String>

    override fun onAttach(view: View) {
        // Each scroll event is reported with its position and index turned into strings, and the
        // subscription ends when the view detaches.
        view.scrollEvents
                .publish { sharedScrollEvents -> sharedScrollEvents }
                .subscribeUntilDetached { event ->
                    analytics.carouselDidScroll(
                            section,
                            event.pagePosition.toString(),
                            event.itemTitle,
                            event.itemType,
                            event.itemIndex.toString()
                    )
                }
    }

    fun onViewCreated(view: View) {
        if (!dataAttached) {
            // Every path this emits starts a new fetch, and switchMapSingle drops a fetch still
            // running for an older path.
            pagePathObservable = globalConfigInteractor.featurePathObservable(section, view.brandId)

            // For HOME only the path observable is prepared; no loading, link or click streams are
            // set up.
            if(section == MainSection.HOME) {
                return
            }

            // Main stream
            val source = Observable.merge(
                // initial trigger
                Observable.just(Unit)
                        // but only if items aren't loaded yet
                        .filter { view.itemsLoaded.not() }
                        // show loading
                        .doOnNext { view.setLoading(true) },

                // getRefreshableObservable
                getRefreshableObservable(view)
            )
            .switchMap { _ ->
                pagePathObservable
                    .switchMapSingle { pagePath ->
                        api.page(pagePath)
                                .subscribeOn(schedulers.background)
                                .observeOn(schedulers.main)
                                .doOnEvent { _, _ ->
                                    view.setLoading(false)
                                    // doOnEvent fires on both success and error, so both
                                    // indicators clear either way; it runs on main because it
                                    // touches the view.
                                    stopSwipeLoading()
                                }
                                .observeOn(schedulers.background)
                    }
                    .compose(errorHandler.handleErrorsObservable(
                            { errorHandler.handleError(it, retry = { onViewCreated(view) }) },
                            { if (view.itemsLoaded.not()) view.showError() }
                    ))
            }
            .observeOn(schedulers.background)
            .map { it.pages.removeUnknownTypes() }
            .map {
                // The index counts positions after unknown types are removed, so if the second of
                // three pages is dropped, the third gets index 1.
                it.mapIndexed { index, pageItem ->
                    mapToPageItemObj(pageItem, index, pageItem.styles)
                }
            }
            .map { items -> PageState(items, System.currentTimeMillis()) }
            .observeOn(schedulers.main)
            .doOnSubscribe { view.hideError() }
            .doOnNext { view.hideError() }

            // Setting itemsLoaded after the first delivery stops later triggers from showing the
            // loading state, and later errors from showing the error view.
            source.subscribeUntilDetached {
                view.setItems(it)
                view.itemsLoaded = true
            }
            dataAttached = true

            // link clicks stream
            view.linkClick
                    .delay(300L, TimeUnit.MILLISECONDS)
                    .observeOn(schedulers.main)
                    .subscribeWithNavigation(navigator)
                    .clearOnDetached()

            // Analytics stream
            view.itemClick
                    .observeOn(schedulers.background)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .observeOn(schedulers.main)
                    .doOnNext { (data) ->
                        when (data) {
                            is StackItem -> {
                                trackStackItemClick(data, view)
                            }
                            is SocialItem -> {
                                trackSocialItemClick(data, view)
                            }
                            is ShowItem -> {
                                analytics.carouselClick(section, data.id, data.title, data.itemIndex.toString(), data.parentIndex.toString())
                            }
                            is PageItemObj -> {
                                // Banner clicks report the view's brand, using 0 when brandId is
                                // null.
                                if (data.viewType == PageItemViewType.BANNER) {
                                    val id = view.brandId
                                    analytics.scheduleBannerDidSelect(id?:0, Brand.getBrandById(id?:0).title)
                                }
                            }
                        }
                    }
                    .subscribeWithNavigation(navigator)
                    .clearOnDetached()
        }
    }

    /**
     * No-op hook called after every fetch, success or error, on the main scheduler.
     */
    open fun stopSwipeLoading() {}

    /**
     * A missing contentType is reported as ARTICLE, and the promo flag is true only for
     * STACK_PROMO items.
     */
    private fun trackStackItemClick(data: StackItem, view: View) {
        val id = data.id
        val title = data.title
        val stackIndex = data.parentIndex
        val contentType = data.contentType ?: ArticleNewsType.ARTICLE
        val currentBrand = view.brandId ?: 0
        val stackTitle = data.stackTitle
        val number = data.itemIndex

        analytics.stackItemDidSelect(
                id,
                title,
                stackIndex,
                contentType,
                currentBrand,
                data.viewType,
                stackTitle,
                number,
                data.viewType == ItemViewType.STACK_PROMO,
                section
        )
    }

    /**
     * TEXT and PHONE links report their own button events; any other link type counts as a follow
     * together with the item's socialType.
     */
    private fun trackSocialItemClick(data: SocialItem, view: View) {
        when (data.link.type) {
            LinkType.TEXT -> {
                analytics.textButtonDidSelect(view.brandId?:0)
            }
            LinkType.PHONE -> {
                analytics.phoneButtonDidSelect(view.brandId?:0)
            }
            else -> {
                analytics.followButtonDidSelect(view.brandId?:0, data.socialType)
            }
        }
    }

    /**
     * The default emits one Unit right after the initial trigger, so switchMap replaces the first
     * fetch with a second; overriding this lets refresh events re-run the fetch.
     */
    open fun getRefreshableObservable(view: View): ObservableSource<Unit> = Observable.just(Unit)

    interface View : IView, LoadingView, ErrorView {
        var itemsLoaded: Boolean
        val linkClick: Observable<PageItemObj>
        val itemClick: Observable<ViewItemPair>
        val scrollEvents: Observable<PageScrollEvent>
        val brandId: Int?
        fun setItems(pageState: PageState)
        fun setAdapter(adapter: PageAdapter)
    }

    /**
     * refreshedAt is the wall-clock millis at mapping time, so two loads of identical items still
     * give unequal states.
     */
    data class PageState(val items: List<PageItemObj>, val refreshedAt: Long)
}
