/*
 * Starts Koin and declares the app's modules. Many single definitions only expose objects the
 * Dagger injectors already own. Those are read when first requested, so the injectors must be set
 * up before resolving them. Others are built from Koin's own graph through get().
 */
package com.sylerio.guacamole

import android.app.Application
import com.global.ads.inaudio.dax.Dax
import com.global.catchup.db.migration.CatchupDBMigration
import com.global.core.AppInfoProvider
import com.global.core.BackgroundWatcher
import com.global.core.ConnectivityManagerWrapper
import com.global.core.FileUtils
import com.global.core.IBackgroundWatcher
import com.global.core.IFileUtils
import com.global.core.IResourceProvider
import com.global.core.NielsenProvider
import com.global.core.VersionUtils
import com.global.core.location.GetLastKnownLocationInteractor
import com.global.core.location.LocationModel
import com.global.core.view.refresh.RefreshBehavior
import com.global.core.view.refresh.RefreshHandlable
import com.global.core.view.refresh.RefreshHandler
import com.global.core.device.battery.BatteryInfoProvider
import com.global.core.device.wifi.WifiInfoProvider
import com.global.core.player.models.VariableUrlsProvider
import com.global.corecontracts.ITracklistObservableFactory
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator
import com.global.corecontracts.stations.ILocalizationModel
import com.global.db.migrations.custom.CustomDBMigrationsManager
import com.global.guacamole.UrlLengthValidator
import com.global.guacamole.api.ApiFactory
import com.global.guacamole.api.IHttpClientProvider
import com.global.guacamole.brand.BrandProvider
import com.global.guacamole.messages.IMessageBus
import com.global.guacamole.network.IConnectivityObservable
import com.global.guacamole.playback.playbar.view.IPlaybarContainerHelper
import com.global.guacamole.preferences.IBrandPreferences
import com.global.guacamole.storage.IInterProcessStorageFactory
import com.global.guacamole.storage.Preferences
import com.global.guacamole.storage.UserPreferences
import com.global.guacamole.storage.db.IEpisodePlayerModel
import com.global.notification.push.PushNotificationSubscriber
import com.google.android.gms.cast.framework.CastContext
import com.sylerio.guacamole.brand.DefaultBrandProvider
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.presenters.MainPresenter
import com.sylerio.guacamole.network.ConnectivityObservable
import com.sylerio.guacamole.playback.live.models.IObitModeMessageModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import com.global.guacamole.network.rx2.IConnectivityObservable as IConnectivityObservableRx2
import com.sylerio.guacamole.network.rx2.ConnectivityObservable as ConnectivityObservableRx2

/** Starts Koin; the Dagger main component must be set first, as several definitions read it. */
class Dependencies {
    companion object {
        fun start(application: Application, castContext: CastContext) {
            // Any configuration beyond the two arguments lives in StartKoinConfig.
            startKoin(appDeclaration = StartKoinConfig(application, castContext))
        }
    }
}

/** The app's own objects, and the Dagger graph's shared ones for Koin consumers. */
fun appModule(castContext: CastContext) = module {
    // The instance passed in is shared as is.
    single { castContext }
    single<IInterProcessStorageFactory>(definition = InterProcessStorageFactoryProvider)
    single<IBrandPreferences>(definition = BrandPreferencesFactory)
    single<PushNotificationSubscriber>(definition = PushNotificationSubscriberFactory)
    // factory creates a new MainPresenter on each request.
    factory<MainPresenter>(definition = MainPresenterFactory)
    // These singles hold whatever the Dagger injectors return on first request.
    single<Preferences> { InjectorProvider.getMainInjector().preferences }
    single<UserPreferences> { InjectorProvider.getMainInjector().userPreferences }
    single<ILocalizationModel> { InjectorProvider.getMainInjector().localizationModel }
    single<IResourceProvider> { InjectorProvider.getMainInjector().resourceProvider }
    // Resolvable as FileUtils or as IFileUtils, both giving the same instance.
    single<FileUtils> { InjectorProvider.getMainInjector().fileUtils } bind IFileUtils::class
    single<IEpisodePlayerModel> { InjectorProvider.getMainInjector().episodePlayerModel }
    single<IMessageBus> { InjectorProvider.getForegroundInjector().messageBus }
    single<BrandProvider> { DefaultBrandProvider() }
    single { AppInfoProvider(androidContext()) }
    single { VersionUtils() }
    // RefreshHandlable resolves to the same RefreshHandler singleton.
    single { RefreshHandler() } bind RefreshHandlable::class
    // A new RefreshBehavior on each request, with its argument resolved from Koin by type.
    factory { RefreshBehavior(get()) }
    // All four constructor arguments come from Koin by parameter type, so each must have a
    // definition.
    single<IBackgroundWatcher> { BackgroundWatcher(get(), get(), get(), get()) }
    single { GetLastKnownLocationInteractor(LocationModel(androidContext()), get(), get()) }
}

/**
 * Every definition here is an object implementing the definition function.
 * CustomDBMigrationsManager resolves the CatchupDBMigration single, so both must stay in the graph
 * together.
 */
val sharedModule = module {
    single<VariableUrlsProvider>(definition = VariableUrlsProviderDefinition)
    single<ITracklistObservableFactory>(definition = TracklistObservableFactoryDefinition)
    single<IObitModeMessageModel>(definition = ObitModeMessageModelDefinition)
    single<BatteryInfoProvider>(definition = BatteryInfoProviderDefinition)
    single<WifiInfoProvider>(definition = WifiInfoProviderDefinition)
    single<Dax>(definition = DaxDefinition)
    single<NielsenProvider>(definition = NielsenProviderDefinition)
    single<InAudioStreamAdsCoordinator>(definition = InAudioStreamAdsCoordinatorDefinition)
    single<CatchupDBMigration>(definition = CatchupDBMigrationDefinition)
    single<CustomDBMigrationsManager>(definition = CustomDBMigrationsManagerDefinition)
    // factory gives each caller a new helper.
    factory<IPlaybarContainerHelper>(definition = PlaybarContainerHelperDefinition)
}

val networkUtilsModule = module {
    // AudioService's two preparers take this validator from here.
    single<UrlLengthValidator>(definition = UrlLengthValidatorFactory)
    single<IConnectivityObservable> { ConnectivityObservable(get()) }
    // Separate interfaces for the two observable flavours, each with its own single.
    single<IConnectivityObservableRx2> { ConnectivityObservableRx2(get()) }
    single<ConnectivityManagerWrapper> { InjectorProvider.getMainInjector().connectivityManagerWrapper }
    single<IHttpClientProvider> { InjectorProvider.getMainInjector().clientProvider }
    single<ApiFactory> { InjectorProvider.getMainInjector().apiFactory }
}

/**
 * The module's content is supplied by UtilsModuleDefinition applied to the module builder.
 */
val utilsModule = module { UtilsModuleDefinition(this) }
