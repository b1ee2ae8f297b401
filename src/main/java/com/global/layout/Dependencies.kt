/*
 * Koin module that registers the layout feature's dependencies, mostly as shared singletons. The
 * two page presenters are factories instead, so each request builds a new instance for the given
 * MainSection. Both presenters read the pages part of the shared Api singleton.
 */
package com.global.layout

import com.global.core.injection.SchedulersProvider
import com.global.layout.api.Api
import com.global.layout.views.carousel.ViewItemPair
import com.global.layout.views.itemlist.ClickedListItemData
import com.global.layout.views.itemlist.ListItemDataMapper
import com.global.layout.views.page.AdditionalLinkMapper
import com.global.layout.views.page.PageItemObj
import com.global.layout.views.page.PagePresenter
import com.global.layout.views.page.RefreshablePagePresenter
import com.global.layout.views.page.ViewItemPairLinkMapper
import com.global.navigation.LinkMapper
import com.global.navigation.MainSection
import org.koin.core.qualifier.named
import org.koin.dsl.module

val layoutModule = module {
	// The definition scope and its parameters are handed to apiDefinition unchanged.
	single<Api> { apiDefinition(this, it) }
	single<SchedulersProvider> { schedulersProviderDefinition(this, it) }
	// A fresh presenter is built on each request, so the caller must pass a MainSection as the
	// parameter.
	factory<PagePresenter> { (mainSection: MainSection) ->
		PagePresenter(
			section = mainSection,
			api = get<Api>().pages,
			schedulers = get(),
			analytics = get(),
			errorHandler = get(),
			navigator = get(),
			globalConfigInteractor = get(),
		)
	}
	// Wired the same way as PagePresenter, plus a refreshHandler.
	factory<RefreshablePagePresenter> { (mainSection: MainSection) ->
		RefreshablePagePresenter(
			section = mainSection,
			api = get<Api>().pages,
			schedulers = get(),
			analytics = get(),
			errorHandler = get(),
			navigator = get(),
			globalConfigInteractor = get(),
			refreshHandler = get(),
		)
	}
	// Each mapper is keyed by its item class's simple name, so lookups must pass the same
	// qualifier string.
	single<LinkMapper<ViewItemPair>>(qualifier = named(ViewItemPair::class.java.simpleName)) { ViewItemPairLinkMapper() }
	single<LinkMapper<PageItemObj>>(qualifier = named(PageItemObj::class.java.simpleName)) { AdditionalLinkMapper() }
	single<LinkMapper<ClickedListItemData>>(qualifier = named(ClickedListItemData::class.java.simpleName)) { ListItemDataMapper() }
	single<LayoutsAnalytics> { LayoutsAnalytics.Impl(analyticsLogger = get()) }
}
