/*
 * Builds the Koin start-up block for the app: it binds the Android application context, then
 * registers the dependency modules of the app and its feature packages in one call. The Cast
 * context is handed in from outside and used only to build the app module.
 */
package com.sylerio.guacamole

import android.app.Application
import com.global.ads.adsModule
import com.global.brandhub.brandHubsModule
import com.global.catchup.catchUpModule
import com.global.configuration.configurationModule
import com.global.db.dbModule
import com.global.error.errorModule
import com.global.layout.layoutModule
import com.global.myradio.myRadioModule
import com.global.navigation.navigationModule
import com.global.notification.notificationsModule
import com.global.playbar.playbarModule
import com.global.playlists.playlistsModule
import com.global.podcasts.podcastsModule
import com.global.settings.settingsModule
import com.global.subsync.subsyncModule
import com.global.user.userModule
import com.global.userconsent.userConsentModule
import com.google.android.gms.cast.framework.CastContext
import com.sylerio.guacamole.playback.service.injector.audioServiceModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * The function returns a lambda with a KoinApplication receiver rather than running it, so nothing
 * is bound until Koin invokes that block during start-up.
 */
fun StartKoinConfig(application: Application, castContext: CastContext) = fun KoinApplication.() {
  // The application context is bound before the modules are registered.
  androidContext(application)
  // Only appModule is built from an argument here; the rest are prebuilt module values, and a new
  // feature's module must be added to this list to be registered.
  modules(
    listOf(
      appModule(castContext),
      analyticsModule,
      layoutModule,
      podcastsModule,
      playbackModule,
      errorModule,
      sharedModule,
      downloadsModule,
      networkUtilsModule,
      configurationModule,
      dbModule,
      userModule,
      navigationModule,
      audioServiceModule,
      adsModule,
      brandHubsModule,
      catchUpModule,
      playlistsModule,
      userConsentModule,
      subsyncModule,
      myRadioModule,
      settingsModule,
      notificationsModule,
      playbarModule,
      utilsModule,
    ),
  )
}
