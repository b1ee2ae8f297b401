/*
 * Extends PagePresenter so that page reloads are driven by an injected RefreshHandlable. The
 * handler's observable becomes the refresh trigger, and the swipe-loading state is cleared on the
 * handler rather than on the view. All other collaborators pass straight through to the base
 * presenter.
 */
package com.global.layout.views.page

import com.global.core.injection.SchedulersProvider
import com.global.core.view.refresh.RefreshHandlable
import com.global.corecontracts.configuration.GlobalConfigInteractor
import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.guacamole.data.bff.layout.PagesApi
import com.global.guacamole.navigation.INavigator
import com.global.layout.LayoutsAnalytics
import com.global.navigation.MainSection

import io.reactivex.ObservableSource

/**
 * Page presenter whose content is reloaded whenever the given refresh handler emits.
 */
class RefreshablePagePresenter
constructor(
    section: MainSection, api: PagesApi, schedulers: SchedulersProvider, analytics: LayoutsAnalytics,
    errorHandler: IErrorHandler, navigator: INavigator, globalConfigInteractor: GlobalConfigInteractor,
    private val refreshHandler: RefreshHandlable
) : PagePresenter(section, api, schedulers, analytics, errorHandler, navigator, globalConfigInteractor) {

    // doOnNext runs before the base presenter's subscriber sees the emission, so the view is
    // already out of loading when the reload starts.
    override fun getRefreshableObservable(view: PagePresenter.View): ObservableSource<Unit> {
        // Each refresh clears the view's loading state
        return refreshHandler.observable.doOnNext { view.setLoading(false) }
    }

    // This resets the handler's own loading flag, not the view's, which stops the swipe indicator
    // that the handler owns.
    override fun stopSwipeLoading() {
        refreshHandler.setLoading(false)
    }

}
