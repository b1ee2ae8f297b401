/*
 * Koin module of the playbar. The presenter and the media stream interactor are built fresh for
 * each request by their definitions, using the caller's parameters. The data factory, the track
 * info factory, the analytics and the sleep notification builder are singles.
 */
package com.global.playbar

import com.global.core.schedule.utils.EpisodeTrackInfoFactory
import com.global.playbar.data.PlaybarDataFactory
import com.global.playbar.expanded.ExpandedPlaybarPresenter
import com.global.playbar.playback.MediaStreamInteractor
import com.sylerio.audioservice.notification.SleepNotificationBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The expanded presenter takes parametersOf(getBrand, getStreamIdentifier). */
val playbarModule = module {
    factory<ExpandedPlaybarPresenter> { ExpandedPlaybarPresenterDefinition(this, it) }
    factory<MediaStreamInteractor> { MediaStreamInteractorDefinition(this, it) }
    single { PlaybarDataFactory() }
    single { EpisodeTrackInfoFactory() }
    single<PlaybarAnalytics> { PlaybarAnalytics.Impl(get()) }
    single { SleepNotificationBuilder(androidContext(), get()) }
}
