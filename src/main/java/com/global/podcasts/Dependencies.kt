/*
 * Koin module that wires the podcasts feature into the dependency graph. Presenters and the
 * episode adapter are factories, so each lookup builds a new object, and callers must pass the
 * runtime argument each lambda declares (an id, a list type or the episode list). The API,
 * repository, view models, analytics and URL builder are singles shared by everything that
 * resolves them. Most constructor arguments are filled by `get()` from this or other loaded
 * modules.
 */
package com.global.podcasts

import com.global.core.SearchController
import com.global.core.analytics.AnalyticsLogger
import com.global.core.behavioral.behaviors.MyLibraryTabsAnalytics
import com.global.core.behavioral.behaviors.SearchFragmentBehavior
import com.global.core.download.DownloadIndicatorViewModel
import com.global.core.download.IDownloadIndicatorViewModel
import com.global.guacamole.data.bff.config.BffApiFactory
import com.global.guacamole.mvp.Presenter
import com.global.guacamole.playback.EpisodeProgressbarViewModel
import com.global.guacamole.playback.IEpisodeProgressbarViewModel
import com.global.guacamole.playback.IStreamProgressObservable
import com.global.guacamole.playback.playbar.ILegacyPlaybarStrategy
import com.global.layout.api.Api as LayoutApi
import com.global.layout.views.itemlist.ItemListPresenter
import com.global.layout.views.itemlist.ItemListTypes
import com.global.layout.views.itemlist.ItemListView
import com.global.navigation.LinkMapper
import com.global.podcasts.api.Api
import com.global.podcasts.api.IPodcastsRepo
import com.global.podcasts.api.PodcastsRepo
import com.global.podcasts.playback.player.PodcastUrlBuilder
import com.global.podcasts.playback.playbar.ExtendedPlaybarStrategy
import com.global.podcasts.sync.PodcastRevisionUpdating
import com.global.podcasts.views.episodedetail.PodcastEpisodePresenter
import com.global.podcasts.views.itemlists.ItemListSearchPresenter
import com.global.podcasts.views.itemlists.LibraryPresenter
import com.global.podcasts.views.showdetail.CategoriesLinkMapper
import com.global.podcasts.views.showdetail.ChipItem
import com.global.podcasts.views.showdetail.EpisodeInfo
import com.global.podcasts.views.showdetail.EpisodeInfoMapper
import com.global.podcasts.views.showdetail.ShowDetailAdapter
import com.global.podcasts.views.showdetail.ShowDetailPresenter
import org.koin.core.qualifier.named
import org.koin.dsl.module

val podcastsModule = module {
    // Callers must supply `podcastId` as a parameter when resolving; the remaining eleven
    // arguments come from the graph by type.
    factory { (podcastId: String) ->
        ShowDetailPresenter(
            podcastId,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // A single binding for `Presenter<ItemListView>` chooses the implementation from the `type`
    // parameter. Because `when` is used as an expression, any new `ItemListTypes` value needs a
    // branch here before this compiles.
    factory<Presenter<ItemListView>> { (type: ItemListTypes) ->
        when (type) {
            ItemListTypes.SEARCH ->
                ItemListSearchPresenter(
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            // Page lists read from the layout API's `lists`, not the podcasts `Api`.
            ItemListTypes.PAGE ->
                ItemListPresenter(
                    get<LayoutApi>().lists,
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            // Both library variants get the same presenter class.
            ItemListTypes.LIBRARY_PAGE,
            ItemListTypes.LIBRARY ->
                LibraryPresenter(get(), get(), get(), get())
        }
    }
    // The episode list is passed at lookup time, while the progress-bar view model is a single, so
    // every adapter shares one instance.
    factory { (episodes: List<EpisodeInfo>) ->
        ShowDetailAdapter(episodes, get(), get<IEpisodeProgressbarViewModel>())
    }
    // Episode data comes through `episodes` on the shared `Api` single.
    factory { (episodeId: String) ->
        PodcastEpisodePresenter(
            episodeId,
            get<Api>().episodes,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Built once from `BffApiFactory`; the repository and episode presenters reuse this instance.
    single<Api> {
        Api.Impl(get<BffApiFactory>())
    }
    single<IPodcastsRepo> {
        PodcastsRepo(get<Api>().podcasts, get())
    }
    // Both mapper bindings share the erased type `LinkMapper`, so the class-name qualifier is what
    // tells them apart. Consumers must resolve with the same `named(...)` value.
    factory<LinkMapper<EpisodeInfo>>(named(EpisodeInfo::class.java.simpleName)) {
        EpisodeInfoMapper()
    }
    factory<LinkMapper<ChipItem>>(named(ChipItem::class.java.simpleName)) {
        CategoriesLinkMapper()
    }
    factory<ILegacyPlaybarStrategy> {
        ExtendedPlaybarStrategy(get())
    }
    single<IDownloadIndicatorViewModel> {
        DownloadIndicatorViewModel(get(), get())
    }
    single<IEpisodeProgressbarViewModel> {
        EpisodeProgressbarViewModel(get<IStreamProgressObservable>(), get(), get(), get())
    }

    // `SearchController` resolves to the same `SearchFragmentBehavior` single declared next, so
    // both types share one object.
    single<SearchController> {
        get<SearchFragmentBehavior>()
    }
    single { SearchFragmentBehavior() }
    single<PodcastsAnalytics> {
        PodcastsAnalytics.Impl(get<AnalyticsLogger>())
    }
    single { MyLibraryTabsAnalytics() }
    single<PodcastRevisionUpdating> {
        PodcastRevisionUpdating(get())
    }
    single<PodcastUrlBuilder> {
        PodcastUrlBuilder.Impl(get(), get(), get())
    }
}
