package com.sylerio.guacamole.playback.service.injector

import com.global.corecontracts.playback.IPlaybackTargetObservable
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.IStreamProgressObservable
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.sylerio.audioservice.client.MediaSessionConnection
import com.sylerio.guacamole.BuildConfig
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection
import com.sylerio.guacamole.playback.service.stream.StreamMultiplexer
import io.reactivex.Observable
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The app's side of the audio service: the connection to it and the stream commands. */
val audioServiceModule = module {
    single { MediaSessionConnection(androidContext()) }
    single { AudioPlayerConnection(get(), ::selectedStream, ::chosenStations) }
    single<IStreamObservable> { get<AudioPlayerConnection>() }
    single<IStreamProgressObservable> { get<AudioPlayerConnection>() }
    single<IPlaybackTargetObservable> { get<AudioPlayerConnection>() }
    single<IStreamMultiplexer> { StreamMultiplexer(get(), get()) }
}

/** The live stream of the station chosen for the brand last played, else for the app's own brand. */
private fun selectedStream(): StreamIdentifier<*> {
    val mainInjector = InjectorProvider.getMainInjector()
    val brand = mainInjector.userPreferences.lastPlayedStation.get()
            ?.let(Brand::valueOfRespectingRemovedStations) ?: BuildConfig.DEFAULT_BRAND
    return LiveStreamIdentifier(brand, mainInjector.localizationModel.getCurrentLocalizationId(brand))
}

/** The station chosen for the brand now, then each one chosen. */
private fun chosenStations(brand: Brand): Observable<Int> {
    val localizationModel = InjectorProvider.getMainInjector().localizationModel
    return localizationModel.getCurrentLocalizationIdObservable(brand)
            .startWith(localizationModel.getCurrentLocalizationId(brand))
}
