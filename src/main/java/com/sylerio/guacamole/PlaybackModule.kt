package com.sylerio.guacamole

import com.global.corecontracts.brand.IBrandedServicesProvider
import com.sylerio.guacamole.playback.service.BrandedServicesProvider
import org.koin.dsl.module

/** The brands' playback services for the app's screens. */
val playbackModule = module {
    single<IBrandedServicesProvider> { BrandedServicesProvider() }
    single(definition = LiveEpisodeObservableFactory)
    factory(definition = PlaybackBehaviorFactory)
}
