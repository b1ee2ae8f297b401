/*
 * Koin module for the brand hub. The analytics, socket lifecycle repository, socket controller,
 * both interactors and ExoPlayerManager are singletons, so every user shares one lifecycle state.
 * The live video player model and the full-screen presenter are built fresh on each request.
 */
package com.global.brandhub

import com.global.brandhub.api.BrandHubSocketController
import com.global.brandhub.lifecycle.SocketLifecycleRepository
import com.global.brandhub.livevideo.LiveVideoInteractor
import com.global.brandhub.livevideo.LiveVideoPlayerModel
import com.global.brandhub.nowplaying.NowPlayingInteractor
import com.global.brandhub.video.FullScreenExoPlayerPresenter
import com.global.core.analytics.AnalyticsLogger
import com.global.core.video.ExoPlayerManager
import com.global.guacamole.brand.Brand
import com.google.gson.Gson
import org.koin.dsl.module

val brandHubsModule = module {
    single<BrandHubAnalytics> { BrandHubAnalytics.Impl(get<AnalyticsLogger>()) }
    single { SocketLifecycleRepository() }
    single { BrandHubSocketController(get(), get(), Gson()) }
    single { LiveVideoInteractor(get(), get()) }
    single { NowPlayingInteractor(get()) }
    single { ExoPlayerManager() }
    factory { LiveVideoPlayerModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The presenter receives a function returning the brand, passed in with parametersOf.
    factory { (getBrand: () -> Brand) ->
        FullScreenExoPlayerPresenter(get(), getBrand, get(), get(), get(), get(), get())
    }
}
