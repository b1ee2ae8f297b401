/*
 * Koin bindings for catch-up, all singletons except the playbar strategy; the API comes from the
 * shared BffApiFactory, so it uses the configured BFF URL.
 */
package com.global.catchup

import com.global.catchup.api.CatchUpApi
import com.global.catchup.api.ShowSubscriptionsModel
import com.global.catchup.playback.playbar.CatchUpPlaybarStrategy
import com.global.catchup.sync.CatchUpRevisionUpdating
import com.global.core.analytics.AnalyticsLogger
import com.global.guacamole.data.bff.config.BffApiFactory
import org.koin.dsl.module

val catchUpModule = module {
    single<CatchUpAnalytics> { CatchUpAnalytics.Impl(get<AnalyticsLogger>()) }
    // Each injection builds a new strategy.
    factory { CatchUpPlaybarStrategy(get()) }
    single { get<BffApiFactory>().create(CatchUpApi::class.java) }
    single<ShowSubscriptionsModel> { ShowSubscriptionsModel.Impl(get(), get(), get(), get()) }
    single { CatchUpRevisionUpdating(get()) }
}
