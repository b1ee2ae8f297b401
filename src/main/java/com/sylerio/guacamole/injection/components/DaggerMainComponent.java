/*
 * Builds and holds the app's dependency graph using Dagger's runtime helpers. A root component
 * creates, once, lazy providers for storage, networking, consent, ads, analytics, schedules,
 * notifications and playback. Child components for the foreground UI and for the background audio
 * service reach those providers through their enclosing instance and add providers of their own.
 * Construction runs initialize and then initialize2, which assign the root provider fields in
 * dependency order; getters and inject methods later call get() on them. Providers wrapped in
 * DoubleCheck or SingleCheck cache one object per component instance, while bare factories and the
 * private helper methods build a new object on every call.
 */
package com.sylerio.guacamole.injection.components;

import android.app.Application;
import android.content.Context;

import com.global.ads.behaviour.AdActivityBehavior;
import com.global.ads.inaudio.adswizz.Adswizz;
import com.global.ads.inaudio.dax.Dax;
import com.global.ads.inaudio.dax.sonar.DaxSender;
import com.global.ads.inaudio.dax.sonar.data.DaxDataCollector;
import com.global.ads.startup.views.StartupAdActivity;
import com.global.brandhub.injection.LiveVideoBackgroundComponent;
import com.global.brandhub.injection.LiveVideoBackgroundModule;
import com.global.brandhub.injection.LiveVideoBackgroundModule_ProvideLiveVideoPlayerModel$brandhub_releaseFactory;
import com.global.brandhub.nowplaying.NowPlayingInteractor;
import com.global.catchup.CatchUpAnalytics;
import com.global.catchup.api.IScheduleObservable;
import com.global.catchup.api.ShowSubscriptionsModel;
import com.global.catchup.expire.ExpireWorkerManager;
import com.global.catchup.injection.CatchUpBackgroundComponent;
import com.global.catchup.injection.CatchUpBackgroundModule;
import com.global.catchup.injection.CatchUpBackgroundModule_ProvideCatchUpModel$catchup_releaseFactory;
import com.global.catchup.injection.CatchUpBackgroundModule_ProvideCatchUpStreamModel$catchup_releaseFactory;
import com.global.catchup.injection.CatchUpForegroundModule;
import com.global.catchup.injection.CatchUpForegroundModule_ProvidePlaybarPresenter$catchup_releaseFactory;
import com.global.catchup.playback.playbar.CatchUpPlaybarPresenter;
import com.global.catchup.playback.playbar.CatchUpPlaybarPresenter_Factory;
import com.global.catchup.playback.playbar.CatchUpPlaybarStrategy;
import com.global.catchup.playback.playbar.CatchUpPlaybarStrategy_Factory;
import com.global.catchup.playback.player.CatchUpPlayerModel;
import com.global.catchup.playback.player.CatchUpPlayerModel_Factory;
import com.global.catchup.sync.CatchUpRevisionUpdating;
import com.global.core.ConnectivityManagerWrapper;
import com.global.core.ConnectivityManagerWrapper_Factory;
import com.global.core.FileUtils;
import com.global.core.FileUtils_Factory;
import com.global.core.IBackgroundWatcher;
import com.global.core.IFileUtils;
import com.global.core.IForegroundAnalytics;
import com.global.core.IResourceProvider;
import com.global.core.IStreamUrlPlayerId;
import com.global.core.MessageBus;
import com.global.core.MessageBus_Factory;
import com.global.core.NielsenProvider;
import com.global.core.advertising.IAnalyticsInfoProvider;
import com.global.core.analytics.AnalyticsLogger;
import com.global.core.analytics.IBackgroundLegacyAnalytics;
import com.global.core.analytics.crashlytics.CrashlyticsLogger;
import com.global.core.chromecast.behaviors.ChromeCastActivityBehavior;
import com.global.core.chromecast.behaviors.ChromeCastMenuItemBehavior;
import com.global.core.injection.SchedulersProvider;
import com.global.core.location.GetLastKnownLocationInteractor;
import com.global.core.location.GetLastKnownLocationInteractor_Factory;
import com.global.core.location.LocationModel;
import com.global.core.location.LocationModel_Factory;
import com.global.core.player.IStreamPlayerModel;
import com.global.core.player.models.VariableUrlsProvider;
import com.global.core.player.models.VariableUrlsProvider_Factory;
import com.global.core.schedule.utils.EpisodeTrackInfoFactory;
import com.global.core.schedule.utils.EpisodeTrackInfoFactory_Factory;
import com.global.core.tracks.adapters.TracklistAdapter;
import com.global.core.view.PlaybarActivity;
import com.global.core.view.refresh.RefreshHandlable;
import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator;
import com.global.corecontracts.brand.IBrandedServicesProvider;
import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.corecontracts.configuration.IServicesConfigModel;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.corecontracts.error.rx2.IErrorHandler;
import com.global.corecontracts.playback.ILiveStreamUrlModel;
import com.global.corecontracts.playback.ILiveTracklistModel;
import com.global.corecontracts.playback.IPlaybackTargetObservable;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.db.CatchupEpisodesDao;
import com.global.db.CatchupShowsDao;
import com.global.db.MyLibraryDao;
import com.global.db.RadioEpisodeDownloadDao;
import com.global.db.RadioEpisodePositionsDao;
import com.global.db.migrations.custom.CustomDBMigrationsManager;
import com.global.error.rx.RetryHandler;
import com.global.error.rx.RetryHandler_Factory;
import com.global.error.rx2.ErrorHandler;
import com.global.error.rx2.ErrorHandler_Factory;
import com.global.guacamole.MyRadioComplianceModel;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.api.IHttpClientProvider;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.brand.BrandProvider;
import com.global.guacamole.data.NielsenApi;
import com.global.guacamole.data.bff.config.BffApiFactory;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.guacamole.data.schedule.ScheduleApi;
import com.global.guacamole.data.tracks.TrackApi;
import com.global.guacamole.data.verification.VerificationApi;
import com.global.guacamole.messages.IMessageBus;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.network.IConnectivityObservable;
import com.global.guacamole.playback.ConnectivityPlaybarPresenter;
import com.global.guacamole.playback.ConnectivityPlaybarPresenter_Factory;
import com.global.guacamole.playback.ConnectivityPlaybarPresenter_MembersInjector;
import com.global.guacamole.playback.IStreamProgressObservable;
import com.global.guacamole.playback.download.models.IDownloadsModel;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.CatchUpStreamModel;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.PodcastStreamModel;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.global.guacamole.preferences.IBrandPreferences;
import com.global.guacamole.storage.IAvocadoPersistentStorage;
import com.global.guacamole.storage.IInterProcessStorageFactory;
import com.global.guacamole.storage.IPersistentStorageFactory;
import com.global.guacamole.storage.Preferences;
import com.global.guacamole.storage.Preferences_Factory;
import com.global.guacamole.storage.UserPreferences;
import com.global.guacamole.storage.UserPreferences_Factory;
import com.global.guacamole.storage.db.IEpisodePlayerModel;
import com.global.guacamole.utils.okhttp.UserAgentProvider;
import com.global.myradio.MyRadioAnalytics;
import com.global.myradio.injection.MyRadioParameterProvider;
import com.global.myradio.models.IObitModeModel;
import com.global.myradio.models.MyRadioLiveEpisodeInfoModel;
import com.global.myradio.models.MyRadioLiveEpisodeInfoModel_Factory;
import com.global.myradio.models.UpcomingTracksTracker;
import com.global.myradio.presenters.MyRadioPlaybarPresenter;
import com.global.myradio.presenters.MyRadioPlaybarPresenter_Factory;
import com.global.myradio.views.MyRadioComplianceDialog;
import com.global.myradio.views.MyRadioFragment;
import com.global.notification.push.BrazeNotificationsMigrationManager;
import com.global.notification.push.NotificationsFactory;
import com.global.notification.push.PushNotificationSubscriber;
import com.global.notification.push.SubscriptionsFacade;
import com.global.playbar.PlaybarIntentResolver;
import com.global.playlists.data.models.PlaylistTrackInfoModel;
import com.global.playlists.data.models.PlaylistTracklistModel;
import com.global.playlists.data.models.PlaylistTracklistModel_Factory;
import com.global.playlists.data.models.PlaylistTracklistModel_MembersInjector;
import com.global.playlists.playback.playbar.PlaylistPlaybarPresenter;
import com.global.playlists.playback.playbar.PlaylistPlaybarPresenter_Factory;
import com.global.playlists.playback.playbar.PlaylistPlaybarPresenter_MembersInjector;
import com.global.podcasts.PodcastsAnalytics;
import com.global.podcasts.injection.PodcastsBackgroundComponent;
import com.global.podcasts.injection.PodcastsBackgroundModule;
import com.global.podcasts.injection.PodcastsBackgroundModule_ProvidePodcastModel$podcasts_releaseFactory;
import com.global.podcasts.injection.PodcastsBackgroundModule_ProvidePodcastStreamModel$podcasts_releaseFactory;
import com.global.podcasts.injection.PodcastsForegroundModule;
import com.global.podcasts.injection.PodcastsForegroundModule_ProvidePlaybarPresenter$podcasts_releaseFactory;
import com.global.podcasts.playback.playbar.ExtendedPlaybarStrategy;
import com.global.podcasts.playback.playbar.ExtendedPlaybarStrategy_Factory;
import com.global.podcasts.playback.playbar.PodcastsPlaybarPresenter;
import com.global.podcasts.playback.playbar.PodcastsPlaybarPresenter_Factory;
import com.global.podcasts.playback.player.PodcastPlayerModel;
import com.global.podcasts.playback.player.PodcastPlayerModel_Factory;
import com.global.podcasts.playback.player.PodcastUrlBuilder;
import com.global.podcasts.sync.PodcastRevisionUpdating;
import com.global.stations.StationsModel;
import com.global.stations.StationsModel_Factory;
import com.global.stations.localization.LocalizationModel;
import com.global.stations.localization.LocalizationModel_Factory;
import com.global.subsync.sync.SyncManager;
import com.global.user.models.ISignInUserModel;
import com.global.user.utils.SignInGateManager;
import com.global.user.views.UserAccountDetailsActivity;
import com.global.user.views.signin.CreateAccountFragment;
import com.global.user.views.signin.EmailSignInFragment;
import com.global.user.views.signin.SignInActivity;
import com.global.user.views.signin.SignInGateFragment;
import com.global.user.views.signin.SignInRequireEmailFragment;
import com.global.userconsent.consent.LocalConsentRepo;
import com.global.userconsent.consent.UserConsentChecker;
import com.global.userconsent.iab.IabConsentStringRepo;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.sylerio.audioservice.client.IceCastMetadataModel;
import com.sylerio.audioservice.client.IceCastMetadataModel_Factory;
import com.sylerio.audioservice.metadata.MetadataModel;
import com.sylerio.audioservice.metadata.MetadataModel_Factory;
import com.sylerio.audioservice.metadata.MetadataTrackInfoDecoder;
import com.sylerio.audioservice.metadata.MetadataTrackInfoDecoder_Factory;
import com.sylerio.audioservice.notification.NotificationStrategyFactory;
import com.sylerio.audioservice.notification.SleepNotificationBuilder;
import com.sylerio.audioservice.service.AudioService;
import com.sylerio.audioservice.service.utils.notification.NotificationBuilder;
import com.sylerio.guacamole.GuacamoleApplication;
import com.sylerio.guacamole.GuacamoleApplication_MembersInjector;
import com.sylerio.guacamole.analytics.Analytics;
import com.sylerio.guacamole.analytics.AnalyticsInfoProvider;
import com.sylerio.guacamole.analytics.AnalyticsInfoProvider_Factory;
import com.sylerio.guacamole.analytics.Analytics_Factory;
import com.sylerio.guacamole.analytics.AppsFlyerBehavior;
import com.sylerio.guacamole.analytics.DownloadsAnalytics;
import com.sylerio.guacamole.analytics.DownloadsAnalytics_Factory;
import com.sylerio.guacamole.analytics.FirebaseAnalyticsFacade;
import com.sylerio.guacamole.analytics.FirebaseAnalyticsFacade_Factory;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.analytics.ForegroundAnalytics_Factory;
import com.sylerio.guacamole.analytics.InstallationIdProvider;
import com.sylerio.guacamole.analytics.LegacyBackgroundAnalytics;
import com.sylerio.guacamole.analytics.LegacyBackgroundAnalytics_Factory;
import com.sylerio.guacamole.analytics.LegacyBackgroundAnalytics_MembersInjector;
import com.sylerio.guacamole.analytics.Nielsen;
import com.sylerio.guacamole.analytics.RudderStackAnalyticsFacade;
import com.sylerio.guacamole.behaviors.CanGoStationPickerActivityBehavior;
import com.sylerio.guacamole.behaviors.CanGoStationPickerActivityBehavior_MembersInjector;
import com.sylerio.guacamole.behaviors.SettingsBehavior;
import com.sylerio.guacamole.behaviors.SettingsBehavior_MembersInjector;
import com.sylerio.guacamole.brand.BrandActivity;
import com.sylerio.guacamole.carmode.main.presenters.CarModePresenter_Factory;
import com.sylerio.guacamole.carmode.main.views.CarModeFragment;
import com.sylerio.guacamole.carmode.main.views.CarModeFragment_MembersInjector;
import com.sylerio.guacamole.injection.modules.AdsModule;
import com.sylerio.guacamole.injection.modules.AdsModule_ProvideInAudioStreamAdsFactory;
import com.sylerio.guacamole.injection.modules.AdsModule_ProvideNielsenFactory;
import com.sylerio.guacamole.injection.modules.AdsModule_ProvideNielsenProviderFactory;
import com.sylerio.guacamole.injection.modules.AdsModule_ProvidesOblenoFactory;
import com.sylerio.guacamole.injection.modules.AdsModule_ProvidesDaxDataCollectorFactory;
import com.sylerio.guacamole.injection.modules.AdsModule_ProvidesDaxFactory;
import com.sylerio.guacamole.injection.modules.AdsModule_ProvidesDaxSenderFactory;
import com.sylerio.guacamole.injection.modules.BrandAudioBackgroundModule;
import com.sylerio.guacamole.injection.modules.BrandAudioBackgroundModule_ProvideLiveStreamUrlModelFactory;
import com.sylerio.guacamole.injection.modules.BrandAudioBackgroundModule_ProvideLiveTracklistObservableFactory;
import com.sylerio.guacamole.injection.modules.BrandBackgroundModule;
import com.sylerio.guacamole.injection.modules.BrandBackgroundModule_ProvideBrandFactory;
import com.sylerio.guacamole.injection.modules.BrandBackgroundModule_ProvideLivePlayerModelFactory;
import com.sylerio.guacamole.injection.modules.BrandBackgroundModule_ProvideTrackDetailsModelFactory;
import com.sylerio.guacamole.injection.modules.BrandModule;
import com.sylerio.guacamole.injection.modules.BrandModule_ProvideBrandFactory;
import com.sylerio.guacamole.injection.modules.BrandModule_ProvideBrandProviderFactory;
import com.sylerio.guacamole.injection.modules.ConsentModule;
import com.sylerio.guacamole.injection.modules.ConsentModule_ProvideConsentAwareInitialiserFactory;
import com.sylerio.guacamole.injection.modules.ConsentModule_ProvideIabConsentStringRepoFactory;
import com.sylerio.guacamole.injection.modules.ConsentModule_ProvideLocalConsentRepoFactory;
import com.sylerio.guacamole.injection.modules.ConsentModule_ProvidesAppsFlyerUserConsentCheckerFactory;
import com.sylerio.guacamole.injection.modules.ConsentModule_ProvidesFacebookConsentCheckerFactory;
import com.sylerio.guacamole.injection.modules.ConsentModule_ProvidesGoogleConsentCheckerFactory;
import com.sylerio.guacamole.injection.modules.ConsentModule_ProvidesNielsenUserConsentCheckerFactory;
import com.sylerio.guacamole.injection.modules.DbModule;
import com.sylerio.guacamole.injection.modules.DbModule_ProvideCatchupEpisodesDaoFactory;
import com.sylerio.guacamole.injection.modules.DbModule_ProvideCatchupShowsDaoFactory;
import com.sylerio.guacamole.injection.modules.DbModule_ProvideMyLibraryDaoFactory;
import com.sylerio.guacamole.injection.modules.DbModule_ProvideRadioEpisodeDownloadDaoFactory;
import com.sylerio.guacamole.injection.modules.DbModule_ProvideRadioEpisodePositionsDaoFactory;
import com.sylerio.guacamole.injection.modules.ForegroundModule_ProvideErrorHandlerFactory;
import com.sylerio.guacamole.injection.modules.MainModule;
import com.sylerio.guacamole.injection.modules.MainModule_NotificationBuilderFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideAnalyticsInfoProviderFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideAnalyticsLoggerFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideApplicationFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideAudioPlayerConnectionFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideAvocadoPersistentStorageFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideBrandStorageFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideBrandedServicesProviderFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideBrazeNotificationsMigrationManagerFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideCatchUpAnalyticsFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideContextFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideCustomDBMigrationsManagerFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideDownloadManagerHelperFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideDownloadsModelFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideEndpointConfigInteractorFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideEpisodePlayerModelFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideExpireWorkerManagerFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideFeaturesConfigModelFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideFileUtilsFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideGsonFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideIBackgroundWatcherFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideIStreamMultiplexerFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideIStreamUrlPlayerIdFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideInstallationIdProviderFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideInterProcessStorageFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideLegacyBackgroundAnalyticsFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideLiveEpisodeObservableFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideLocalizationModelFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideMessageBusFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideMyRadioAnalyticsFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideMyRadioComplianceModelFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideMyRadioParameterProviderFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideNotificationStateManagerFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideNotificationStrategyFactoryFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideNotificationsFactoryFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideNowPlayingInteractorFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideObitModeMessageModelFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideObitModeModelFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvidePersistentStorageFactoryFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvidePlaybackTargetObservableFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvidePlaybarIntentResolverFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvidePodcastAnalyticsFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvidePodcastRevisionUpdatingFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvidePodcastUrlBuilderFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideRefreshHandableFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideResourceProviderFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideRudderStackAnalyticsFacadeFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideScheduleObservableFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideSchedulersProviderFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideServicesConfigModelFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideShowSubscriptionsModelFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideSignInGateManagerFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideSignInUserModelFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideSleepNotificationBuilderFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideSyncManagerFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvideUpcomingTracksTrackerFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvidecatchUpRevisionUpdatingFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvidersPushNotificationTopicSubscriberFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvidesCrashlyticsLoggerFactory;
import com.sylerio.guacamole.injection.modules.MainModule_ProvidesFirebaseMessagingFacadeFactory;
import com.sylerio.guacamole.injection.modules.MainModule_StreamObservableFactory;
import com.sylerio.guacamole.injection.modules.MainModule_StreamProgressObservableFactory;
import com.sylerio.guacamole.injection.modules.NetworkBrandModule;
import com.sylerio.guacamole.injection.modules.NetworkMainModule;
import com.sylerio.guacamole.injection.modules.NetworkMainModule_ProvideApiFactoryFactory;
import com.sylerio.guacamole.injection.modules.NetworkMainModule_ProvideBffApiFactoryFactory;
import com.sylerio.guacamole.injection.modules.NetworkMainModule_ProvideConnectivityObservableFactory;
import com.sylerio.guacamole.injection.modules.NetworkMainModule_ProvideConnectivityObservableRx2Factory;
import com.sylerio.guacamole.injection.modules.NetworkMainModule_ProvideHttpClientProviderFactory;
import com.sylerio.guacamole.injection.modules.NetworkMainModule_ProvideNielsenApiFactory;
import com.sylerio.guacamole.injection.modules.NetworkMainModule_ProvidePlaylistsApiFactory;
import com.sylerio.guacamole.injection.modules.NetworkMainModule_ProvidePlaylistsObservableFactory;
import com.sylerio.guacamole.injection.modules.NetworkMainModule_ProvideRetryHandlerFactory;
import com.sylerio.guacamole.injection.modules.NetworkMainModule_ProvideRetryHandlerOldFactory;
import com.sylerio.guacamole.injection.modules.NetworkMainModule_ProvideScheduleApiFactory;
import com.sylerio.guacamole.injection.modules.NetworkMainModule_ProvideUserAgentProviderFactory;
import com.sylerio.guacamole.injection.modules.NetworkMainModule_ProvideVerificationApiFactory;
import com.sylerio.guacamole.injection.modules.PlaylistsModule;
import com.sylerio.guacamole.injection.modules.PlaylistsModule_ProvidePlaybarPresenterFactory;
import com.sylerio.guacamole.injection.modules.PlaylistsModule_ProvidePlaylistLinkFactory;
import com.sylerio.guacamole.injection.modules.PlaylistsModule_ProvidePlaylistsAnalyticsFactory;
import com.sylerio.guacamole.injection.modules.PlaylistsModule_ProvideStreamPlayerModelFactory;
import com.sylerio.guacamole.injection.modules.PlaylistsModule_ProvideTrackApiObservableFactory;
import com.sylerio.guacamole.injection.modules.PlaylistsModule_ProvideTrackDetailsModelFactory;
import com.sylerio.guacamole.injection.modules.PlaylistsModule_ProvideTrackInfoModelFactory;
import com.sylerio.guacamole.injection.modules.PlaylistsModule_ProvideTracklistObservableFactory;
import com.sylerio.guacamole.injection.myradio.MyRadioForegroundComponent;
import com.sylerio.guacamole.injection.myradio.MyRadioForegroundModule;
import com.sylerio.guacamole.injection.myradio.MyRadioForegroundModule_ProvidePlaybarPresenterFactory;
import com.sylerio.guacamole.injection.myradio.MyRadioForegroundModule_ProvideTracklistObservableFactory;
import com.sylerio.guacamole.live.injection.LiveForegroundComponent;
import com.sylerio.guacamole.live.injection.LiveForegroundModule;
import com.sylerio.guacamole.live.injection.LiveForegroundModule_ProvideLiveTracklistObservableFactory;
import com.sylerio.guacamole.live.injection.LiveForegroundModule_ProvidePlaybarPresenterFactory;
import com.sylerio.guacamole.live.models.LiveTrackInfoModel;
import com.sylerio.guacamole.live.models.LiveTrackInfoModel_Factory;
import com.sylerio.guacamole.localization.presenters.LocalizationPresenter;
import com.sylerio.guacamole.localization.presenters.LocalizationPresenter_Factory;
import com.sylerio.guacamole.localization.views.LocalizationActivity;
import com.sylerio.guacamole.localization.views.LocalizationActivity_MembersInjector;
import com.sylerio.guacamole.main.views.MainActivity;
import com.sylerio.guacamole.main.views.SplashActivity;
import com.sylerio.guacamole.main.views.SplashActivity_MembersInjector;
import com.sylerio.guacamole.mydownloads.listing.views.MyDownloadsShowActivity;
import com.sylerio.guacamole.mydownloads.main.presenters.MyDownloadsPresenter;
import com.sylerio.guacamole.mydownloads.main.presenters.MyDownloadsPresenter_Factory;
import com.sylerio.guacamole.mydownloads.main.presenters.MyDownloadsPresenter_MembersInjector;
import com.sylerio.guacamole.mydownloads.main.views.MyDownloadsFragment;
import com.sylerio.guacamole.mydownloads.models.DownloadsModel;
import com.sylerio.guacamole.mydownloads.models.DownloadsModel_Factory;
import com.sylerio.guacamole.mydownloads.models.EpisodePositionsModel;
import com.sylerio.guacamole.mydownloads.models.EpisodePositionsModel_Factory;
import com.sylerio.guacamole.network.ConnectivityObservable;
import com.sylerio.guacamole.network.ConnectivityObservable_Factory;
import com.sylerio.guacamole.notification.NotificationHandlerBehavior;
import com.sylerio.guacamole.notification.NotificationHandlerBehavior_MembersInjector;
import com.sylerio.guacamole.notification.NotificationHelpable;
import com.sylerio.guacamole.notification.NotificationHelper;
import com.sylerio.guacamole.notification.NotificationHelper_Factory;
import com.sylerio.guacamole.notification.NotificationStateManager;
import com.sylerio.guacamole.notification.NotificationStateManager_Impl_Factory;
import com.sylerio.guacamole.notification.deeplink.INotificationDeepLinkModel;
import com.sylerio.guacamole.notification.deeplink.NotificationDeepLinkModel;
import com.sylerio.guacamole.notification.deeplink.NotificationDeepLinkModel_Factory;
import com.sylerio.guacamole.onboarding.behaviors.OnboardingBehavior;
import com.sylerio.guacamole.onboarding.behaviors.OnboardingBehavior_MembersInjector;
import com.sylerio.guacamole.onboarding.views.OnboardingActivity;
import com.sylerio.guacamole.onboarding.views.OnboardingActivity_MembersInjector;
import com.sylerio.guacamole.playback.live.models.HeroTransitionModel;
import com.sylerio.guacamole.playback.live.models.HeroTransitionModel_Factory;
import com.sylerio.guacamole.playback.live.models.IObitModeMessageModel;
import com.sylerio.guacamole.playback.live.models.LivePlayerModel;
import com.sylerio.guacamole.playback.live.models.LivePlayerModel_Factory;
import com.sylerio.guacamole.playback.live.models.LiveStreamUrlModel;
import com.sylerio.guacamole.playback.live.models.LiveStreamUrlModel_Factory;
import com.sylerio.guacamole.playback.live.models.LiveTracklistModel;
import com.sylerio.guacamole.playback.live.models.LiveTracklistModel_Factory;
import com.sylerio.guacamole.playback.live.presenters.LivePlaybarPresenter;
import com.sylerio.guacamole.playback.live.presenters.LivePlaybarPresenter_Factory;
import com.sylerio.guacamole.playback.mood.models.PlaylistPlayerModel;
import com.sylerio.guacamole.playback.mood.models.PlaylistPlayerModel_Factory;
import com.sylerio.guacamole.playback.mood.models.PlaylistPlayerModel_MembersInjector;
import com.sylerio.guacamole.playback.notification.AudioNotificationBuilder;
import com.sylerio.guacamole.playback.notification.strategies.CatchUpNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.CatchUpNotificationStrategy_Factory;
import com.sylerio.guacamole.playback.notification.strategies.CatchUpNotificationStrategy_MembersInjector;
import com.sylerio.guacamole.playback.notification.strategies.LiveNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.LiveNotificationStrategy_MembersInjector;
import com.sylerio.guacamole.playback.notification.strategies.LiveVideoNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.MyRadioNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.MyRadioNotificationStrategy_MembersInjector;
import com.sylerio.guacamole.playback.notification.strategies.PlaylistNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.PlaylistNotificationStrategy_MembersInjector;
import com.sylerio.guacamole.playback.notification.strategies.PodcastNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.PodcastNotificationStrategy_Factory;
import com.sylerio.guacamole.playback.notification.strategies.PodcastNotificationStrategy_MembersInjector;
import com.sylerio.guacamole.playback.playbar.presenters.PlaybarContainerPresenter;
import com.sylerio.guacamole.playback.playbar.presenters.PlaybarContainerPresenter_Factory;
import com.sylerio.guacamole.playback.playbar.views.PlaybarContainerHelper;
import com.sylerio.guacamole.playback.playbar.views.PlaybarContainerHelper_MembersInjector;
import com.sylerio.guacamole.playback.playbar.views.PlaybarFragment;
import com.sylerio.guacamole.playback.playbar.views.PlaybarFragment_MembersInjector;
import com.sylerio.guacamole.playback.players.PlayerAnalytics;
import com.sylerio.guacamole.playback.service.BrandedServices;
import com.sylerio.guacamole.playback.service.BrandedServices_MembersInjector;
import com.sylerio.guacamole.playback.service.PlaylistServices;
import com.sylerio.guacamole.playback.service.PlaylistServices_MembersInjector;
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection;
import com.sylerio.guacamole.schedule.models.LiveEpisodeModel;
import com.sylerio.guacamole.schedule.models.LiveEpisodeModel_Factory;
import com.sylerio.guacamole.schedule.models.ScheduleApiAdapter;
import com.sylerio.guacamole.schedule.models.ScheduleApiAdapter_Factory;
import com.sylerio.guacamole.settings.BrandSettingsActivity;
import com.sylerio.guacamole.settings.SettingsActivity;
import com.sylerio.guacamole.storage.DownloadManagerHelper;
import com.sylerio.guacamole.storage.DownloadManagerHelper_Factory;
import com.sylerio.guacamole.storage.IDownloadManagerHelper;
import com.sylerio.guacamole.storage.StorageModel;
import com.sylerio.guacamole.storage.StorageModel_Factory;
import com.sylerio.guacamole.userconsent.initialisers.ConsentAwareInitialiser;
import com.sylerio.guacamole.utils.ResourceProvider;
import com.sylerio.guacamole.utils.ResourceProvider_Factory;
import com.sylerio.guacamole.utils.uri.UrlParameterizer;
import com.sylerio.guacamole.utils.uri.UrlParameterizer_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Every provider it holds is built lazily, so nothing behind a field is
 * constructed until the first get(). A DoubleCheck-wrapped provider then returns the same object
 * for the life of this component, including across threads. A SingleCheck-wrapped provider also
 * caches, but without locking, so racing first calls may each build an instance before one is
 * kept. Fields holding a bare factory, such as analyticsProvider or implProvider, create a fresh
 * object on each get().
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * The concrete AnalyticsInfoProvider, cached with DoubleCheck. The interface binding
   * provideAnalyticsInfoProvider and the helper iAnalyticsInfoProvider both pass this cached
   * instance through MainModule's binding method.
   */
  private Provider<AnalyticsInfoProvider> analyticsInfoProvider;

  /**
   * A bare factory, so each get() builds a new Analytics. The foreground component wraps it in
   * DoubleCheck through ForegroundAnalytics, which leaves one Analytics per foreground component.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<ConnectivityObservable> connectivityObservableProvider;

  /**
   * The rx2 ConnectivityObservable, kept apart from the rx1 one above. It feeds
   * provideConnectivityObservableRx2Provider, which is used by the rx2 RetryHandler and by the
   * connectivity playbar presenters.
   */
  private Provider<com.sylerio.guacamole.network.rx2.ConnectivityObservable> connectivityObservableProvider2;

  private Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  private Provider<DownloadsAnalytics> downloadsAnalyticsProvider;

  private Provider<DownloadsModel> downloadsModelProvider;

  private Provider<EpisodePositionsModel> episodePositionsModelProvider;

  private Provider<EpisodeTrackInfoFactory> episodeTrackInfoFactoryProvider;

  private Provider<FileUtils> fileUtilsProvider;

  private Provider<FirebaseAnalyticsFacade> firebaseAnalyticsFacadeProvider;

  private Provider<GetLastKnownLocationInteractor> getLastKnownLocationInteractorProvider;

  private Provider<IceCastMetadataModel> iceCastMetadataModelProvider;

  /**
   * A bare factory for NotificationStateManager.Impl. It is reached only through
   * provideNotificationStateManagerProvider, whose DoubleCheck asks it for one Impl the first time
   * the manager is needed.
   */
  private Provider<NotificationStateManager.Impl> implProvider;

  private Provider<LiveEpisodeModel> liveEpisodeModelProvider;

  private Provider<LocalizationModel> localizationModelProvider;

  /**
   * A bare factory, so LocationModel is rebuilt on each get(). The same holds for
   * getLastKnownLocationInteractorProvider, which asks for a new LocationModel every time it
   * builds an interactor.
   */
  private Provider<LocationModel> locationModelProvider;

  private Provider<MessageBus> messageBusProvider;

  private Provider<Preferences> preferencesProvider;

  /**
   * Interface binding for analytics info. It is left unwrapped, so each get() calls MainModule's
   * binding method again with the cached concrete AnalyticsInfoProvider.
   */
  private Provider<IAnalyticsInfoProvider> provideAnalyticsInfoProvider;

  private Provider<AnalyticsLogger> provideAnalyticsLoggerProvider;

  private Provider<ApiFactory> provideApiFactoryProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<AudioPlayerConnection> provideAudioPlayerConnectionProvider;

  private Provider<IAvocadoPersistentStorage> provideAvocadoPersistentStorageProvider;

  private Provider<BffApiFactory> provideBffApiFactoryProvider;

  private Provider<IBrandPreferences> provideBrandStorageProvider;

  private Provider<IBrandedServicesProvider> provideBrandedServicesProvider;

  private Provider<BrazeNotificationsMigrationManager> provideBrazeNotificationsMigrationManagerProvider;

  private Provider<CatchUpAnalytics> provideCatchUpAnalyticsProvider;

  private Provider<CatchupEpisodesDao> provideCatchupEpisodesDaoProvider;

  private Provider<CatchupShowsDao> provideCatchupShowsDaoProvider;

  private Provider<IConnectivityObservable> provideConnectivityObservableProvider;

  private Provider<com.global.guacamole.network.rx2.IConnectivityObservable> provideConnectivityObservableRx2Provider;

  private Provider<Context> provideContextProvider;

  private Provider<CustomDBMigrationsManager> provideCustomDBMigrationsManagerProvider;

  private Provider<IDownloadManagerHelper> provideDownloadManagerHelperProvider;

  private Provider<IDownloadsModel> provideDownloadsModelProvider;

  private Provider<EndpointConfigInteractor> provideEndpointConfigInteractorProvider;

  private Provider<IEpisodePlayerModel> provideEpisodePlayerModelProvider;

  private Provider<ExpireWorkerManager> provideExpireWorkerManagerProvider;

  private Provider<IFeaturesConfigModel> provideFeaturesConfigModelProvider;

  private Provider<IFileUtils> provideFileUtilsProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<IHttpClientProvider> provideHttpClientProvider;

  private Provider<IBackgroundWatcher> provideIBackgroundWatcherProvider;

  private Provider<IStreamMultiplexer> provideIStreamMultiplexerProvider;

  private Provider<IStreamUrlPlayerId> provideIStreamUrlPlayerIdProvider;

  private Provider<IabConsentStringRepo> provideIabConsentStringRepoProvider;

  private Provider<InAudioStreamAdsCoordinator> provideInAudioStreamAdsProvider;

  private Provider<IInterProcessStorageFactory> provideInterProcessStorageProvider;

  private Provider<ILiveEpisodeObservable> provideLiveEpisodeObservableProvider;

  private Provider<LocalConsentRepo> provideLocalConsentRepoProvider;

  private Provider<ILocalizationModel> provideLocalizationModelProvider;

  private Provider<IMessageBus> provideMessageBusProvider;

  private Provider<MyLibraryDao> provideMyLibraryDaoProvider;

  private Provider<MyRadioAnalytics> provideMyRadioAnalyticsProvider;

  private Provider<MyRadioComplianceModel> provideMyRadioComplianceModelProvider;

  private Provider<MyRadioParameterProvider> provideMyRadioParameterProvider;

  private Provider<NielsenApi> provideNielsenApiProvider;

  /**
   * Holds the Nielsen object built by AdsModule. provideNielsenProvider2, just below, is built
   * from this one, so both give access to the same cached Nielsen.
   */
  private Provider<Nielsen> provideNielsenProvider;

  /**
   * The NielsenProvider view derived from provideNielsenProvider. It is the form handed to
   * analytics, the Dax data collector, live stream URLs, playlists, and the brand component's
   * getNielsenProvider.
   */
  private Provider<NielsenProvider> provideNielsenProvider2;

  private Provider<NotificationStateManager> provideNotificationStateManagerProvider;

  private Provider<NotificationsFactory> provideNotificationsFactoryProvider;

  private Provider<NowPlayingInteractor> provideNowPlayingInteractorProvider;

  private Provider<IObitModeMessageModel> provideObitModeMessageModelProvider;

  private Provider<IObitModeModel> provideObitModeModelProvider;

  private Provider<IPersistentStorageFactory> providePersistentStorageFactoryProvider;

  private Provider<IPlaybackTargetObservable> providePlaybackTargetObservableProvider;

  private Provider<PlaybarIntentResolver> providePlaybarIntentResolverProvider;

  private Provider<PlaylistsApi> providePlaylistsApiProvider;

  private Provider<PodcastsAnalytics> providePodcastAnalyticsProvider;

  private Provider<PodcastRevisionUpdating> providePodcastRevisionUpdatingProvider;

  private Provider<PodcastUrlBuilder> providePodcastUrlBuilderProvider;

  private Provider<RadioEpisodeDownloadDao> provideRadioEpisodeDownloadDaoProvider;

  private Provider<RadioEpisodePositionsDao> provideRadioEpisodePositionsDaoProvider;

  private Provider<RefreshHandlable> provideRefreshHandableProvider;

  /**
   * Interface binding for resources, built from the concrete resourceProvider field. Some
   * consumers, such as the stream URL player id and the playlist models, take the concrete field
   * directly instead.
   */
  private Provider<IResourceProvider> provideResourceProvider;

  /**
   * rx1 IRetryHandler from NetworkMainModule, used by the live, playlist and tracklist player
   * models. Do not confuse it with retryHandlerProvider, which is a concrete rx1 RetryHandler
   * built on connectivity.
   */
  private Provider<IRetryHandler> provideRetryHandlerOldProvider;

  /**
   * rx2 IRetryHandler from NetworkMainModule. It is returned by getRetryHandler and used by
   * localization-driven models, the deep-link model and the foreground ErrorHandler.
   */
  private Provider<com.global.corecontracts.error.rx2.IRetryHandler> provideRetryHandlerProvider;

  private Provider<RudderStackAnalyticsFacade> provideRudderStackAnalyticsFacadeProvider;

  private Provider<ScheduleApi> provideScheduleApiProvider;

  private Provider<IScheduleObservable> provideScheduleObservableProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<IServicesConfigModel> provideServicesConfigModelProvider;

  private Provider<ShowSubscriptionsModel> provideShowSubscriptionsModelProvider;

  private Provider<SignInGateManager> provideSignInGateManagerProvider;

  private Provider<ISignInUserModel> provideSignInUserModelProvider;

  private Provider<SleepNotificationBuilder> provideSleepNotificationBuilderProvider;

  private Provider<SyncManager> provideSyncManagerProvider;

  private Provider<UpcomingTracksTracker> provideUpcomingTracksTrackerProvider;

  private Provider<UserAgentProvider> provideUserAgentProvider;

  private Provider<VerificationApi> provideVerificationApiProvider;

  private Provider<CatchUpRevisionUpdating> providecatchUpRevisionUpdatingProvider;

  private Provider<PushNotificationSubscriber> providersPushNotificationTopicSubscriberProvider;

  private Provider<Adswizz> providesOblenoProvider;

  private Provider<CrashlyticsLogger> providesCrashlyticsLoggerProvider;

  private Provider<DaxDataCollector> providesDaxDataCollectorProvider;

  private Provider<Dax> providesDaxProvider;

  private Provider<DaxSender> providesDaxSenderProvider;

  private Provider<SubscriptionsFacade> providesFirebaseMessagingFacadeProvider;

  private Provider<UserConsentChecker> providesGoogleConsentCheckerProvider;

  private Provider<UserConsentChecker> providesNielsenUserConsentCheckerProvider;

  /**
   * Concrete ResourceProvider. Both the interface binding and the stream URL player id are built
   * from this cached instance, so they share one object.
   */
  private Provider<ResourceProvider> resourceProvider;

  /**
   * Concrete rx1 RetryHandler driven by the rx1 connectivity observable. Only legacy background
   * analytics receives it.
   */
  private Provider<RetryHandler> retryHandlerProvider;

  /**
   * Concrete rx2 RetryHandler driven by the rx2 connectivity observable. It is injected into
   * PlaylistPlayerModel alongside the rx1 IRetryHandler.
   */
  private Provider<com.global.error.rx2.RetryHandler> retryHandlerProvider2;

  private Provider<ScheduleApiAdapter> scheduleApiAdapterProvider;

  private Provider<StationsModel> stationsModelProvider;

  private Provider<StorageModel> storageModelProvider;

  private Provider<IStreamObservable> streamObservableProvider;

  private Provider<IStreamProgressObservable> streamProgressObservableProvider;

  private Provider<UrlParameterizer> urlParameterizerProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<VariableUrlsProvider> variableUrlsProvider;

  /**
   * Kept past construction because later calls use it: iAnalyticsInfoProvider,
   * getBackgroundLegacyAnalytics, notificationStrategyFactory, notificationBuilder, and the
   * installation-id providers of the playlists and brand background components.
   */
  private final MainModule mainModule;

  /**
   * Kept because the playlists observable binding is called directly on each legacy analytics
   * injection, not through a cached provider.
   */
  private final NetworkMainModule networkMainModule;

  /**
   * Kept because each ForegroundComponentImpl builds its own Facebook, AppsFlyer and
   * consent-aware-initialiser providers from it. DbModule and AdsModule are needed only inside
   * initialize, so they are not stored.
   */
  private final ConsentModule consentModule;

  /**
   * Only Builder.build calls this constructor, and it has already replaced missing optional
   * modules with defaults. Every module argument is therefore non-null here.
   */
  private DaggerMainComponent(
      MainModule mainModuleParam,
      NetworkMainModule networkMainModuleParam,
      DbModule dbModuleParam,
      ConsentModule consentModuleParam,
      AdsModule adsModuleParam) {
    this.mainModule = mainModuleParam;
    this.networkMainModule = networkMainModuleParam;
    this.consentModule = consentModuleParam;
    // initialize must run before initialize2. For example, initialize2 wraps
    // provideApiFactoryProvider and provideConnectivityObservableRx2Provider, which only
    // initialize assigns. In the other order those factories would capture null and fail on their
    // first get().
    initialize(mainModuleParam, networkMainModuleParam, dbModuleParam, consentModuleParam, adsModuleParam);
    initialize2(mainModuleParam, networkMainModuleParam, dbModuleParam, consentModuleParam, adsModuleParam);
  }

  /**
   * Entry point for creating the graph. Set at least mainModule on the returned builder before
   * calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Passes the cached AnalyticsInfoProvider through MainModule's binding method on each call. This
   * is the path legacy analytics uses to get its info provider.
   */
  private IAnalyticsInfoProvider iAnalyticsInfoProvider() {
    return MainModule_ProvideAnalyticsInfoProviderFactory.provideAnalyticsInfoProvider(
        mainModule,
        analyticsInfoProvider.get());
  }

  /**
   * Builds a new LegacyBackgroundAnalytics on each call. Its constructor gets the shared in-audio
   * ads coordinator, and its fields are then filled by injectLegacyBackgroundAnalytics.
   */
  private LegacyBackgroundAnalytics legacyBackgroundAnalytics() {
    return injectLegacyBackgroundAnalytics(
        LegacyBackgroundAnalytics_Factory.newInstance(
            provideInAudioStreamAdsProvider.get()));
  }

  /**
   * Creates a new podcast notification strategy on each call, with the shared stream observable
   * injected into it. notificationStrategyFactory uses it.
   */
  private PodcastNotificationStrategy podcastNotificationStrategy() {
    return injectPodcastNotificationStrategy(PodcastNotificationStrategy_Factory.newInstance());
  }

  /**
   * Same pattern as podcastNotificationStrategy: a new catch-up strategy on each call, with the
   * shared stream observable injected into it.
   */
  private CatchUpNotificationStrategy catchUpNotificationStrategy() {
    return injectCatchUpNotificationStrategy(CatchUpNotificationStrategy_Factory.newInstance());
  }

  /**
   * A new live-video strategy on each call. It takes the shared stream observable through its
   * constructor instead of through field injection.
   */
  private LiveVideoNotificationStrategy liveVideoNotificationStrategy() {
    return new LiveVideoNotificationStrategy(streamObservableProvider.get());
  }

  /**
   * A new AudioNotificationBuilder on each call, built from the cached sign-in user model and
   * features config. notificationBuilder routes it through MainModule.
   */
  private AudioNotificationBuilder audioNotificationBuilder() {
    return new AudioNotificationBuilder(provideSignInUserModelProvider.get(), provideFeaturesConfigModelProvider.get());
  }

  /**
   * Uncached twin of locationModelProvider, built from the shared context. Only
   * getLastKnownLocationInteractor calls it.
   */
  private LocationModel locationModel() {
    return new LocationModel(provideContextProvider.get());
  }

  /**
   * Builds a new interactor, together with a new LocationModel, on each call. The preferences and
   * background watcher it receives are the shared ones. Playlist player models use this path,
   * while Dax and live stream URLs use the equally unscoped
   * getLastKnownLocationInteractorProvider.
   */
  private GetLastKnownLocationInteractor getLastKnownLocationInteractor() {
    return new GetLastKnownLocationInteractor(locationModel(), preferencesProvider.get(), provideIBackgroundWatcherProvider.get());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final MainModule mainModuleParam, final NetworkMainModule networkMainModuleParam, final DbModule dbModuleParam, final ConsentModule consentModuleParam, final AdsModule adsModuleParam) {
    // Assigned first because most factories below need the application context, including
    // preferences, file utils, resources, the HTTP client and connectivity.
    this.provideContextProvider = DoubleCheck.provider(MainModule_ProvideContextFactory.create(mainModuleParam));
    this.providePersistentStorageFactoryProvider = DoubleCheck.provider(MainModule_ProvidePersistentStorageFactoryFactory.create(mainModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(MainModule_ProvideGsonFactory.create(mainModuleParam));
    // Preferences depends on the persistent storage factory and Gson assigned on the two lines
    // above. Both are DoubleCheck-cached, so every Preferences get() sees the same pair.
    this.preferencesProvider = DoubleCheck.provider(Preferences_Factory.create(providePersistentStorageFactoryProvider, provideGsonProvider));
    this.provideAnalyticsLoggerProvider = DoubleCheck.provider(MainModule_ProvideAnalyticsLoggerFactory.create(mainModuleParam));
    // The concrete helper is cached in its own field so that getDownloadManagerHelper can return
    // it. The interface binding on the next line is built from that cached provider.
    this.downloadManagerHelperProvider = DoubleCheck.provider(DownloadManagerHelper_Factory.create(provideContextProvider, preferencesProvider, provideAnalyticsLoggerProvider));
    this.provideDownloadManagerHelperProvider = DoubleCheck.provider(MainModule_ProvideDownloadManagerHelperFactory.create(mainModuleParam, downloadManagerHelperProvider));
    this.fileUtilsProvider = DoubleCheck.provider(FileUtils_Factory.create(provideContextProvider));
    this.provideFileUtilsProvider = DoubleCheck.provider(MainModule_ProvideFileUtilsFactory.create(mainModuleParam, fileUtilsProvider));
    // StorageModel takes the interface bindings for the download helper and file utils, not the
    // concrete fields.
    this.storageModelProvider = DoubleCheck.provider(StorageModel_Factory.create(provideDownloadManagerHelperProvider, provideFileUtilsProvider));
    this.provideRadioEpisodeDownloadDaoProvider = DoubleCheck.provider(DbModule_ProvideRadioEpisodeDownloadDaoFactory.create(dbModuleParam));
    this.provideCatchupShowsDaoProvider = DoubleCheck.provider(DbModule_ProvideCatchupShowsDaoFactory.create(dbModuleParam));
    this.provideCatchupEpisodesDaoProvider = DoubleCheck.provider(DbModule_ProvideCatchupEpisodesDaoFactory.create(dbModuleParam));
    this.provideMyLibraryDaoProvider = DoubleCheck.provider(DbModule_ProvideMyLibraryDaoFactory.create(dbModuleParam));
    // A bare factory. The DoubleCheck on the next line calls it once, so the app shares one
    // NotificationStateManager.
    this.implProvider = NotificationStateManager_Impl_Factory.create(provideContextProvider);
    this.provideNotificationStateManagerProvider = DoubleCheck.provider(MainModule_ProvideNotificationStateManagerFactory.create(mainModuleParam, implProvider));
    this.downloadsAnalyticsProvider = DoubleCheck.provider(DownloadsAnalytics_Factory.create(provideAnalyticsLoggerProvider));
    // The downloads model collects storage, four DAOs from DbModule, the notification state
    // manager and downloads analytics. Because it is DoubleCheck-cached, getDownloadsModel returns
    // the same instance on every call.
    this.downloadsModelProvider = DoubleCheck.provider(DownloadsModel_Factory.create(storageModelProvider, provideRadioEpisodeDownloadDaoProvider, provideCatchupShowsDaoProvider, provideCatchupEpisodesDaoProvider, provideMyLibraryDaoProvider, provideNotificationStateManagerProvider, downloadsAnalyticsProvider));
    this.provideDownloadsModelProvider = DoubleCheck.provider(MainModule_ProvideDownloadsModelFactory.create(mainModuleParam, downloadsModelProvider));
    this.resourceProvider = DoubleCheck.provider(ResourceProvider_Factory.create(provideContextProvider));
    this.provideResourceProvider = DoubleCheck.provider(MainModule_ProvideResourceProviderFactory.create(mainModuleParam, resourceProvider));
    // The user agent uses SingleCheck, so a race on first use could build it twice. The
    // DoubleCheck-cached HTTP client on the next line still takes only one of them.
    this.provideUserAgentProvider = SingleCheck.provider(NetworkMainModule_ProvideUserAgentProviderFactory.create(networkMainModuleParam, provideContextProvider));
    // One HTTP client provider feeds the ApiFactory and the Dax sender. Network APIs built from
    // the ApiFactory therefore share this client provider.
    this.provideHttpClientProvider = DoubleCheck.provider(NetworkMainModule_ProvideHttpClientProviderFactory.create(networkMainModuleParam, provideContextProvider, provideUserAgentProvider));
    this.provideApiFactoryProvider = DoubleCheck.provider(NetworkMainModule_ProvideApiFactoryFactory.create(networkMainModuleParam, provideHttpClientProvider));
    this.provideEndpointConfigInteractorProvider = DoubleCheck.provider(MainModule_ProvideEndpointConfigInteractorFactory.create(mainModuleParam));
    // The Nielsen API needs both the ApiFactory and the endpoint config interactor, so both are
    // assigned above.
    this.provideNielsenApiProvider = DoubleCheck.provider(NetworkMainModule_ProvideNielsenApiFactory.create(networkMainModuleParam, provideApiFactoryProvider, provideEndpointConfigInteractorProvider));
    // A single local consent repo backs the Nielsen, Google, Facebook and AppsFlyer consent
    // checkers, the last two being built in ForegroundComponentImpl.
    this.provideLocalConsentRepoProvider = SingleCheck.provider(ConsentModule_ProvideLocalConsentRepoFactory.create(consentModuleParam));
    this.providesNielsenUserConsentCheckerProvider = SingleCheck.provider(ConsentModule_ProvidesNielsenUserConsentCheckerFactory.create(consentModuleParam, provideLocalConsentRepoProvider));
    this.analyticsInfoProvider = DoubleCheck.provider(AnalyticsInfoProvider_Factory.create(provideContextProvider));
    // Deliberately unwrapped. Each get() reruns MainModule's binding with the cached concrete
    // provider, and Nielsen construction below is its only user here.
    this.provideAnalyticsInfoProvider = MainModule_ProvideAnalyticsInfoProviderFactory.create(mainModuleParam, analyticsInfoProvider);
    // Nielsen needs context, the Nielsen API, its consent checker and analytics info, all of which
    // are assigned on the lines above.
    this.provideNielsenProvider = SingleCheck.provider(AdsModule_ProvideNielsenFactory.create(adsModuleParam, provideContextProvider, provideNielsenApiProvider, providesNielsenUserConsentCheckerProvider, provideAnalyticsInfoProvider));
    this.provideNielsenProvider2 = SingleCheck.provider(AdsModule_ProvideNielsenProviderFactory.create(adsModuleParam, provideNielsenProvider));
    this.provideRudderStackAnalyticsFacadeProvider = DoubleCheck.provider(MainModule_ProvideRudderStackAnalyticsFacadeFactory.create(mainModuleParam));
    this.providesGoogleConsentCheckerProvider = SingleCheck.provider(ConsentModule_ProvidesGoogleConsentCheckerFactory.create(consentModuleParam, provideLocalConsentRepoProvider));
    // The Crashlytics logger takes the Google consent checker assigned just above. It is cached
    // with SingleCheck and shared by analytics, player models and legacy analytics.
    this.providesCrashlyticsLoggerProvider = SingleCheck.provider(MainModule_ProvidesCrashlyticsLoggerFactory.create(mainModuleParam, providesGoogleConsentCheckerProvider));
    this.provideInterProcessStorageProvider = DoubleCheck.provider(MainModule_ProvideInterProcessStorageFactory.create(mainModuleParam));
    this.provideAvocadoPersistentStorageProvider = DoubleCheck.provider(MainModule_ProvideAvocadoPersistentStorageFactory.create(mainModuleParam, provideContextProvider));
    // UserPreferences combines inter-process storage, the persistent storage and Gson. Analytics,
    // the in-audio ads coordinator and SplashActivity share this cached instance.
    this.userPreferencesProvider = DoubleCheck.provider(UserPreferences_Factory.create(provideInterProcessStorageProvider, provideAvocadoPersistentStorageProvider, provideGsonProvider));
    this.provideRadioEpisodePositionsDaoProvider = DoubleCheck.provider(DbModule_ProvideRadioEpisodePositionsDaoFactory.create(dbModuleParam));
    this.episodePositionsModelProvider = DoubleCheck.provider(EpisodePositionsModel_Factory.create(provideRadioEpisodePositionsDaoProvider));
    // The episode player model wraps EpisodePositionsModel, which wraps the positions DAO.
    // Catch-up and podcast player models share it.
    this.provideEpisodePlayerModelProvider = DoubleCheck.provider(MainModule_ProvideEpisodePlayerModelFactory.create(mainModuleParam, episodePositionsModelProvider));
    this.connectivityManagerWrapperProvider = DoubleCheck.provider(ConnectivityManagerWrapper_Factory.create(provideContextProvider, preferencesProvider));
    this.provideApplicationProvider = DoubleCheck.provider(MainModule_ProvideApplicationFactory.create(mainModuleParam));
    this.provideIabConsentStringRepoProvider = SingleCheck.provider(ConsentModule_ProvideIabConsentStringRepoFactory.create(consentModuleParam));
    // Built from the concrete resourceProvider. It is shared by the Adswizz-typed provider and Dax
    // below.
    this.provideIStreamUrlPlayerIdProvider = DoubleCheck.provider(MainModule_ProvideIStreamUrlPlayerIdFactory.create(mainModuleParam, resourceProvider));
    // Takes the application, the IAB consent string repo and the stream URL player id. The
    // in-audio ads coordinator uses the result.
    this.providesOblenoProvider = SingleCheck.provider(AdsModule_ProvidesOblenoFactory.create(adsModuleParam, provideApplicationProvider, provideIabConsentStringRepoProvider, provideIStreamUrlPlayerIdProvider));
    this.locationModelProvider = LocationModel_Factory.create(provideContextProvider);
    this.provideIBackgroundWatcherProvider = DoubleCheck.provider(MainModule_ProvideIBackgroundWatcherFactory.create(mainModuleParam));
    // Left unscoped, so each get() builds a new interactor and a new LocationModel. The Dax data
    // collector and each LiveStreamUrlModel obtain their own interactor.
    this.getLastKnownLocationInteractorProvider = GetLastKnownLocationInteractor_Factory.create(locationModelProvider, preferencesProvider, provideIBackgroundWatcherProvider);
    // Assignments from here through 789 form the in-audio ads chain: data collector, then sender,
    // then Dax, then coordinator. Each link needs the one before it, so these lines must keep this
    // order.
    this.providesDaxDataCollectorProvider = SingleCheck.provider(AdsModule_ProvidesDaxDataCollectorFactory.create(adsModuleParam, getLastKnownLocationInteractorProvider, provideNielsenProvider2));
    this.providesDaxSenderProvider = SingleCheck.provider(AdsModule_ProvidesDaxSenderFactory.create(adsModuleParam, provideHttpClientProvider));
    this.providesDaxProvider = DoubleCheck.provider(AdsModule_ProvidesDaxFactory.create(adsModuleParam, provideIStreamUrlPlayerIdProvider, providesDaxDataCollectorProvider, providesDaxSenderProvider));
    // Combines the Adswizz-typed provider, Dax and user preferences. The cached coordinator is
    // shared by the application, legacy analytics, live stream URLs and playlist players.
    this.provideInAudioStreamAdsProvider = SingleCheck.provider(AdsModule_ProvideInAudioStreamAdsFactory.create(adsModuleParam, providesOblenoProvider, providesDaxProvider, userPreferencesProvider));
    // The shared stream observable. Notification strategies, playbar presenters, player models and
    // analytics all subscribe to the same cached instance.
    this.streamObservableProvider = DoubleCheck.provider(MainModule_StreamObservableFactory.create(mainModuleParam));
    this.provideServicesConfigModelProvider = DoubleCheck.provider(MainModule_ProvideServicesConfigModelFactory.create(mainModuleParam));
    this.stationsModelProvider = DoubleCheck.provider(StationsModel_Factory.create(provideServicesConfigModelProvider));
    this.provideBrandedServicesProvider = DoubleCheck.provider(MainModule_ProvideBrandedServicesProviderFactory.create(mainModuleParam));
    this.connectivityObservableProvider = DoubleCheck.provider(ConnectivityObservable_Factory.create(provideContextProvider));
    this.provideConnectivityObservableProvider = DoubleCheck.provider(NetworkMainModule_ProvideConnectivityObservableFactory.create(networkMainModuleParam, connectivityObservableProvider));
    // The rx1 RetryHandler is driven by the rx1 connectivity interface from the previous line, not
    // by the rx2 one.
    this.retryHandlerProvider = DoubleCheck.provider(RetryHandler_Factory.create(provideConnectivityObservableProvider));
    this.provideBrandStorageProvider = DoubleCheck.provider(MainModule_ProvideBrandStorageFactory.create(mainModuleParam, provideInterProcessStorageProvider));
    // Localization depends on services config, stations, brand storage and preferences, so all
    // four are assigned earlier.
    this.localizationModelProvider = DoubleCheck.provider(LocalizationModel_Factory.create(provideServicesConfigModelProvider, stationsModelProvider, provideBrandStorageProvider, preferencesProvider));
    this.provideLocalizationModelProvider = DoubleCheck.provider(MainModule_ProvideLocalizationModelFactory.create(mainModuleParam, localizationModelProvider));
    this.urlParameterizerProvider = DoubleCheck.provider(UrlParameterizer_Factory.create());
    this.provideScheduleApiProvider = DoubleCheck.provider(NetworkMainModule_ProvideScheduleApiFactory.create(networkMainModuleParam, provideApiFactoryProvider));
    this.scheduleApiAdapterProvider = DoubleCheck.provider(ScheduleApiAdapter_Factory.create(urlParameterizerProvider, provideScheduleApiProvider));
    this.provideScheduleObservableProvider = DoubleCheck.provider(MainModule_ProvideScheduleObservableFactory.create(mainModuleParam, provideLocalizationModelProvider, scheduleApiAdapterProvider));
    this.liveEpisodeModelProvider = DoubleCheck.provider(LiveEpisodeModel_Factory.create(provideScheduleObservableProvider));
    this.provideLiveEpisodeObservableProvider = DoubleCheck.provider(MainModule_ProvideLiveEpisodeObservableFactory.create(mainModuleParam, liveEpisodeModelProvider));
    this.provideFeaturesConfigModelProvider = DoubleCheck.provider(MainModule_ProvideFeaturesConfigModelFactory.create(mainModuleParam));
    // rx2 retry handler from NetworkMainModule with no inputs. It differs from the concrete rx1
    // RetryHandler at 796 and from the concrete rx2 one assigned in initialize2.
    this.provideRetryHandlerProvider = DoubleCheck.provider(NetworkMainModule_ProvideRetryHandlerFactory.create(networkMainModuleParam));
    this.provideSleepNotificationBuilderProvider = DoubleCheck.provider(MainModule_ProvideSleepNotificationBuilderFactory.create(mainModuleParam));
    this.provideSignInUserModelProvider = DoubleCheck.provider(MainModule_ProvideSignInUserModelFactory.create(mainModuleParam));
    this.providesFirebaseMessagingFacadeProvider = SingleCheck.provider(MainModule_ProvidesFirebaseMessagingFacadeFactory.create(mainModuleParam, provideContextProvider, providesGoogleConsentCheckerProvider));
    // The push topic subscriber wraps the subscriptions facade from the previous line, which
    // itself needs context and the Google consent checker.
    this.providersPushNotificationTopicSubscriberProvider = DoubleCheck.provider(MainModule_ProvidersPushNotificationTopicSubscriberFactory.create(mainModuleParam, providesFirebaseMessagingFacadeProvider));
    this.variableUrlsProvider = DoubleCheck.provider(VariableUrlsProvider_Factory.create());
    this.iceCastMetadataModelProvider = DoubleCheck.provider(IceCastMetadataModel_Factory.create());
    this.messageBusProvider = DoubleCheck.provider(MessageBus_Factory.create());
    this.provideMessageBusProvider = DoubleCheck.provider(MainModule_ProvideMessageBusFactory.create(mainModuleParam, messageBusProvider));
    this.connectivityObservableProvider2 = DoubleCheck.provider(com.sylerio.guacamole.network.rx2.ConnectivityObservable_Factory.create(provideContextProvider));
    // The rx2 connectivity interface. It has to be assigned here because initialize2 builds the
    // rx2 RetryHandler from it.
    this.provideConnectivityObservableRx2Provider = DoubleCheck.provider(NetworkMainModule_ProvideConnectivityObservableRx2Factory.create(networkMainModuleParam, connectivityObservableProvider2));
    this.provideSchedulersProvider = DoubleCheck.provider(MainModule_ProvideSchedulersProviderFactory.create(mainModuleParam));
    // Unscoped: every get() constructs a new FirebaseAnalyticsFacade. Its users here are
    // analyticsProvider and the foreground consent-aware initialiser.
    this.firebaseAnalyticsFacadeProvider = FirebaseAnalyticsFacade_Factory.create(provideContextProvider, providesGoogleConsentCheckerProvider, provideFeaturesConfigModelProvider);
    // Unscoped as well, with the same five inputs that getAnalytics passes by hand. Only
    // ForegroundAnalytics draws from it, through a DoubleCheck.
    this.analyticsProvider = Analytics_Factory.create(provideNielsenProvider2, firebaseAnalyticsFacadeProvider, provideRudderStackAnalyticsFacadeProvider, providesCrashlyticsLoggerProvider, userPreferencesProvider);
    this.provideShowSubscriptionsModelProvider = DoubleCheck.provider(MainModule_ProvideShowSubscriptionsModelFactory.create(mainModuleParam));
    this.provideRefreshHandableProvider = DoubleCheck.provider(MainModule_ProvideRefreshHandableFactory.create(mainModuleParam));
    this.provideSyncManagerProvider = DoubleCheck.provider(MainModule_ProvideSyncManagerFactory.create(mainModuleParam));
    this.providecatchUpRevisionUpdatingProvider = DoubleCheck.provider(MainModule_ProvidecatchUpRevisionUpdatingFactory.create(mainModuleParam));
    this.providePodcastRevisionUpdatingProvider = DoubleCheck.provider(MainModule_ProvidePodcastRevisionUpdatingFactory.create(mainModuleParam));
    this.provideCustomDBMigrationsManagerProvider = DoubleCheck.provider(MainModule_ProvideCustomDBMigrationsManagerFactory.create(mainModuleParam));
    this.provideBrazeNotificationsMigrationManagerProvider = DoubleCheck.provider(MainModule_ProvideBrazeNotificationsMigrationManagerFactory.create(mainModuleParam));
    this.provideNotificationsFactoryProvider = DoubleCheck.provider(MainModule_ProvideNotificationsFactoryFactory.create(mainModuleParam));
    this.provideExpireWorkerManagerProvider = DoubleCheck.provider(MainModule_ProvideExpireWorkerManagerFactory.create(mainModuleParam));
    this.provideSignInGateManagerProvider = DoubleCheck.provider(MainModule_ProvideSignInGateManagerFactory.create(mainModuleParam));
    this.provideIStreamMultiplexerProvider = DoubleCheck.provider(MainModule_ProvideIStreamMultiplexerFactory.create(mainModuleParam));
    this.provideAudioPlayerConnectionProvider = DoubleCheck.provider(MainModule_ProvideAudioPlayerConnectionFactory.create(mainModuleParam));
    this.episodeTrackInfoFactoryProvider = DoubleCheck.provider(EpisodeTrackInfoFactory_Factory.create());
    this.provideMyRadioParameterProvider = DoubleCheck.provider(MainModule_ProvideMyRadioParameterProviderFactory.create(mainModuleParam));
    this.provideRetryHandlerOldProvider = DoubleCheck.provider(NetworkMainModule_ProvideRetryHandlerOldFactory.create(networkMainModuleParam));
    this.provideMyRadioComplianceModelProvider = DoubleCheck.provider(MainModule_ProvideMyRadioComplianceModelFactory.create(mainModuleParam));
  }

  /**
   * Second half of root wiring. It depends on fields from initialize, such as the ApiFactory and
   * the rx2 connectivity interface, so the constructor calls it second.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final MainModule mainModuleParam, final NetworkMainModule networkMainModuleParam, final DbModule dbModuleParam, final ConsentModule consentModuleParam, final AdsModule adsModuleParam) {
    this.provideObitModeMessageModelProvider = DoubleCheck.provider(MainModule_ProvideObitModeMessageModelFactory.create(mainModuleParam));
    this.provideMyRadioAnalyticsProvider = DoubleCheck.provider(MainModule_ProvideMyRadioAnalyticsFactory.create(mainModuleParam));
    this.providePlaybarIntentResolverProvider = DoubleCheck.provider(MainModule_ProvidePlaybarIntentResolverFactory.create());
    this.streamProgressObservableProvider = DoubleCheck.provider(MainModule_StreamProgressObservableFactory.create(mainModuleParam));
    this.provideUpcomingTracksTrackerProvider = DoubleCheck.provider(MainModule_ProvideUpcomingTracksTrackerFactory.create(mainModuleParam));
    this.provideNowPlayingInteractorProvider = DoubleCheck.provider(MainModule_ProvideNowPlayingInteractorFactory.create(mainModuleParam));
    this.provideObitModeModelProvider = DoubleCheck.provider(MainModule_ProvideObitModeModelFactory.create(mainModuleParam));
    this.provideVerificationApiProvider = DoubleCheck.provider(NetworkMainModule_ProvideVerificationApiFactory.create(networkMainModuleParam, provideApiFactoryProvider));
    this.providePlaybackTargetObservableProvider = DoubleCheck.provider(MainModule_ProvidePlaybackTargetObservableFactory.create(mainModuleParam));
    // The BFF API factory binding takes no module instance and no inputs. The playlists API on the
    // next line is built from it.
    this.provideBffApiFactoryProvider = DoubleCheck.provider(NetworkMainModule_ProvideBffApiFactoryFactory.create());
    this.providePlaylistsApiProvider = DoubleCheck.provider(NetworkMainModule_ProvidePlaylistsApiFactory.create(provideBffApiFactoryProvider));
    // The concrete rx2 RetryHandler is built from the rx2 connectivity interface that initialize
    // assigned. It is injected into PlaylistPlayerModel.
    this.retryHandlerProvider2 = DoubleCheck.provider(com.global.error.rx2.RetryHandler_Factory.create(provideConnectivityObservableRx2Provider));
    this.providePodcastAnalyticsProvider = DoubleCheck.provider(MainModule_ProvidePodcastAnalyticsFactory.create(mainModuleParam));
    this.providePodcastUrlBuilderProvider = DoubleCheck.provider(MainModule_ProvidePodcastUrlBuilderFactory.create(mainModuleParam));
    this.provideCatchUpAnalyticsProvider = DoubleCheck.provider(MainModule_ProvideCatchUpAnalyticsFactory.create(mainModuleParam));
  }

  @Override
  public IDownloadsModel getDownloadsModel() {
    // Returns the one cached downloads model. Repeated calls give the same object.
    return provideDownloadsModelProvider.get();
  }

  @Override
  public IResourceProvider getResourceProvider() {
    return provideResourceProvider.get();
  }

  @Override
  public AnalyticsLogger getAnalyticsLogger() {
    return provideAnalyticsLoggerProvider.get();
  }

  /**
   * Builds a new Analytics on each call, with a new FirebaseAnalyticsFacade. The Nielsen provider,
   * RudderStack facade, Crashlytics logger and user preferences inside it are the shared cached
   * ones. Two calls therefore return distinct Analytics objects that share four of their five
   * parts.
   */
  @Override
  public Analytics getAnalytics() {
    return new Analytics(provideNielsenProvider2.get(), getFirebaseAnalyticsFacade(), provideRudderStackAnalyticsFacadeProvider.get(), providesCrashlyticsLoggerProvider.get(), userPreferencesProvider.get());
  }

  @Override
  public UserPreferences getUserPreferences() {
    return userPreferencesProvider.get();
  }

  @Override
  public DownloadManagerHelper getDownloadManagerHelper() {
    // Returns the concrete helper, the same cached object that backs the IDownloadManagerHelper
    // binding.
    return downloadManagerHelperProvider.get();
  }

  @Override
  public IEpisodePlayerModel getEpisodePlayerModel() {
    return provideEpisodePlayerModelProvider.get();
  }

  @Override
  public IHttpClientProvider getClientProvider() {
    return provideHttpClientProvider.get();
  }

  @Override
  public ApiFactory getApiFactory() {
    return provideApiFactoryProvider.get();
  }

  @Override
  public ConnectivityManagerWrapper getConnectivityManagerWrapper() {
    return connectivityManagerWrapperProvider.get();
  }

  @Override
  public IBackgroundLegacyAnalytics getBackgroundLegacyAnalytics() {
    // Each call builds and fully injects a new LegacyBackgroundAnalytics, then passes it through
    // MainModule's binding. Callers should keep the result rather than call this again.
    return MainModule_ProvideLegacyBackgroundAnalyticsFactory.provideLegacyBackgroundAnalytics(mainModule, legacyBackgroundAnalytics());
  }

  @Override
  public FirebaseAnalyticsFacade getFirebaseAnalyticsFacade() {
    // Builds a new facade on each call from the cached context, Google consent checker and
    // features config.
    return new FirebaseAnalyticsFacade(provideContextProvider.get(), providesGoogleConsentCheckerProvider.get(), provideFeaturesConfigModelProvider.get());
  }

  @Override
  public RudderStackAnalyticsFacade getRudderStackAnalyticsFacade() {
    return provideRudderStackAnalyticsFacadeProvider.get();
  }

  @Override
  public Preferences getPreferences() {
    return preferencesProvider.get();
  }

  @Override
  public com.global.corecontracts.error.rx2.IRetryHandler getRetryHandler() {
    // Returns the rx2 IRetryHandler from NetworkMainModule, not either of the concrete
    // RetryHandler objects.
    return provideRetryHandlerProvider.get();
  }

  @Override
  public ILocalizationModel getLocalizationModel() {
    return provideLocalizationModelProvider.get();
  }

  @Override
  public IBrandPreferences getBrandInterProcessPreferences() {
    return provideBrandStorageProvider.get();
  }

  @Override
  public ILiveEpisodeObservable getLiveEpisodeObservable() {
    return provideLiveEpisodeObservableProvider.get();
  }

  @Override
  public NotificationStrategyFactory notificationStrategyFactory() {
    // Each call builds three new strategies (podcast, catch-up and live video) and hands them to
    // MainModule's factory binding.
    return MainModule_ProvideNotificationStrategyFactoryFactory.provideNotificationStrategyFactory(mainModule, podcastNotificationStrategy(), catchUpNotificationStrategy(), liveVideoNotificationStrategy());
  }

  @Override
  public SleepNotificationBuilder sleepNotificationBuilder() {
    return provideSleepNotificationBuilderProvider.get();
  }

  @Override
  public NotificationBuilder notificationBuilder() {
    // Each call wraps a new AudioNotificationBuilder through MainModule's binding.
    return MainModule_NotificationBuilderFactory.notificationBuilder(mainModule, audioNotificationBuilder());
  }

  @Override
  public CrashlyticsLogger getCrashlyticsLogger() {
    return providesCrashlyticsLoggerProvider.get();
  }

  @Override
  public PushNotificationSubscriber getPushNotificationTopicSubscriber() {
    return providersPushNotificationTopicSubscriberProvider.get();
  }

  @Override
  public VariableUrlsProvider variableUrlsProvider() {
    return variableUrlsProvider.get();
  }

  @Override
  public IceCastMetadataModel iceCastMetadataModel() {
    return iceCastMetadataModelProvider.get();
  }

  @Override
  public FileUtils getFileUtils() {
    return fileUtilsProvider.get();
  }

  @Override
  public Dax getDax() {
    return providesDaxProvider.get();
  }

  @Override
  public Nielsen getNielsen() {
    // Returns the Nielsen object itself. Brand components expose the NielsenProvider view instead.
    return provideNielsenProvider.get();
  }

  @Override
  public InAudioStreamAdsCoordinator getInAudioStreamAds() {
    return provideInAudioStreamAdsProvider.get();
  }

  @Override
  public ForegroundComponent createForegroundComponent() {
    // Each call creates a separate foreground component with its own cached providers, for example
    // ForegroundAnalytics. Root-level singletons stay shared between all of them.
    return new ForegroundComponentImpl();
  }

  @Override
  public AudioComponent createAudioComponent() {
    // Each call creates a new audio component. It holds no providers of its own, and the
    // background components it creates keep their own caches.
    return new AudioComponentImpl();
  }

  /**
   * Fills the fields of a LegacyBackgroundAnalytics that has already been constructed. The
   * playlist model comes from NetworkMainModule's binding on each call, and analytics, the
   * Firebase facade and the info provider come from the uncached helpers. Everything else is a
   * shared root singleton.
   */
  private LegacyBackgroundAnalytics injectLegacyBackgroundAnalytics(LegacyBackgroundAnalytics instance) {
    LegacyBackgroundAnalytics_MembersInjector.injectMStreamObservable(instance, streamObservableProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectMStationsModel(instance, stationsModelProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectMPlaylistModel(instance, NetworkMainModule_ProvidePlaylistsObservableFactory.providePlaylistsObservable(networkMainModule));
    LegacyBackgroundAnalytics_MembersInjector.injectMBrandedServicesProvider(instance, provideBrandedServicesProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectMRetryHandler(instance, retryHandlerProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectMAnalytics(instance, getAnalytics());
    LegacyBackgroundAnalytics_MembersInjector.injectMLiveEpisodeObservable(instance, provideLiveEpisodeObservableProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectMAnalyticsInfoProvider(instance, iAnalyticsInfoProvider());
    LegacyBackgroundAnalytics_MembersInjector.injectLocalizationModel(instance, provideLocalizationModelProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectFirebaseAnalytics(instance, getFirebaseAnalyticsFacade());
    LegacyBackgroundAnalytics_MembersInjector.injectRudderStackAnalytics(instance, provideRudderStackAnalyticsFacadeProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectCrashlyticsLogger(instance, providesCrashlyticsLoggerProvider.get());
    return instance;
  }

  private PodcastNotificationStrategy injectPodcastNotificationStrategy(PodcastNotificationStrategy instance) {
    // Only the stream observable is set. The strategy's constructor takes nothing.
    PodcastNotificationStrategy_MembersInjector.injectStreamObservable(instance, streamObservableProvider.get());
    return instance;
  }

  private CatchUpNotificationStrategy injectCatchUpNotificationStrategy(CatchUpNotificationStrategy instance) {
    CatchUpNotificationStrategy_MembersInjector.injectStreamObservable(instance, streamObservableProvider.get());
    return instance;
  }

  @Override
  public void inject(Adswizz obleno) {
  }

  /**
   * Foreground (UI) child component. As an inner class it reads the root's providers through
   * DaggerMainComponent.this. Its own providers are cached per instance, so two foreground
   * components produce two ForegroundAnalytics objects, and each one creates the brand, podcast
   * and catch-up children it hands out.
   */
  private final class ForegroundComponentImpl implements ForegroundComponent {
    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<ForegroundAnalytics> foregroundAnalyticsProvider;

    private Provider<NotificationDeepLinkModel> notificationDeepLinkModelProvider;

    private Provider<NotificationHelper> notificationHelperProvider;

    private Provider<PlaybarContainerPresenter> playbarContainerPresenterProvider;

    private Provider<ConsentAwareInitialiser> provideConsentAwareInitialiserProvider;

    private Provider<IErrorHandler> provideErrorHandlerProvider;

    private Provider<INotificationDeepLinkModel> provideNotificationDeepLinkModelProvider;

    private Provider<NotificationHelpable> provideNotificationHelperProvider;

    private Provider<UserConsentChecker> providesAppsFlyerUserConsentCheckerProvider;

    private Provider<UserConsentChecker> providesFacebookConsentCheckerProvider;

    private ForegroundComponentImpl() {
      initialize();
    }

    /**
     * Builds a new AppsFlyerBehavior on each call from the shared context and this component's
     * AppsFlyer consent checker. Only SplashActivity injection uses it.
     */
    private AppsFlyerBehavior appsFlyerBehavior() {
      return new AppsFlyerBehavior(DaggerMainComponent.this.provideContextProvider.get(), providesAppsFlyerUserConsentCheckerProvider.get());
    }

    /**
     * Runs once from the constructor. Later lines use earlier fields, for example the notification
     * helper needs foreground analytics and the deep-link model, so this order must be kept.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      // Wraps the root's unscoped analyticsProvider. The DoubleCheck means one Analytics is built,
      // for one ForegroundAnalytics, per foreground component.
      this.foregroundAnalyticsProvider = DoubleCheck.provider(ForegroundAnalytics_Factory.create(DaggerMainComponent.this.analyticsProvider));
      this.providesFacebookConsentCheckerProvider = SingleCheck.provider(ConsentModule_ProvidesFacebookConsentCheckerFactory.create(DaggerMainComponent.this.consentModule, DaggerMainComponent.this.provideLocalConsentRepoProvider));
      // The consent-aware initialiser combines the root Google checker, this component's Facebook
      // checker and the root's unscoped Firebase facade provider. GuacamoleApplication is injected
      // with it.
      this.provideConsentAwareInitialiserProvider = SingleCheck.provider(ConsentModule_ProvideConsentAwareInitialiserFactory.create(DaggerMainComponent.this.consentModule, DaggerMainComponent.this.providesGoogleConsentCheckerProvider, providesFacebookConsentCheckerProvider, DaggerMainComponent.this.firebaseAnalyticsFacadeProvider));
      this.providesAppsFlyerUserConsentCheckerProvider = SingleCheck.provider(ConsentModule_ProvidesAppsFlyerUserConsentCheckerFactory.create(DaggerMainComponent.this.consentModule, DaggerMainComponent.this.provideLocalConsentRepoProvider));
      this.playbarContainerPresenterProvider = DoubleCheck.provider(PlaybarContainerPresenter_Factory.create(DaggerMainComponent.this.streamObservableProvider));
      this.notificationDeepLinkModelProvider = NotificationDeepLinkModel_Factory.create(DaggerMainComponent.this.provideLocalizationModelProvider, DaggerMainComponent.this.provideRetryHandlerProvider);
      // The raw Provider cast lets the concrete deep-link model factory back the interface-typed
      // field, which is why the method suppresses unchecked and rawtypes warnings. The
      // notification helper on the next two lines repeats the same pattern.
      this.provideNotificationDeepLinkModelProvider = DoubleCheck.provider((Provider) notificationDeepLinkModelProvider);
      this.notificationHelperProvider = NotificationHelper_Factory.create(foregroundAnalyticsProvider, provideNotificationDeepLinkModelProvider);
      this.provideNotificationHelperProvider = DoubleCheck.provider((Provider) notificationHelperProvider);
      // IErrorHandler from ForegroundModule, with no inputs, used by NotificationHandlerBehavior.
      // The concrete ErrorHandler on the next line is separate: it is built from the rx2 retry
      // handler and goes to LocalizationPresenter.
      this.provideErrorHandlerProvider = DoubleCheck.provider(ForegroundModule_ProvideErrorHandlerFactory.create());
      this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler_Factory.create(DaggerMainComponent.this.provideRetryHandlerProvider));
    }

    @Override
    public IMessageBus getMessageBus() {
      return DaggerMainComponent.this.provideMessageBusProvider.get();
    }

    @Override
    public StationsModel getStationsModel() {
      return DaggerMainComponent.this.stationsModelProvider.get();
    }

    @Override
    public ConnectivityPlaybarPresenter getConnectivityPlaybarPresenter() {
      // A new presenter on each call. Each PlaybarFragment injected by the catch-up, podcast, live
      // or my-radio children therefore gets its own connectivity presenter.
      return injectConnectivityPlaybarPresenter(ConnectivityPlaybarPresenter_Factory.newInstance());
    }

    @Override
    public IForegroundAnalytics getForegroundAnalytics() {
      return foregroundAnalyticsProvider.get();
    }

    @Override
    public MyDownloadsPresenter getMyDownloadsPresenter() {
      // Builds a new MyDownloadsPresenter and injects it on each call. Only the services injected
      // into it are shared.
      return injectMyDownloadsPresenter(MyDownloadsPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ChromeCastActivityBehavior chromeCastActivityBehavior) {
    }

    @Override
    public void inject(ChromeCastMenuItemBehavior chromeCastMenuItemBehavior) {
    }

    @Override
    public void inject(GuacamoleApplication application) {
      injectGuacamoleApplication(application);
    }

    @Override
    public void inject(TracklistAdapter tracklistAdapter) {
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    @Override
    public void inject(PlaybarActivity playbarActivity) {
    }

    @Override
    public void inject(UserAccountDetailsActivity userAccountDetailsActivity) {
    }

    @Override
    public void inject(CreateAccountFragment createAccountFragment) {
    }

    @Override
    public void inject(EmailSignInFragment emailSignInFragment) {
    }

    @Override
    public void inject(SignInActivity signInActivity) {
    }

    @Override
    public void inject(SignInGateFragment signInGateFragment) {
    }

    @Override
    public void inject(SignInRequireEmailFragment signInRequireEmailFragment) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(MyDownloadsFragment myDownloadsFragment) {
    }

    @Override
    public void inject(CarModeFragment carModeFragment) {
      injectCarModeFragment(carModeFragment);
    }

    @Override
    public void inject(PlaybarContainerHelper playbarContainerHelper) {
      injectPlaybarContainerHelper(playbarContainerHelper);
    }

    @Override
    public void inject(SettingsBehavior settingsBehavior) {
      injectSettingsBehavior(settingsBehavior);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
    }

    @Override
    public void inject(OnboardingBehavior onboardingBehavior) {
      injectOnboardingBehavior(onboardingBehavior);
    }

    @Override
    public void inject(CanGoStationPickerActivityBehavior canGoStationPickerActivityBehavior) {
      injectCanGoStationPickerActivityBehavior(canGoStationPickerActivityBehavior);
    }

    @Override
    public void inject(AdActivityBehavior adActivityBehavior) {
    }

    @Override
    public void inject(NotificationHandlerBehavior notificationHandlerBehavior) {
      injectNotificationHandlerBehavior(notificationHandlerBehavior);
    }

    @Override
    public BrandComponent createBrandComponent(BrandModule brandModule,
        NetworkBrandModule networkBrandModule) {
      // Dagger's checkNotNull throws NullPointerException on a null module, so neither module may
      // be null. Each call returns a new brand component with its own cached providers.
      Preconditions.checkNotNull(brandModule);
      Preconditions.checkNotNull(networkBrandModule);
      return new BrandComponentImpl(brandModule, networkBrandModule);
    }

    @Override
    public PodcastsForegroundComponent createPodcastsForegroundComponent(
        PodcastsForegroundModule podcastsForegroundModule) {
      // A null module throws NullPointerException. Each call creates a fresh podcasts child, so
      // each one gets its own cached playbar presenter.
      Preconditions.checkNotNull(podcastsForegroundModule);
      return new PodcastsForegroundComponentImpl(podcastsForegroundModule);
    }

    @Override
    public CatchUpForegroundComponent createCatchUpForegroundComponent(
        CatchUpForegroundModule catchUpForegroundModule) {
      // Same contract as the podcasts child: a null module throws, and every call builds a new
      // child with its own presenter cache.
      Preconditions.checkNotNull(catchUpForegroundModule);
      return new CatchUpForegroundComponentImpl(catchUpForegroundModule);
    }

    /**
     * Sets the rx2 connectivity observable, the stream observable and the schedulers on a freshly
     * created presenter.
     */
    private ConnectivityPlaybarPresenter injectConnectivityPlaybarPresenter(
        ConnectivityPlaybarPresenter instance) {
      ConnectivityPlaybarPresenter_MembersInjector.injectMConnectivityObservable(instance, DaggerMainComponent.this.provideConnectivityObservableRx2Provider.get());
      ConnectivityPlaybarPresenter_MembersInjector.injectMStreamObservable(instance, DaggerMainComponent.this.streamObservableProvider.get());
      ConnectivityPlaybarPresenter_MembersInjector.injectSchedulersProvider(instance, DaggerMainComponent.this.provideSchedulersProvider.get());
      return instance;
    }

    /**
     * The presenter's analytics is this foreground component's ForegroundAnalytics. The other five
     * values are root singletons.
     */
    private MyDownloadsPresenter injectMyDownloadsPresenter(MyDownloadsPresenter instance) {
      MyDownloadsPresenter_MembersInjector.injectMShowSubscriptionsModel(instance, DaggerMainComponent.this.provideShowSubscriptionsModelProvider.get());
      MyDownloadsPresenter_MembersInjector.injectMAnalytics(instance, foregroundAnalyticsProvider.get());
      MyDownloadsPresenter_MembersInjector.injectRefreshHandlable(instance, DaggerMainComponent.this.provideRefreshHandableProvider.get());
      MyDownloadsPresenter_MembersInjector.injectSyncManager(instance, DaggerMainComponent.this.provideSyncManagerProvider.get());
      MyDownloadsPresenter_MembersInjector.injectSchedulersProvider(instance, DaggerMainComponent.this.provideSchedulersProvider.get());
      MyDownloadsPresenter_MembersInjector.injectSignInUserModel(instance, DaggerMainComponent.this.provideSignInUserModelProvider.get());
      return instance;
    }

    /**
     * The consent-aware initialiser comes from this foreground component's cache. Injecting the
     * application through a different foreground component would hand it a different initialiser.
     */
    private GuacamoleApplication injectGuacamoleApplication(GuacamoleApplication instance) {
      GuacamoleApplication_MembersInjector.injectMPreferences(instance, DaggerMainComponent.this.preferencesProvider.get());
      GuacamoleApplication_MembersInjector.injectMAvocadoPrefs(instance, DaggerMainComponent.this.provideAvocadoPersistentStorageProvider.get());
      GuacamoleApplication_MembersInjector.injectMInAudioStreamAds(instance, DaggerMainComponent.this.provideInAudioStreamAdsProvider.get());
      GuacamoleApplication_MembersInjector.injectMLocalConsentRepo(instance, DaggerMainComponent.this.provideLocalConsentRepoProvider.get());
      GuacamoleApplication_MembersInjector.injectMConsentAwareInitialiser(instance, provideConsentAwareInitialiserProvider.get());
      GuacamoleApplication_MembersInjector.injectCatchUpRevisionUpdating(instance, DaggerMainComponent.this.providecatchUpRevisionUpdatingProvider.get());
      GuacamoleApplication_MembersInjector.injectPodcastRevisionUpdating(instance, DaggerMainComponent.this.providePodcastRevisionUpdatingProvider.get());
      GuacamoleApplication_MembersInjector.injectDbMigrationsManager(instance, DaggerMainComponent.this.provideCustomDBMigrationsManagerProvider.get());
      GuacamoleApplication_MembersInjector.injectBrazeNotificationsMigrationManager(instance, DaggerMainComponent.this.provideBrazeNotificationsMigrationManagerProvider.get());
      GuacamoleApplication_MembersInjector.injectNotificationsFactory(instance, DaggerMainComponent.this.provideNotificationsFactoryProvider.get());
      GuacamoleApplication_MembersInjector.injectExpireWorkerManager(instance, DaggerMainComponent.this.provideExpireWorkerManagerProvider.get());
      GuacamoleApplication_MembersInjector.injectBackgroundWatcher(instance, DaggerMainComponent.this.provideIBackgroundWatcherProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectMPreferences(instance, DaggerMainComponent.this.preferencesProvider.get());
      return instance;
    }

    /**
     * SplashActivity shares foreground analytics with other injections from this component, but
     * receives a new AppsFlyerBehavior each time.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPreferences(instance, DaggerMainComponent.this.preferencesProvider.get());
      SplashActivity_MembersInjector.injectUserPreferences(instance, DaggerMainComponent.this.userPreferencesProvider.get());
      SplashActivity_MembersInjector.injectAnalytics(instance, foregroundAnalyticsProvider.get());
      SplashActivity_MembersInjector.injectStreamObservable(instance, DaggerMainComponent.this.streamObservableProvider.get());
      SplashActivity_MembersInjector.injectFeaturesConfigModel(instance, DaggerMainComponent.this.provideFeaturesConfigModelProvider.get());
      SplashActivity_MembersInjector.injectAppsFlyerBehavior(instance, appsFlyerBehavior());
      SplashActivity_MembersInjector.injectSignInGateManager(instance, DaggerMainComponent.this.provideSignInGateManagerProvider.get());
      SplashActivity_MembersInjector.injectSchedulersProvider(instance, DaggerMainComponent.this.provideSchedulersProvider.get());
      return instance;
    }

    private CarModeFragment injectCarModeFragment(CarModeFragment instance) {
      // The car mode presenter has no dependencies and is created new for each fragment.
      CarModeFragment_MembersInjector.injectMPresenter(instance, CarModePresenter_Factory.newInstance());
      return instance;
    }

    private PlaybarContainerHelper injectPlaybarContainerHelper(PlaybarContainerHelper instance) {
      // The container presenter is cached per foreground component, so every helper injected here
      // shares it.
      PlaybarContainerHelper_MembersInjector.injectMPlaybarContainerPresenter(instance, playbarContainerPresenterProvider.get());
      return instance;
    }

    private SettingsBehavior injectSettingsBehavior(SettingsBehavior instance) {
      SettingsBehavior_MembersInjector.injectMAnalytics(instance, foregroundAnalyticsProvider.get());
      return instance;
    }

    private OnboardingBehavior injectOnboardingBehavior(OnboardingBehavior instance) {
      OnboardingBehavior_MembersInjector.injectMPreferences(instance, DaggerMainComponent.this.preferencesProvider.get());
      return instance;
    }

    private CanGoStationPickerActivityBehavior injectCanGoStationPickerActivityBehavior(
        CanGoStationPickerActivityBehavior instance) {
      CanGoStationPickerActivityBehavior_MembersInjector.injectMAnalytics(instance, foregroundAnalyticsProvider.get());
      return instance;
    }

    private NotificationHandlerBehavior injectNotificationHandlerBehavior(
        NotificationHandlerBehavior instance) {
      // Receives the cached notification helper and the module-provided IErrorHandler, not the
      // concrete ErrorHandler.
      NotificationHandlerBehavior_MembersInjector.injectNotificationHelper(instance, provideNotificationHelperProvider.get());
      NotificationHandlerBehavior_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
      return instance;
    }

    /**
     * Catch-up playbar child. The strategy factory is unscoped, but the presenter and its
     * interface binding are DoubleCheck-cached, so fragments injected from one instance share a
     * presenter.
     */
    private final class CatchUpForegroundComponentImpl implements CatchUpForegroundComponent {
      private Provider<CatchUpPlaybarPresenter> catchUpPlaybarPresenterProvider;

      private Provider<CatchUpPlaybarStrategy> catchUpPlaybarStrategyProvider;

      private Provider<IPresenter<IPlaybarView>> providePlaybarPresenter$catchup_releaseProvider;

      private CatchUpForegroundComponentImpl(CatchUpForegroundModule catchUpForegroundModuleParam) {
        initialize(catchUpForegroundModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CatchUpForegroundModule catchUpForegroundModuleParam) {
        this.catchUpPlaybarStrategyProvider = CatchUpPlaybarStrategy_Factory.create(DaggerMainComponent.this.streamObservableProvider);
        // The presenter takes the shared stream observable, multiplexer and progress observable
        // plus the strategy provider. Because the presenter is cached, it asks the strategy
        // provider only once.
        this.catchUpPlaybarPresenterProvider = DoubleCheck.provider(CatchUpPlaybarPresenter_Factory.create(DaggerMainComponent.this.streamObservableProvider, DaggerMainComponent.this.provideIStreamMultiplexerProvider, DaggerMainComponent.this.streamProgressObservableProvider, catchUpPlaybarStrategyProvider));
        this.providePlaybarPresenter$catchup_releaseProvider = DoubleCheck.provider(CatchUpForegroundModule_ProvidePlaybarPresenter$catchup_releaseFactory.create(catchUpForegroundModuleParam, catchUpPlaybarPresenterProvider));
      }

      @Override
      public void inject(PlaybarFragment playbarFragment) {
        injectPlaybarFragment(playbarFragment);
      }

      /**
       * Only the presenter is cached in this child. The connectivity presenter comes from the
       * enclosing foreground component and is new for each fragment.
       */
      private PlaybarFragment injectPlaybarFragment(PlaybarFragment instance) {
        PlaybarFragment_MembersInjector.injectMPresenter(instance, providePlaybarPresenter$catchup_releaseProvider.get());
        PlaybarFragment_MembersInjector.injectMConnectivityPlaybarPresenter(instance, ForegroundComponentImpl.this.getConnectivityPlaybarPresenter());
        PlaybarFragment_MembersInjector.injectMSignInUserModel(instance, DaggerMainComponent.this.provideSignInUserModelProvider.get());
        PlaybarFragment_MembersInjector.injectPlaybarIntentResolver(instance, DaggerMainComponent.this.providePlaybarIntentResolverProvider.get());
        PlaybarFragment_MembersInjector.injectFeaturesConfigModel(instance, DaggerMainComponent.this.provideFeaturesConfigModelProvider.get());
        return instance;
      }
    }

    /**
     * Podcast playbar child, wired like the catch-up one but with ExtendedPlaybarStrategy. Its
     * presenter is cached per child instance.
     */
    private final class PodcastsForegroundComponentImpl implements PodcastsForegroundComponent {
      private Provider<ExtendedPlaybarStrategy> extendedPlaybarStrategyProvider;

      private Provider<PodcastsPlaybarPresenter> podcastsPlaybarPresenterProvider;

      private Provider<IPresenter<IPlaybarView>> providePlaybarPresenter$podcasts_releaseProvider;

      private PodcastsForegroundComponentImpl(PodcastsForegroundModule podcastsForegroundModuleParam) {
        initialize(podcastsForegroundModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PodcastsForegroundModule podcastsForegroundModuleParam) {
        this.extendedPlaybarStrategyProvider = ExtendedPlaybarStrategy_Factory.create(DaggerMainComponent.this.streamObservableProvider);
        // The podcast presenter gets the same shared stream, multiplexer and progress sources as
        // the catch-up one, together with its own strategy.
        this.podcastsPlaybarPresenterProvider = DoubleCheck.provider(PodcastsPlaybarPresenter_Factory.create(DaggerMainComponent.this.streamObservableProvider, DaggerMainComponent.this.provideIStreamMultiplexerProvider, DaggerMainComponent.this.streamProgressObservableProvider, extendedPlaybarStrategyProvider));
        this.providePlaybarPresenter$podcasts_releaseProvider = DoubleCheck.provider(PodcastsForegroundModule_ProvidePlaybarPresenter$podcasts_releaseFactory.create(podcastsForegroundModuleParam, podcastsPlaybarPresenterProvider));
      }

      @Override
      public void inject(PlaybarFragment playbarFragment) {
        injectPlaybarFragment(playbarFragment);
      }

      /**
       * Fills the five PlaybarFragment members, with the podcast presenter taken from this child's
       * cache.
       */
      private PlaybarFragment injectPlaybarFragment(PlaybarFragment instance) {
        PlaybarFragment_MembersInjector.injectMPresenter(instance, providePlaybarPresenter$podcasts_releaseProvider.get());
        PlaybarFragment_MembersInjector.injectMConnectivityPlaybarPresenter(instance, ForegroundComponentImpl.this.getConnectivityPlaybarPresenter());
        PlaybarFragment_MembersInjector.injectMSignInUserModel(instance, DaggerMainComponent.this.provideSignInUserModelProvider.get());
        PlaybarFragment_MembersInjector.injectPlaybarIntentResolver(instance, DaggerMainComponent.this.providePlaybarIntentResolverProvider.get());
        PlaybarFragment_MembersInjector.injectFeaturesConfigModel(instance, DaggerMainComponent.this.provideFeaturesConfigModelProvider.get());
        return instance;
      }
    }

    /**
     * Brand-level UI child of a foreground component. It can read both the root's providers and
     * its parent's, such as foreground analytics and the concrete ErrorHandler, and it creates the
     * live and my-radio children.
     */
    private final class BrandComponentImpl implements BrandComponent {
      private Provider<HeroTransitionModel> heroTransitionModelProvider;

      private Provider<LocalizationPresenter> localizationPresenterProvider;

      /**
       * Holds the BrandProvider, while provideBrandProvider2 holds the Brand itself. Both come
       * from the BrandModule passed in, and the live and my-radio children use the Brand.
       */
      private Provider<BrandProvider> provideBrandProvider;

      private Provider<Brand> provideBrandProvider2;

      private BrandComponentImpl(BrandModule brandModuleParam, NetworkBrandModule networkBrandModule) {
        initialize(brandModuleParam, networkBrandModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final BrandModule brandModuleParam,
          final NetworkBrandModule networkBrandModule) {
        this.provideBrandProvider = DoubleCheck.provider(BrandModule_ProvideBrandProviderFactory.create(brandModuleParam));
        this.provideBrandProvider2 = DoubleCheck.provider(BrandModule_ProvideBrandFactory.create(brandModuleParam));
        // The raw cast adapts the parent's ForegroundAnalytics provider to the type the presenter
        // factory expects. The presenter also takes the parent's concrete ErrorHandler and this
        // component's Brand.
        this.localizationPresenterProvider = DoubleCheck.provider(LocalizationPresenter_Factory.create(DaggerMainComponent.this.provideLocalizationModelProvider, ForegroundComponentImpl.this.errorHandlerProvider, (Provider) ForegroundComponentImpl.this.foregroundAnalyticsProvider, provideBrandProvider2));
        // One hero transition model per brand component. It is shared by the live playbar
        // presenters of live children created from it.
        this.heroTransitionModelProvider = DoubleCheck.provider(HeroTransitionModel_Factory.create());
      }

      @Override
      public ILocalizationModel getLocalizationModel() {
        return DaggerMainComponent.this.provideLocalizationModelProvider.get();
      }

      @Override
      public NielsenProvider getNielsenProvider() {
        // Returns the root's shared NielsenProvider view, not the Nielsen object.
        return DaggerMainComponent.this.provideNielsenProvider2.get();
      }

      @Override
      public BrandProvider getBrandProvider() {
        return provideBrandProvider.get();
      }

      @Override
      public void inject(SettingsBehavior behavior) {
        injectSettingsBehavior(behavior);
      }

      @Override
      public void inject(LocalizationActivity localizationActivity) {
        injectLocalizationActivity(localizationActivity);
      }

      @Override
      public LiveForegroundComponent createLiveForegroundComponent(
          LiveForegroundModule liveForegroundModule) {
        // Throws NullPointerException on a null module. Each live child caches its own tracklist
        // observable and presenter.
        Preconditions.checkNotNull(liveForegroundModule);
        return new LiveForegroundComponentImpl(liveForegroundModule);
      }

      @Override
      public MyRadioForegroundComponent createMyRadioForegroundComponent(
          MyRadioForegroundModule myRadioForegroundModule) {
        // Throws NullPointerException on a null module. Each call creates a new my-radio child
        // with its own caches.
        Preconditions.checkNotNull(myRadioForegroundModule);
        return new MyRadioForegroundComponentImpl(myRadioForegroundModule);
      }

      @Override
      public void inject(BrandActivity brandActivity) {
      }

      @Override
      public void inject(StartupAdActivity startupAdActivity) {
      }

      @Override
      public void inject(MyDownloadsShowActivity myDownloadsShowActivity) {
      }

      @Override
      public void inject(BrandSettingsActivity activity) {
      }

      private SettingsBehavior injectSettingsBehavior(SettingsBehavior instance) {
        // Matches the foreground component's version: the behavior receives the parent foreground
        // component's cached ForegroundAnalytics.
        SettingsBehavior_MembersInjector.injectMAnalytics(instance, ForegroundComponentImpl.this.foregroundAnalyticsProvider.get());
        return instance;
      }

      private LocalizationActivity injectLocalizationActivity(LocalizationActivity instance) {
        LocalizationActivity_MembersInjector.injectMPresenter(instance, localizationPresenterProvider.get());
        return instance;
      }

      /**
       * Live-radio child of a brand component. The tracklist observable is cached here and shared
       * by the playbar presenter and by injected LiveNotificationStrategy objects.
       */
      private final class LiveForegroundComponentImpl implements LiveForegroundComponent {
        private Provider<LivePlaybarPresenter> livePlaybarPresenterProvider;

        private Provider<LiveTrackInfoModel> liveTrackInfoModelProvider;

        private Provider<ITracklistObservable> provideLiveTracklistObservableProvider;

        private Provider<IPresenter<IPlaybarView>> providePlaybarPresenterProvider;

        private LiveForegroundComponentImpl(LiveForegroundModule liveForegroundModuleParam) {
          initialize(liveForegroundModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LiveForegroundModule liveForegroundModuleParam) {
          // The live tracklist observable comes from LiveForegroundModule, fed by the audio player
          // connection, branded services and this brand's Brand.
          this.provideLiveTracklistObservableProvider = DoubleCheck.provider(LiveForegroundModule_ProvideLiveTracklistObservableFactory.create(liveForegroundModuleParam, DaggerMainComponent.this.provideAudioPlayerConnectionProvider, DaggerMainComponent.this.provideBrandedServicesProvider, BrandComponentImpl.this.provideBrandProvider2));
          this.liveTrackInfoModelProvider = DoubleCheck.provider(LiveTrackInfoModel_Factory.create(DaggerMainComponent.this.episodeTrackInfoFactoryProvider, DaggerMainComponent.this.provideLocalizationModelProvider, DaggerMainComponent.this.provideLiveEpisodeObservableProvider, BrandComponentImpl.this.provideBrandProvider2));
          // The live presenter draws from root singletons, this child's tracklist and track info
          // models, and the brand's Brand and hero model. Because it is DoubleCheck-cached, the
          // fifteen inputs are resolved only once per child.
          this.livePlaybarPresenterProvider = DoubleCheck.provider(LivePlaybarPresenter_Factory.create(DaggerMainComponent.this.streamObservableProvider, DaggerMainComponent.this.provideIStreamMultiplexerProvider, provideLiveTracklistObservableProvider, DaggerMainComponent.this.provideLocalizationModelProvider, BrandComponentImpl.this.provideBrandProvider2, DaggerMainComponent.this.resourceProvider, liveTrackInfoModelProvider, DaggerMainComponent.this.provideMyRadioParameterProvider, DaggerMainComponent.this.provideRetryHandlerOldProvider, BrandComponentImpl.this.heroTransitionModelProvider, DaggerMainComponent.this.provideMyRadioComplianceModelProvider, DaggerMainComponent.this.provideObitModeMessageModelProvider, DaggerMainComponent.this.provideAnalyticsLoggerProvider, DaggerMainComponent.this.provideMyRadioAnalyticsProvider, DaggerMainComponent.this.provideFeaturesConfigModelProvider));
          this.providePlaybarPresenterProvider = DoubleCheck.provider(LiveForegroundModule_ProvidePlaybarPresenterFactory.create(liveForegroundModuleParam, livePlaybarPresenterProvider));
        }

        @Override
        public void inject(PlaybarFragment playbarFragment) {
          injectPlaybarFragment(playbarFragment);
        }

        @Override
        public void inject(LiveNotificationStrategy liveNotificationStrategy) {
          injectLiveNotificationStrategy(liveNotificationStrategy);
        }

        /**
         * The presenter is cached per live child. The connectivity presenter is new for each
         * fragment.
         */
        private PlaybarFragment injectPlaybarFragment(PlaybarFragment instance) {
          PlaybarFragment_MembersInjector.injectMPresenter(instance, providePlaybarPresenterProvider.get());
          PlaybarFragment_MembersInjector.injectMConnectivityPlaybarPresenter(instance, ForegroundComponentImpl.this.getConnectivityPlaybarPresenter());
          PlaybarFragment_MembersInjector.injectMSignInUserModel(instance, DaggerMainComponent.this.provideSignInUserModelProvider.get());
          PlaybarFragment_MembersInjector.injectPlaybarIntentResolver(instance, DaggerMainComponent.this.providePlaybarIntentResolverProvider.get());
          PlaybarFragment_MembersInjector.injectFeaturesConfigModel(instance, DaggerMainComponent.this.provideFeaturesConfigModelProvider.get());
          return instance;
        }

        /**
         * Uses the same cached tracklist observable as the playbar presenter, so the notification
         * and the playbar follow one tracklist.
         */
        private LiveNotificationStrategy injectLiveNotificationStrategy(
            LiveNotificationStrategy instance) {
          LiveNotificationStrategy_MembersInjector.injectStreamObservable(instance, DaggerMainComponent.this.streamObservableProvider.get());
          LiveNotificationStrategy_MembersInjector.injectTracklistObservable(instance, provideLiveTracklistObservableProvider.get());
          LiveNotificationStrategy_MembersInjector.injectMyRadioParameterProvider(instance, DaggerMainComponent.this.provideMyRadioParameterProvider.get());
          LiveNotificationStrategy_MembersInjector.injectLiveEpisodeObservable(instance, DaggerMainComponent.this.provideLiveEpisodeObservableProvider.get());
          LiveNotificationStrategy_MembersInjector.injectBrand(instance, BrandComponentImpl.this.provideBrandProvider2.get());
          LiveNotificationStrategy_MembersInjector.injectLocalizationModel(instance, DaggerMainComponent.this.provideLocalizationModelProvider.get());
          return instance;
        }
      }

      /**
       * My-radio child of a brand component. It caches its tracklist observable, live episode info
       * model and presenter.
       */
      private final class MyRadioForegroundComponentImpl implements MyRadioForegroundComponent {
        private Provider<MyRadioLiveEpisodeInfoModel> myRadioLiveEpisodeInfoModelProvider;

        private Provider<MyRadioPlaybarPresenter> myRadioPlaybarPresenterProvider;

        private Provider<IPresenter<IPlaybarView>> providePlaybarPresenterProvider;

        private Provider<ITracklistObservable> provideTracklistObservableProvider;

        private MyRadioForegroundComponentImpl(MyRadioForegroundModule myRadioForegroundModuleParam) {
          initialize(myRadioForegroundModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MyRadioForegroundModule myRadioForegroundModuleParam) {
          // The tracklist observable depends only on MyRadioForegroundModule and the brand's
          // Brand.
          this.provideTracklistObservableProvider = DoubleCheck.provider(MyRadioForegroundModule_ProvideTracklistObservableFactory.create(myRadioForegroundModuleParam, BrandComponentImpl.this.provideBrandProvider2));
          this.myRadioLiveEpisodeInfoModelProvider = DoubleCheck.provider(MyRadioLiveEpisodeInfoModel_Factory.create(DaggerMainComponent.this.provideLiveEpisodeObservableProvider, DaggerMainComponent.this.episodeTrackInfoFactoryProvider, DaggerMainComponent.this.provideRetryHandlerProvider, DaggerMainComponent.this.provideLocalizationModelProvider));
          // The my-radio presenter takes the rx2 retry handler, unlike the live presenter, which
          // takes the old one.
          this.myRadioPlaybarPresenterProvider = DoubleCheck.provider(MyRadioPlaybarPresenter_Factory.create(BrandComponentImpl.this.provideBrandProvider2, provideTracklistObservableProvider, DaggerMainComponent.this.provideIStreamMultiplexerProvider, DaggerMainComponent.this.streamObservableProvider, DaggerMainComponent.this.provideLocalizationModelProvider, DaggerMainComponent.this.provideRetryHandlerProvider, myRadioLiveEpisodeInfoModelProvider, DaggerMainComponent.this.provideMyRadioAnalyticsProvider));
          this.providePlaybarPresenterProvider = DoubleCheck.provider(MyRadioForegroundModule_ProvidePlaybarPresenterFactory.create(myRadioForegroundModuleParam, myRadioPlaybarPresenterProvider));
        }

        @Override
        public void inject(PlaybarFragment playbarFragment) {
          injectPlaybarFragment(playbarFragment);
        }

        @Override
        public void inject(MyRadioNotificationStrategy myRadioNotificationStrategy) {
          injectMyRadioNotificationStrategy(myRadioNotificationStrategy);
        }

        @Override
        public void inject(MyRadioComplianceDialog myRadioComplianceDialog) {
        }

        @Override
        public void inject(MyRadioFragment myRadioFragment) {
        }

        private PlaybarFragment injectPlaybarFragment(PlaybarFragment instance) {
          PlaybarFragment_MembersInjector.injectMPresenter(instance, providePlaybarPresenterProvider.get());
          PlaybarFragment_MembersInjector.injectMConnectivityPlaybarPresenter(instance, ForegroundComponentImpl.this.getConnectivityPlaybarPresenter());
          PlaybarFragment_MembersInjector.injectMSignInUserModel(instance, DaggerMainComponent.this.provideSignInUserModelProvider.get());
          PlaybarFragment_MembersInjector.injectPlaybarIntentResolver(instance, DaggerMainComponent.this.providePlaybarIntentResolverProvider.get());
          PlaybarFragment_MembersInjector.injectFeaturesConfigModel(instance, DaggerMainComponent.this.provideFeaturesConfigModelProvider.get());
          return instance;
        }

        /**
         * Shares this child's tracklist observable with the playbar presenter. The other inputs
         * are root singletons and the brand's Brand.
         */
        private MyRadioNotificationStrategy injectMyRadioNotificationStrategy(
            MyRadioNotificationStrategy instance) {
          MyRadioNotificationStrategy_MembersInjector.injectStreamObservable(instance, DaggerMainComponent.this.streamObservableProvider.get());
          MyRadioNotificationStrategy_MembersInjector.injectTracklistObservable(instance, provideTracklistObservableProvider.get());
          MyRadioNotificationStrategy_MembersInjector.injectLiveEpisodeObservable(instance, DaggerMainComponent.this.provideLiveEpisodeObservableProvider.get());
          MyRadioNotificationStrategy_MembersInjector.injectBrand(instance, BrandComponentImpl.this.provideBrandProvider2.get());
          MyRadioNotificationStrategy_MembersInjector.injectLocalizationModel(instance, DaggerMainComponent.this.provideLocalizationModelProvider.get());
          return instance;
        }
      }
    }
  }

  /**
   * Background audio component. It has no fields; each create method builds a new child whose
   * caches live only in that child. Root singletons such as the multiplexer stay shared.
   */
  private final class AudioComponentImpl implements AudioComponent {
    @Override
    public IStreamMultiplexer getStreamMultiplexer() {
      return DaggerMainComponent.this.provideIStreamMultiplexerProvider.get();
    }

    @Override
    public BrandBackgroundComponent createBrandBackgroundComponent(
        BrandBackgroundModule brandBackgroundModule,
        BrandAudioBackgroundModule brandAudioBackgroundModule) {
      // Both modules must be non-null, or Dagger's check throws NullPointerException.
      Preconditions.checkNotNull(brandBackgroundModule);
      Preconditions.checkNotNull(brandAudioBackgroundModule);
      return new BrandBackgroundComponentImpl(brandBackgroundModule, brandAudioBackgroundModule);
    }

    @Override
    public PlaylistsComponent createPlaylistsComponent(PlaylistsModule playlistsModule) {
      // Throws NullPointerException on a null module. Each call creates a new playlists child with
      // its own installation-id cache.
      Preconditions.checkNotNull(playlistsModule);
      return new PlaylistsComponentImpl(playlistsModule);
    }

    @Override
    public PodcastsBackgroundComponent createPodcastsComponent(
        PodcastsBackgroundModule podcastsBackgroundModule) {
      Preconditions.checkNotNull(podcastsBackgroundModule);
      return new PodcastsBackgroundComponentImpl(podcastsBackgroundModule);
    }

    @Override
    public CatchUpBackgroundComponent createCatchUpComponent(
        CatchUpBackgroundModule catchUpBackgroundModule) {
      Preconditions.checkNotNull(catchUpBackgroundModule);
      return new CatchUpBackgroundComponentImpl(catchUpBackgroundModule);
    }

    @Override
    public LiveVideoBackgroundComponent createLiveVideoComponent(
        LiveVideoBackgroundModule liveVideoBackgroundModule) {
      // Throws NullPointerException on a null module. Each call creates a child holding its own
      // cached video player model.
      Preconditions.checkNotNull(liveVideoBackgroundModule);
      return new LiveVideoBackgroundComponentImpl(liveVideoBackgroundModule);
    }

    @Override
    public void inject(AudioService service) {
    }

    @Override
    public void inject(PlayerAnalytics playerAnalytics) {
    }

    /**
     * Holds one cached IStreamPlayerModel from LiveVideoBackgroundModule. No root providers are
     * involved.
     */
    private final class LiveVideoBackgroundComponentImpl implements LiveVideoBackgroundComponent {
      private Provider<IStreamPlayerModel> provideLiveVideoPlayerModel$brandhub_releaseProvider;

      private LiveVideoBackgroundComponentImpl(LiveVideoBackgroundModule liveVideoBackgroundModuleParam) {
        initialize(liveVideoBackgroundModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LiveVideoBackgroundModule liveVideoBackgroundModuleParam) {
        this.provideLiveVideoPlayerModel$brandhub_releaseProvider = DoubleCheck.provider(LiveVideoBackgroundModule_ProvideLiveVideoPlayerModel$brandhub_releaseFactory.create(liveVideoBackgroundModuleParam));
      }

      @Override
      public IStreamPlayerModel getStreamModel() {
        return provideLiveVideoPlayerModel$brandhub_releaseProvider.get();
      }
    }

    /**
     * Catch-up background child. The module's stream model feeds a cached CatchUpPlayerModel,
     * which is then exposed as an IStreamPlayerModel.
     */
    private final class CatchUpBackgroundComponentImpl implements CatchUpBackgroundComponent {
      private Provider<CatchUpPlayerModel> catchUpPlayerModelProvider;

      private Provider<CatchUpStreamModel> provideCatchUpModel$catchup_releaseProvider;

      private Provider<IStreamPlayerModel> provideCatchUpStreamModel$catchup_releaseProvider;

      private CatchUpBackgroundComponentImpl(CatchUpBackgroundModule catchUpBackgroundModuleParam) {
        initialize(catchUpBackgroundModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CatchUpBackgroundModule catchUpBackgroundModuleParam) {
        this.provideCatchUpModel$catchup_releaseProvider = DoubleCheck.provider(CatchUpBackgroundModule_ProvideCatchUpModel$catchup_releaseFactory.create(catchUpBackgroundModuleParam));
        // Besides the catch-up model, the player model uses root singletons: analytics, variable
        // URLs, the multiplexer, the episode player model, the stream observable, schedulers and
        // the Crashlytics logger.
        this.catchUpPlayerModelProvider = DoubleCheck.provider(CatchUpPlayerModel_Factory.create(DaggerMainComponent.this.provideCatchUpAnalyticsProvider, DaggerMainComponent.this.variableUrlsProvider, provideCatchUpModel$catchup_releaseProvider, DaggerMainComponent.this.provideIStreamMultiplexerProvider, DaggerMainComponent.this.provideEpisodePlayerModelProvider, DaggerMainComponent.this.streamObservableProvider, DaggerMainComponent.this.provideSchedulersProvider, DaggerMainComponent.this.providesCrashlyticsLoggerProvider));
        this.provideCatchUpStreamModel$catchup_releaseProvider = DoubleCheck.provider(CatchUpBackgroundModule_ProvideCatchUpStreamModel$catchup_releaseFactory.create(catchUpBackgroundModuleParam, catchUpPlayerModelProvider));
      }

      @Override
      public IStreamPlayerModel getStreamModel() {
        // Returns the same cached player model on every call for this child instance.
        return provideCatchUpStreamModel$catchup_releaseProvider.get();
      }
    }

    /**
     * Podcast background child, wired like the catch-up one, with a podcast URL builder as an
     * extra input.
     */
    private final class PodcastsBackgroundComponentImpl implements PodcastsBackgroundComponent {
      private Provider<PodcastPlayerModel> podcastPlayerModelProvider;

      private Provider<PodcastStreamModel> providePodcastModel$podcasts_releaseProvider;

      private Provider<IStreamPlayerModel> providePodcastStreamModel$podcasts_releaseProvider;

      private PodcastsBackgroundComponentImpl(PodcastsBackgroundModule podcastsBackgroundModuleParam) {
        initialize(podcastsBackgroundModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PodcastsBackgroundModule podcastsBackgroundModuleParam) {
        this.providePodcastModel$podcasts_releaseProvider = DoubleCheck.provider(PodcastsBackgroundModule_ProvidePodcastModel$podcasts_releaseFactory.create(podcastsBackgroundModuleParam));
        // Player inputs match the catch-up child apart from podcast analytics, the podcast model
        // and the URL builder.
        this.podcastPlayerModelProvider = DoubleCheck.provider(PodcastPlayerModel_Factory.create(DaggerMainComponent.this.providePodcastAnalyticsProvider, DaggerMainComponent.this.variableUrlsProvider, providePodcastModel$podcasts_releaseProvider, DaggerMainComponent.this.provideIStreamMultiplexerProvider, DaggerMainComponent.this.provideEpisodePlayerModelProvider, DaggerMainComponent.this.streamObservableProvider, DaggerMainComponent.this.provideSchedulersProvider, DaggerMainComponent.this.providesCrashlyticsLoggerProvider, DaggerMainComponent.this.providePodcastUrlBuilderProvider));
        this.providePodcastStreamModel$podcasts_releaseProvider = DoubleCheck.provider(PodcastsBackgroundModule_ProvidePodcastStreamModel$podcasts_releaseFactory.create(podcastsBackgroundModuleParam, podcastPlayerModelProvider));
      }

      @Override
      public IStreamPlayerModel getStreamModel() {
        return providePodcastStreamModel$podcasts_releaseProvider.get();
      }
    }

    /**
     * Playlists background child. Apart from the installation-id provider, nothing here is cached:
     * the helpers build new objects on each call. For example, PlaylistServices and
     * PlaylistNotificationStrategy receive separate metadata and track models.
     */
    private final class PlaylistsComponentImpl implements PlaylistsComponent {
      private Provider<InstallationIdProvider> provideInstallationIdProvider;

      private final PlaylistsModule playlistsModule;

      private PlaylistsComponentImpl(PlaylistsModule playlistsModuleParam) {
        this.playlistsModule = playlistsModuleParam;
        initialize(playlistsModuleParam);
      }

      private ITracklistObservable iTracklistObservable() {
        // Asks PlaylistsModule for the playlist link on each call and builds a tracklist
        // observable from it.
        return PlaylistsModule_ProvideTracklistObservableFactory.provideTracklistObservable(playlistsModule, PlaylistsModule_ProvidePlaylistLinkFactory.providePlaylistLink(playlistsModule));
      }

      private PlaylistTrackInfoModel playlistTrackInfoModel() {
        // A new track info model on each call, built from the shared playlists API and concrete
        // resources.
        return PlaylistsModule_ProvideTrackInfoModelFactory.provideTrackInfoModel(playlistsModule, DaggerMainComponent.this.providePlaylistsApiProvider.get(), DaggerMainComponent.this.resourceProvider.get());
      }

      private PlaylistPlaybarPresenter playlistPlaybarPresenter() {
        return injectPlaylistPlaybarPresenter(PlaylistPlaybarPresenter_Factory.newInstance());
      }

      private IPresenter<IPlaybarView> iPresenterOfIPlaybarView() {
        // Passes a freshly injected PlaylistPlaybarPresenter through the module binding, so each
        // fragment gets its own presenter.
        return PlaylistsModule_ProvidePlaybarPresenterFactory.providePlaybarPresenter(playlistsModule, playlistPlaybarPresenter());
      }

      private ConnectivityPlaybarPresenter connectivityPlaybarPresenter() {
        // A copy of the foreground connectivity injection, needed here because this class is not
        // nested in ForegroundComponentImpl.
        return injectConnectivityPlaybarPresenter(ConnectivityPlaybarPresenter_Factory.newInstance());
      }

      private PlaylistPlayerModel playlistPlayerModel() {
        return injectPlaylistPlayerModel(PlaylistPlayerModel_Factory.newInstance());
      }

      private MetadataModel metadataModel() {
        // Each call builds a new MetadataModel with a new decoder around the shared IceCast
        // metadata model.
        return new MetadataModel(DaggerMainComponent.this.iceCastMetadataModelProvider.get(), new MetadataTrackInfoDecoder());
      }

      private Observable<TrackApi> observableOfTrackApi() {
        // The track API observable needs both the playlists API and the general ApiFactory. Each
        // call asks the module again.
        return PlaylistsModule_ProvideTrackApiObservableFactory.provideTrackApiObservable(playlistsModule, DaggerMainComponent.this.providePlaylistsApiProvider.get(), DaggerMainComponent.this.provideApiFactoryProvider.get());
      }

      private TrackDetailsModel trackDetailsModel() {
        return PlaylistsModule_ProvideTrackDetailsModelFactory.provideTrackDetailsModel(playlistsModule, observableOfTrackApi());
      }

      private PlaylistTracklistModel playlistTracklistModel() {
        return injectPlaylistTracklistModel(PlaylistTracklistModel_Factory.newInstance());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PlaylistsModule playlistsModuleParam) {
        // SingleCheck caches one installation-id provider per playlists child. The brand
        // background child builds its own at 1886, so the two do not share an instance.
        this.provideInstallationIdProvider = SingleCheck.provider(MainModule_ProvideInstallationIdProviderFactory.create(DaggerMainComponent.this.mainModule, DaggerMainComponent.this.provideContextProvider));
      }

      @Override
      public void inject(PlaybarFragment playbarFragment) {
        injectPlaybarFragment(playbarFragment);
      }

      @Override
      public IStreamPlayerModel getStreamModel() {
        // Each call builds and injects a new PlaylistPlayerModel, unlike the other background
        // children, which return a cached model.
        return PlaylistsModule_ProvideStreamPlayerModelFactory.provideStreamPlayerModel(playlistsModule, playlistPlayerModel());
      }

      @Override
      public void inject(PlaylistServices playlistServices) {
        injectPlaylistServices(playlistServices);
      }

      @Override
      public void inject(PlaylistNotificationStrategy playlistNotificationStrategy) {
        injectPlaylistNotificationStrategy(playlistNotificationStrategy);
      }

      private PlaylistPlaybarPresenter injectPlaylistPlaybarPresenter(
          PlaylistPlaybarPresenter instance) {
        PlaylistPlaybarPresenter_MembersInjector.injectStreamObservable(instance, DaggerMainComponent.this.streamObservableProvider.get());
        PlaylistPlaybarPresenter_MembersInjector.injectStreamMultiplexer(instance, DaggerMainComponent.this.provideIStreamMultiplexerProvider.get());
        // The tracklist observable and track info model are new for this presenter. The stream
        // observable, multiplexer, API, rx1 retry handler, sign-in model and features config are
        // shared.
        PlaylistPlaybarPresenter_MembersInjector.injectTracklistObservable(instance, iTracklistObservable());
        PlaylistPlaybarPresenter_MembersInjector.injectPlaylistsApi(instance, DaggerMainComponent.this.providePlaylistsApiProvider.get());
        PlaylistPlaybarPresenter_MembersInjector.injectTrackInfoModel(instance, playlistTrackInfoModel());
        PlaylistPlaybarPresenter_MembersInjector.injectRetryHandler(instance, DaggerMainComponent.this.provideRetryHandlerOldProvider.get());
        PlaylistPlaybarPresenter_MembersInjector.injectSignInUserModel(instance, DaggerMainComponent.this.provideSignInUserModelProvider.get());
        PlaylistPlaybarPresenter_MembersInjector.injectFeaturesConfigModel(instance, DaggerMainComponent.this.provideFeaturesConfigModelProvider.get());
        return instance;
      }

      private ConnectivityPlaybarPresenter injectConnectivityPlaybarPresenter(
          ConnectivityPlaybarPresenter instance) {
        ConnectivityPlaybarPresenter_MembersInjector.injectMConnectivityObservable(instance, DaggerMainComponent.this.provideConnectivityObservableRx2Provider.get());
        ConnectivityPlaybarPresenter_MembersInjector.injectMStreamObservable(instance, DaggerMainComponent.this.streamObservableProvider.get());
        ConnectivityPlaybarPresenter_MembersInjector.injectSchedulersProvider(instance, DaggerMainComponent.this.provideSchedulersProvider.get());
        return instance;
      }

      private PlaybarFragment injectPlaybarFragment(PlaybarFragment instance) {
        // The presenter and the connectivity presenter are both new for each fragment, built by
        // this child's helpers.
        PlaybarFragment_MembersInjector.injectMPresenter(instance, iPresenterOfIPlaybarView());
        PlaybarFragment_MembersInjector.injectMConnectivityPlaybarPresenter(instance, connectivityPlaybarPresenter());
        PlaybarFragment_MembersInjector.injectMSignInUserModel(instance, DaggerMainComponent.this.provideSignInUserModelProvider.get());
        PlaybarFragment_MembersInjector.injectPlaybarIntentResolver(instance, DaggerMainComponent.this.providePlaybarIntentResolverProvider.get());
        PlaybarFragment_MembersInjector.injectFeaturesConfigModel(instance, DaggerMainComponent.this.provideFeaturesConfigModelProvider.get());
        return instance;
      }

      private PlaylistPlayerModel injectPlaylistPlayerModel(PlaylistPlayerModel instance) {
        PlaylistPlayerModel_MembersInjector.injectVariableUrlsProvider(instance, DaggerMainComponent.this.variableUrlsProvider.get());
        PlaylistPlayerModel_MembersInjector.injectRetryHandler(instance, DaggerMainComponent.this.provideRetryHandlerOldProvider.get());
        PlaylistPlayerModel_MembersInjector.injectSchedulersProvider(instance, DaggerMainComponent.this.provideSchedulersProvider.get());
        // The player model gets both the rx1 IRetryHandler and the concrete rx2 RetryHandler.
        // Playlists analytics comes from the module on each call, and the location interactor is
        // new each time.
        PlaylistPlayerModel_MembersInjector.injectInstallationIdProvider(instance, provideInstallationIdProvider.get());
        PlaylistPlayerModel_MembersInjector.injectAnalytics(instance, PlaylistsModule_ProvidePlaylistsAnalyticsFactory.providePlaylistsAnalytics(playlistsModule));
        PlaylistPlayerModel_MembersInjector.injectPlaylistsApi(instance, DaggerMainComponent.this.providePlaylistsApiProvider.get());
        PlaylistPlayerModel_MembersInjector.injectRx2RetryHandler(instance, DaggerMainComponent.this.retryHandlerProvider2.get());
        PlaylistPlayerModel_MembersInjector.injectStreamObservable(instance, DaggerMainComponent.this.streamObservableProvider.get());
        PlaylistPlayerModel_MembersInjector.injectInAudioStreamAdsCoordinator(instance, DaggerMainComponent.this.provideInAudioStreamAdsProvider.get());
        PlaylistPlayerModel_MembersInjector.injectNielsen(instance, DaggerMainComponent.this.provideNielsenProvider2.get());
        PlaylistPlayerModel_MembersInjector.injectLastKnownLocationInteractor(instance, DaggerMainComponent.this.getLastKnownLocationInteractor());
        return instance;
      }

      private PlaylistTracklistModel injectPlaylistTracklistModel(PlaylistTracklistModel instance) {
        // Each tracklist model gets its own metadata, track info and track details models. Only
        // the stream observable, rx2 retry handler and playlists API behind them are shared.
        PlaylistTracklistModel_MembersInjector.injectMetadataModel(instance, metadataModel());
        PlaylistTracklistModel_MembersInjector.injectStreamObservable(instance, DaggerMainComponent.this.streamObservableProvider.get());
        PlaylistTracklistModel_MembersInjector.injectRetryHandler(instance, DaggerMainComponent.this.provideRetryHandlerProvider.get());
        PlaylistTracklistModel_MembersInjector.injectPlaylistLink(instance, PlaylistsModule_ProvidePlaylistLinkFactory.providePlaylistLink(playlistsModule));
        PlaylistTracklistModel_MembersInjector.injectTrackInfoModel(instance, playlistTrackInfoModel());
        PlaylistTracklistModel_MembersInjector.injectTrackDetailsModel(instance, trackDetailsModel());
        return instance;
      }

      private PlaylistServices injectPlaylistServices(PlaylistServices instance) {
        // Each PlaylistServices receives a newly built and injected tracklist model.
        PlaylistServices_MembersInjector.injectMTracklistModel(instance, playlistTracklistModel());
        return instance;
      }

      private PlaylistNotificationStrategy injectPlaylistNotificationStrategy(
          PlaylistNotificationStrategy instance) {
        // Builds its own track info, tracklist observable, metadata and track details, separate
        // from those inside PlaylistServices.
        PlaylistNotificationStrategy_MembersInjector.injectTrackInfoModel(instance, playlistTrackInfoModel());
        PlaylistNotificationStrategy_MembersInjector.injectTracklistObservable(instance, iTracklistObservable());
        PlaylistNotificationStrategy_MembersInjector.injectStreamObservable(instance, DaggerMainComponent.this.streamObservableProvider.get());
        PlaylistNotificationStrategy_MembersInjector.injectPlaylistsApi(instance, DaggerMainComponent.this.providePlaylistsApiProvider.get());
        PlaylistNotificationStrategy_MembersInjector.injectResourceProvider(instance, DaggerMainComponent.this.resourceProvider.get());
        PlaylistNotificationStrategy_MembersInjector.injectMetadataModel(instance, metadataModel());
        PlaylistNotificationStrategy_MembersInjector.injectTrackDetailsModel(instance, trackDetailsModel());
        return instance;
      }
    }

    /**
     * Background live-brand child. It caches the Brand, its installation-id provider, the stream
     * URL and tracklist models, and the live player. BrandedServices and the player therefore
     * share one stream URL model.
     */
    private final class BrandBackgroundComponentImpl implements BrandBackgroundComponent {
      private Provider<LivePlayerModel> livePlayerModelProvider;

      private Provider<LiveStreamUrlModel> liveStreamUrlModelProvider;

      private Provider<LiveTracklistModel> liveTracklistModelProvider;

      private Provider<MetadataModel> metadataModelProvider;

      private Provider<Brand> provideBrandProvider;

      private Provider<InstallationIdProvider> provideInstallationIdProvider;

      private Provider<ILiveStreamUrlModel> provideLiveStreamUrlModelProvider;

      private Provider<ILiveTracklistModel> provideLiveTracklistObservableProvider;

      private Provider<TrackDetailsModel> provideTrackDetailsModelProvider;

      private final BrandBackgroundModule brandBackgroundModule;

      private BrandBackgroundComponentImpl(BrandBackgroundModule brandBackgroundModuleParam,
          BrandAudioBackgroundModule brandAudioBackgroundModuleParam) {
        this.brandBackgroundModule = brandBackgroundModuleParam;
        initialize(brandBackgroundModuleParam, brandAudioBackgroundModuleParam);
      }

      /**
       * Passes the cached LivePlayerModel through BrandBackgroundModule's binding on each call.
       */
      private IStreamPlayerModel provideLivePlayerModel() {
        return BrandBackgroundModule_ProvideLivePlayerModelFactory.provideLivePlayerModel(brandBackgroundModule, livePlayerModelProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final BrandBackgroundModule brandBackgroundModuleParam,
          final BrandAudioBackgroundModule brandAudioBackgroundModuleParam) {
        // This Brand comes from BrandBackgroundModule and is shared by the stream URL model,
        // player and tracklist model below.
        this.provideBrandProvider = DoubleCheck.provider(BrandBackgroundModule_ProvideBrandFactory.create(brandBackgroundModuleParam));
        this.provideInstallationIdProvider = SingleCheck.provider(MainModule_ProvideInstallationIdProviderFactory.create(DaggerMainComponent.this.mainModule, DaggerMainComponent.this.provideContextProvider));
        // The stream URL model needs nine inputs, including the in-audio ads coordinator, the
        // installation id, brand storage, the sign-in user, the Nielsen provider and an unscoped
        // location interactor. Because of the DoubleCheck, it takes one interactor for the life of
        // this child.
        this.liveStreamUrlModelProvider = DoubleCheck.provider(LiveStreamUrlModel_Factory.create(DaggerMainComponent.this.provideLocalizationModelProvider, DaggerMainComponent.this.provideRetryHandlerProvider, DaggerMainComponent.this.provideInAudioStreamAdsProvider, provideInstallationIdProvider, DaggerMainComponent.this.provideBrandStorageProvider, DaggerMainComponent.this.provideSignInUserModelProvider, DaggerMainComponent.this.provideNielsenProvider2, provideBrandProvider, DaggerMainComponent.this.getLastKnownLocationInteractorProvider));
        this.provideLiveStreamUrlModelProvider = DoubleCheck.provider(BrandAudioBackgroundModule_ProvideLiveStreamUrlModelFactory.create(brandAudioBackgroundModuleParam, liveStreamUrlModelProvider));
        // Unscoped. LivePlayerModel and LiveTracklistModel each call get() once through their
        // DoubleCheck, so each ends up with its own MetadataModel over the shared IceCast model.
        this.metadataModelProvider = MetadataModel_Factory.create(DaggerMainComponent.this.iceCastMetadataModelProvider, MetadataTrackInfoDecoder_Factory.create());
        // The live player uses the cached interface-typed stream URL model, the same object that
        // BrandedServices receives.
        this.livePlayerModelProvider = DoubleCheck.provider(LivePlayerModel_Factory.create(DaggerMainComponent.this.variableUrlsProvider, provideBrandProvider, provideLiveStreamUrlModelProvider, DaggerMainComponent.this.provideRetryHandlerOldProvider, DaggerMainComponent.this.provideUpcomingTracksTrackerProvider, metadataModelProvider, DaggerMainComponent.this.provideSchedulersProvider, DaggerMainComponent.this.provideIStreamMultiplexerProvider, DaggerMainComponent.this.provideAnalyticsLoggerProvider, DaggerMainComponent.this.provideLocalizationModelProvider, DaggerMainComponent.this.providesCrashlyticsLoggerProvider, DaggerMainComponent.this.provideMyRadioAnalyticsProvider, DaggerMainComponent.this.provideNowPlayingInteractorProvider));
        this.provideTrackDetailsModelProvider = DoubleCheck.provider(BrandBackgroundModule_ProvideTrackDetailsModelFactory.create(brandBackgroundModuleParam));
        // The tracklist model combines track info, track details, the Brand, the stream and
        // playback-target observables, metadata, localization, the old retry handler, obit mode
        // and the verification API.
        this.liveTracklistModelProvider = DoubleCheck.provider(LiveTracklistModel_Factory.create(DaggerMainComponent.this.episodeTrackInfoFactoryProvider, provideTrackDetailsModelProvider, provideBrandProvider, DaggerMainComponent.this.streamObservableProvider, metadataModelProvider, DaggerMainComponent.this.provideLocalizationModelProvider, DaggerMainComponent.this.provideRetryHandlerOldProvider, DaggerMainComponent.this.provideObitModeModelProvider, DaggerMainComponent.this.provideVerificationApiProvider, DaggerMainComponent.this.providePlaybackTargetObservableProvider));
        this.provideLiveTracklistObservableProvider = DoubleCheck.provider(BrandAudioBackgroundModule_ProvideLiveTracklistObservableFactory.create(brandAudioBackgroundModuleParam, liveTracklistModelProvider));
      }

      @Override
      public ILocalizationModel getLocalizationModel() {
        return DaggerMainComponent.this.provideLocalizationModelProvider.get();
      }

      @Override
      public Map<StreamType, IStreamPlayerModel> getStreamModelMap() {
        // Returns a new one-entry map on each call, mapping StreamType.LIVE to the cached live
        // player. Guava's ImmutableMap rejects later changes.
        return ImmutableMap.<StreamType, IStreamPlayerModel>of(StreamType.LIVE, provideLivePlayerModel());
      }

      @Override
      public void inject(LegacyBackgroundAnalytics analytics) {
        injectLegacyBackgroundAnalytics(analytics);
      }

      @Override
      public void inject(BrandedServices brandedServices) {
        injectBrandedServices(brandedServices);
      }

      /**
       * Receives this child's cached live tracklist and stream URL models together with the root
       * episode and localization singletons.
       */
      private BrandedServices injectBrandedServices(BrandedServices instance) {
        BrandedServices_MembersInjector.injectMLiveEpisodeObservable(instance, DaggerMainComponent.this.provideLiveEpisodeObservableProvider.get());
        BrandedServices_MembersInjector.injectMLocalizationModel(instance, DaggerMainComponent.this.provideLocalizationModelProvider.get());
        BrandedServices_MembersInjector.injectMLiveTracklistModel(instance, provideLiveTracklistObservableProvider.get());
        BrandedServices_MembersInjector.injectMLiveStreamUrlModel(instance, provideLiveStreamUrlModelProvider.get());
        return instance;
      }

      /**
       * Sets the same twelve fields as the root's version on an instance passed in from outside.
       * The instance's constructor argument is not touched, and analytics, the Firebase facade and
       * the info provider are new for each call.
       */
      private LegacyBackgroundAnalytics injectLegacyBackgroundAnalytics(
          LegacyBackgroundAnalytics instance) {
        LegacyBackgroundAnalytics_MembersInjector.injectMStreamObservable(instance, DaggerMainComponent.this.streamObservableProvider.get());
        LegacyBackgroundAnalytics_MembersInjector.injectMStationsModel(instance, DaggerMainComponent.this.stationsModelProvider.get());
        LegacyBackgroundAnalytics_MembersInjector.injectMPlaylistModel(instance, NetworkMainModule_ProvidePlaylistsObservableFactory.providePlaylistsObservable(DaggerMainComponent.this.networkMainModule));
        LegacyBackgroundAnalytics_MembersInjector.injectMBrandedServicesProvider(instance, DaggerMainComponent.this.provideBrandedServicesProvider.get());
        LegacyBackgroundAnalytics_MembersInjector.injectMRetryHandler(instance, DaggerMainComponent.this.retryHandlerProvider.get());
        LegacyBackgroundAnalytics_MembersInjector.injectMAnalytics(instance, DaggerMainComponent.this.getAnalytics());
        LegacyBackgroundAnalytics_MembersInjector.injectMLiveEpisodeObservable(instance, DaggerMainComponent.this.provideLiveEpisodeObservableProvider.get());
        LegacyBackgroundAnalytics_MembersInjector.injectMAnalyticsInfoProvider(instance, DaggerMainComponent.this.iAnalyticsInfoProvider());
        LegacyBackgroundAnalytics_MembersInjector.injectLocalizationModel(instance, DaggerMainComponent.this.provideLocalizationModelProvider.get());
        LegacyBackgroundAnalytics_MembersInjector.injectFirebaseAnalytics(instance, DaggerMainComponent.this.getFirebaseAnalyticsFacade());
        LegacyBackgroundAnalytics_MembersInjector.injectRudderStackAnalytics(instance, DaggerMainComponent.this.provideRudderStackAnalyticsFacadeProvider.get());
        LegacyBackgroundAnalytics_MembersInjector.injectCrashlyticsLogger(instance, DaggerMainComponent.this.providesCrashlyticsLoggerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Collects modules for build(). The setters reject null immediately, and the build step fills in
   * the optional modules that were not set.
   */
  public static final class Builder {
    private MainModule mainModule;

    private NetworkMainModule networkMainModule;

    private DbModule dbModule;

    private ConsentModule consentModule;

    private AdsModule adsModule;

    private Builder() {
    }

    public Builder mainModule(MainModule mainModule) {
      // Preconditions.checkNotNull throws NullPointerException for null. The same holds for the
      // other four setters.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder networkMainModule(NetworkMainModule networkMainModule) {
      this.networkMainModule = Preconditions.checkNotNull(networkMainModule);
      return this;
    }

    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    public Builder consentModule(ConsentModule consentModule) {
      this.consentModule = Preconditions.checkNotNull(consentModule);
      return this;
    }

    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }

    /**
     * MainModule is required: without it, build throws IllegalStateException naming the class.
     * Unset optional modules become new default instances, so builder().mainModule(m).build()
     * yields a graph with default network, DB, consent and ads modules. Fields are not cleared, so
     * calling build again creates a second, independent graph over the same module objects.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (networkMainModule == null) {
        this.networkMainModule = new NetworkMainModule();
      }
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      if (consentModule == null) {
        this.consentModule = new ConsentModule();
      }
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      return new DaggerMainComponent(mainModule, networkMainModule, dbModule, consentModule, adsModule);
    }
  }
}
