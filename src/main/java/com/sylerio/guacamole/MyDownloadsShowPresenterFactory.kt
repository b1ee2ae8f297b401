/*
 * Builds a new MyDownloadsShowPresenter on each call by resolving every constructor dependency
 * from the supplied Koin scope, covering downloads, catch-up data, playback streams, analytics,
 * storage, connectivity and messaging collaborators.
 */
package com.sylerio.guacamole

import com.global.catchup.api.CatchUpApi
import com.global.catchup.api.ShowSubscriptionsModel
import com.global.core.ConnectivityManagerWrapper
import com.global.core.IFileUtils
import com.global.core.IForegroundAnalytics
import com.global.core.IResourceProvider
import com.global.core.analytics.crashlytics.CrashlyticsLogger
import com.global.core.download.IDownloadIndicatorViewModel
import com.global.core.injection.SchedulersProvider
import com.global.db.CatchupEpisodesDao
import com.global.guacamole.messages.IMessageBus
import com.global.guacamole.playback.download.models.IDownloadsModel
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.storage.Preferences
import com.global.guacamole.storage.db.IEpisodePlayerModel
import com.global.podcasts.PodcastsAnalytics
import com.sylerio.guacamole.mydownloads.listing.presenters.MyDownloadsShowPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition wiring seventeen dependencies into MyDownloadsShowPresenter. Parameters passed at
 * injection time are ignored, so a caller cannot override any of them.
 */
internal object MyDownloadsShowPresenterFactory :
    Function2<Scope, DefinitionParameters, MyDownloadsShowPresenter> {
    /**
     * Dependencies are fetched in the order they are listed, one scope.get per argument, so a
     * missing binding throws from Koin at that point and no presenter is created.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyDownloadsShowPresenter =
        MyDownloadsShowPresenter(
            scope.get<IDownloadsModel>(), scope.get<CatchUpApi>(), scope.get<CatchupEpisodesDao>(), scope.get<ShowSubscriptionsModel>(), scope.get<IStreamMultiplexer>(),
            scope.get<IForegroundAnalytics>(), scope.get<PodcastsAnalytics>(), scope.get<IStreamObservable>(),
            scope.get<IEpisodePlayerModel>(), scope.get<SchedulersProvider>(), scope.get<Preferences>(),
            scope.get<ConnectivityManagerWrapper>(), scope.get<IDownloadIndicatorViewModel>(), scope.get<CrashlyticsLogger>(),
            scope.get<IFileUtils>(), scope.get<IMessageBus>(), scope.get<IResourceProvider>()
        )
}
