/*
 * Dagger module that supplies application-wide dependencies in three ways: most methods fetch an
 * object from Koin's global container with KoinJavaComponent.get, some build objects directly from
 * the Application passed in, and the rest expose a class that Dagger builds itself under the
 * interface callers ask for. The Application and DeepLinkModel given to the constructor are the
 * only state, shared by every method that needs a context or the deep-link model. Each Koin-backed
 * method looks up the global container when Dagger first resolves it, so Koin must already be
 * started by then or the lookup fails. Scope annotations decide sharing: @Singleton keeps one
 * object per component, @Reusable may cache but can make more than one, and unscoped methods run
 * on every injection.
 */
package com.sylerio.guacamole.injection.modules;

import android.app.Application;
import android.content.Context;

import com.global.brandhub.nowplaying.NowPlayingInteractor;
import com.global.catchup.CatchUpAnalytics;
import com.global.catchup.api.IScheduleObservable;
import com.global.catchup.api.ShowSubscriptionsModel;
import com.global.catchup.expire.ExpireWorkerManager;
import com.global.catchup.sync.CatchUpRevisionUpdating;
import com.global.core.FileUtils;
import com.global.core.IBackgroundWatcher;
import com.global.core.IFileUtils;
import com.global.core.IResourceProvider;
import com.global.core.IStreamUrlPlayerId;
import com.global.core.MessageBus;
import com.global.core.VersionUtils;
import com.global.core.advertising.IAnalyticsInfoProvider;
import com.global.core.analytics.AnalyticsLogger;
import com.global.core.analytics.IBackgroundLegacyAnalytics;
import com.global.core.analytics.crashlytics.CrashlyticsLogger;
import com.global.core.download.IDownloadIndicatorViewModel;
import com.global.core.injection.SchedulersProvider;
import com.global.core.view.refresh.RefreshHandlable;
import com.global.corecontracts.brand.IBrandedServicesProvider;
import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.global.corecontracts.configuration.GlobalConfigInteractor;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.corecontracts.configuration.IServicesConfigModel;
import com.global.corecontracts.playback.IPlaybackTargetObservable;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.db.migrations.custom.CustomDBMigrationsManager;
import com.global.guacamole.MyRadioComplianceModel;
import com.global.guacamole.data.services.FeatureListDTO;
import com.global.guacamole.data.services.LocalizationDetailsDTO;
import com.global.guacamole.data.services.ScheduleFeatureDTO;
import com.global.guacamole.deeplink.DeepLinkModel;
import com.global.guacamole.messages.IMessageBus;
import com.global.guacamole.playback.IStreamProgressObservable;
import com.global.guacamole.playback.download.models.IDownloadsModel;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.preferences.BrandPreferences;
import com.global.guacamole.preferences.IBrandPreferences;
import com.global.guacamole.storage.IAvocadoPersistentStorage;
import com.global.guacamole.storage.IInterProcessStorageFactory;
import com.global.guacamole.storage.IPersistentStorageFactory;
import com.global.guacamole.storage.db.IEpisodePlayerModel;
import com.global.myradio.MyRadioAnalytics;
import com.global.myradio.injection.MyRadioParameterProvider;
import com.global.myradio.models.IObitModeModel;
import com.global.myradio.models.UpcomingTracksTracker;
import com.global.notification.push.BrazeNotificationsMigrationManager;
import com.global.notification.push.NotificationsFactory;
import com.global.notification.push.PushNotificationSubscriber;
import com.global.notification.push.SubscriptionsFacade;
import com.global.playbar.PlaybarIntentResolver;
import com.global.podcasts.PodcastsAnalytics;
import com.global.podcasts.playback.player.PodcastUrlBuilder;
import com.global.podcasts.sync.PodcastRevisionUpdating;
import com.global.stations.localization.LocalizationModel;
import com.global.subsync.sync.SyncManager;
import com.global.user.models.ISignInUserModel;
import com.global.user.utils.SignInGateManager;
import com.global.userconsent.consent.UserConsentChecker;
import com.google.gson.Gson;
import com.sylerio.audioservice.client.MediaSessionConnection;
import com.sylerio.audioservice.notification.NotificationStrategyFactory;
import com.sylerio.audioservice.notification.SleepNotificationBuilder;
import com.sylerio.audioservice.service.utils.notification.NotificationBuilder;
import com.sylerio.guacamole.analytics.AnalyticsInfoProvider;
import com.sylerio.guacamole.analytics.InstallationIdProvider;
import com.sylerio.guacamole.analytics.LegacyBackgroundAnalytics;
import com.sylerio.guacamole.analytics.RudderStackAnalyticsFacade;
import com.sylerio.guacamole.analytics.crash.CrashlyticsLoggerImpl;
import com.sylerio.guacamole.behaviors.navigation.NavigatorBehavior;
import com.sylerio.guacamole.mydownloads.models.DownloadsModel;
import com.sylerio.guacamole.mydownloads.models.EpisodePositionsModel;
import com.sylerio.guacamole.notification.NotificationStateManager;
import com.sylerio.guacamole.playback.live.models.IObitModeMessageModel;
import com.sylerio.guacamole.playback.notification.AudioNotificationBuilder;
import com.sylerio.guacamole.playback.notification.NotificationStrategyFactoryImpl;
import com.sylerio.guacamole.playback.notification.strategies.CatchUpNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.LiveVideoNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.PodcastNotificationStrategy;
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection;
import com.sylerio.guacamole.schedule.models.LiveEpisodeModel;
import com.sylerio.guacamole.schedule.models.ScheduleApiAdapter;
import com.sylerio.guacamole.storage.DownloadManagerHelper;
import com.sylerio.guacamole.storage.IDownloadManagerHelper;
import com.sylerio.guacamole.storage.PersistentStorage;
import com.sylerio.guacamole.utils.DeviceUtils;
import com.sylerio.guacamole.utils.IDeviceUtils;
import com.sylerio.guacamole.utils.ResourceProvider;
import com.sylerio.guacamole.utils.StreamUrlPlayerId;
import com.sylerio.guacamole.utils.uri.IUriUtils;
import com.sylerio.guacamole.utils.uri.UriUtils;

import dagger.Provides;
import dagger.Reusable;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import javax.inject.Named;
import javax.inject.Singleton;

import org.koin.java.KoinJavaComponent;

@dagger.Module
public class MainModule {

    /**
     * Held for the module's lifetime and returned both as Application and as Context; the named
     * preferences factory and the Crashlytics logger also read it directly.
     */
    private final Application mContext;
    /**
     * Built outside the Dagger graph and handed in here, so every injectee of DeepLinkModel shares
     * this one object rather than a Dagger-made one.
     */
    private final DeepLinkModel mDeepLinkModel;

    /**
     * Both arguments are stored as given, without checks.
     */
    public MainModule(Application context, DeepLinkModel deepLinkModel) {
        mContext = context;
        mDeepLinkModel = deepLinkModel;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mContext;
    }

    /**
     * Returns the same Application object, so anything asking for Context gets the application
     * context, never an activity.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return mContext;
    }

    @Provides
    @Singleton
    ISignInUserModel provideSignInUserModel() {
        return KoinJavaComponent.get(ISignInUserModel.class);
    }

    @Provides
    @Singleton
    RudderStackAnalyticsFacade provideRudderStackAnalyticsFacade() {
        return KoinJavaComponent.get(RudderStackAnalyticsFacade.class);
    }

    /**
     * The factory itself is a singleton, but each call opens the SharedPreferences file of the
     * given name in MODE_PRIVATE and wraps it in a new PersistentStorage; for example name "x"
     * reads the app-private file "x", and two calls with "x" give two wrappers over that one file.
     */
    @Provides
    @Singleton
    IPersistentStorageFactory providePersistentStorageFactory() {
        return name -> new PersistentStorage(mContext.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Provides
    @Singleton
    IInterProcessStorageFactory provideInterProcessStorage() {
        return KoinJavaComponent.get(IInterProcessStorageFactory.class);
    }

    /**
     * One Gson with default settings is shared by every injectee.
     */
    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    DeepLinkModel provideDeepLinkModel() {
        return mDeepLinkModel;
    }

    /**
     * The preferences file name equals the application's package name, and it is opened with
     * MODE_MULTI_PROCESS rather than the MODE_PRIVATE used by the named factory above.
     */
    @Provides
    @Singleton
    IAvocadoPersistentStorage provideAvocadoPersistentStorage(Context context) {
        return new PersistentStorage(
            context.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS)
        );
    }

    @Provides
    @Singleton
    SchedulersProvider provideSchedulersProvider() {
        return new SchedulersProvider.Impl();
    }

    @Provides
    @Singleton
    AnalyticsLogger provideAnalyticsLogger() {
        return KoinJavaComponent.get(AnalyticsLogger.class);
    }

    @Provides
    @Singleton
    PodcastsAnalytics providePodcastAnalytics() {
        return KoinJavaComponent.get(PodcastsAnalytics.class);
    }

    @Provides
    @Singleton
    CatchUpAnalytics provideCatchUpAnalytics() {
        return KoinJavaComponent.get(CatchUpAnalytics.class);
    }

    /**
     * The argument is the Koin-supplied inter-process factory, not the SharedPreferences-based
     * IPersistentStorageFactory above, despite its parameter name.
     */
    @Provides
    @Singleton
    IBrandPreferences provideBrandStorage(
            IInterProcessStorageFactory persistentStorageFactory
    ) {
        return new BrandPreferences(persistentStorageFactory);
    }

    @Provides
    @Singleton
    IBrandedServicesProvider provideBrandedServicesProvider() {
        return KoinJavaComponent.get(IBrandedServicesProvider.class);
    }

    @Provides
    @Singleton
    MediaSessionConnection mediaSessionConnection() {
        return KoinJavaComponent.get(MediaSessionConnection.class);
    }

    @Provides
    @Singleton
    IPlaybackTargetObservable providePlaybackTargetObservable() {
        return KoinJavaComponent.get(IPlaybackTargetObservable.class);
    }

    @Provides
    @Singleton
    IStreamMultiplexer provideIStreamMultiplexer() {
        return KoinJavaComponent.get(IStreamMultiplexer.class);
    }

    @Provides
    @Singleton
    AudioPlayerConnection provideAudioPlayerConnection() {
        return KoinJavaComponent.get(AudioPlayerConnection.class);
    }

    /**
     * Unscoped, so every injection builds a new NotificationStrategyFactoryImpl; the three
     * strategies are Dagger-built and passed in podcast, catch-up, live video order to match its
     * constructor.
     */
    @Provides
    NotificationStrategyFactory provideNotificationStrategyFactory(
            PodcastNotificationStrategy podcastNotificationMetadataStrategy,
            CatchUpNotificationStrategy catchUpNotificationStrategy,
            LiveVideoNotificationStrategy liveVideoNotificationStrategy
    ) {
        return new NotificationStrategyFactoryImpl(
                podcastNotificationMetadataStrategy,
                catchUpNotificationStrategy,
                liveVideoNotificationStrategy
        );
    }

    @Provides
    @Singleton
    IStreamObservable streamObservable() {
        return KoinJavaComponent.get(IStreamObservable.class);
    }

    @Provides
    @Singleton
    IStreamProgressObservable streamProgressObservable() {
        return KoinJavaComponent.get(IStreamProgressObservable.class);
    }

    /**
     * Takes the concrete ResourceProvider that Dagger builds, the same class later exposed as
     * IResourceProvider.
     */
    @Provides
    @Singleton
    IStreamUrlPlayerId provideIStreamUrlPlayerId(ResourceProvider resourceProvider) {
        return new StreamUrlPlayerId(resourceProvider);
    }

    @Provides
    @Singleton
    IFeaturesConfigModel provideFeaturesConfigModel() {
        return KoinJavaComponent.get(IFeaturesConfigModel.class);
    }

    @Provides
    @Singleton
    EndpointConfigInteractor provideEndpointConfigInteractor() {
        return KoinJavaComponent.get(EndpointConfigInteractor.class);
    }

    @Provides
    @Singleton
    GlobalConfigInteractor provideGlobalConfigInteractor() {
        return KoinJavaComponent.get(GlobalConfigInteractor.class);
    }

    @Provides
    @Singleton
    NowPlayingInteractor provideNowPlayingInteractor() {
        return KoinJavaComponent.get(NowPlayingInteractor.class);
    }

    @Provides
    @Singleton
    IServicesConfigModel provideServicesConfigModel() {
        return KoinJavaComponent.get(IServicesConfigModel.class);
    }

    @Reusable
    @Provides
    InstallationIdProvider provideInstallationIdProvider(Context context) {
        return new InstallationIdProvider(context);
    }

    @Provides
    @Singleton
    NavigatorBehavior provideNavigationBehavior() {
        return KoinJavaComponent.get(NavigatorBehavior.class);
    }

    /**
     * Returns a lambda that runs per call: the localization details for the id are an RxJava 2
     * source turned into an RxJava 1 Observable with LATEST backpressure (a slow consumer sees
     * only the newest value), then mapped details to features to schedule feature to URL, and that
     * URL stream goes to ScheduleApiAdapter.getSchedule with the caller's schedulers and network
     * operation. If features or schedule is null, the next method reference throws and the stream
     * ends in an error.
     */
    @Provides
    @Singleton
    IScheduleObservable provideScheduleObservable(
            ILocalizationModel localizationModel,
            ScheduleApiAdapter scheduleApiAdapter
    ) {
        return (localizationId, schedulersProvider, networkOperation) ->
                scheduleApiAdapter.getSchedule(
                    RxJavaInterop.toV1Observable(localizationModel.getLocalizationDetails(localizationId), BackpressureStrategy.LATEST)
                        .map(LocalizationDetailsDTO::getFeatures)
                        .map(FeatureListDTO::getSchedule)
                        .map(ScheduleFeatureDTO::getUrl),
                    schedulersProvider,
                    networkOperation
                );
    }

    /**
     * Gets the consent checker qualified "GOOGLE" plus the module's Application.
     */
    @Reusable
    @Provides
    CrashlyticsLogger providesCrashlyticsLogger(@Named("GOOGLE") UserConsentChecker userConsentChecker) {
        return new CrashlyticsLoggerImpl(userConsentChecker, mContext);
    }

    @Provides
    @Singleton
    IDownloadIndicatorViewModel downloadIndicatorViewModel() {
        return KoinJavaComponent.get(IDownloadIndicatorViewModel.class);
    }

    @Reusable
    @Provides
    SubscriptionsFacade providesFirebaseMessagingFacade(
            Context context,
            @Named("GOOGLE") UserConsentChecker userConsentChecker
    ) {
        return new SubscriptionsFacade(context, userConsentChecker);
    }

    /**
     * Singleton that keeps whichever SubscriptionsFacade Dagger supplies the first time it is
     * built.
     */
    @Singleton
    @Provides
    PushNotificationSubscriber providersPushNotificationTopicSubscriber(
            SubscriptionsFacade firebaseMessagingFacade
    ) {
        return new PushNotificationSubscriber(firebaseMessagingFacade);
    }

    @Provides
    @Singleton
    IObitModeModel provideObitModeModel() {
        return KoinJavaComponent.get(IObitModeModel.class);
    }

    @Provides
    @Singleton
    IObitModeMessageModel provideObitModeMessageModel() {
        return KoinJavaComponent.get(IObitModeMessageModel.class);
    }

    @Provides
    @Singleton
    MyRadioParameterProvider provideMyRadioParameterProvider() {
        return KoinJavaComponent.get(MyRadioParameterProvider.class);
    }

    @Provides
    @Singleton
    MyRadioComplianceModel provideMyRadioComplianceModel() {
        return KoinJavaComponent.get(MyRadioComplianceModel.class);
    }

    @Provides
    @Singleton
    SleepNotificationBuilder provideSleepNotificationBuilder() {
        return KoinJavaComponent.get(SleepNotificationBuilder.class);
    }

    @Provides
    @Singleton
    UpcomingTracksTracker provideUpcomingTracksTracker() {
        return KoinJavaComponent.get(UpcomingTracksTracker.class);
    }

    @Provides
    @Singleton
    SyncManager provideSyncManager() {
        return KoinJavaComponent.get(SyncManager.class);
    }

    @Provides
    @Singleton
    CatchUpRevisionUpdating providecatchUpRevisionUpdating() {
        return KoinJavaComponent.get(CatchUpRevisionUpdating.class);
    }

    @Provides
    @Singleton
    PodcastRevisionUpdating providePodcastRevisionUpdating() {
        return KoinJavaComponent.get(PodcastRevisionUpdating.class);
    }

    @Provides
    @Singleton
    ShowSubscriptionsModel provideShowSubscriptionsModel() {
        return KoinJavaComponent.get(ShowSubscriptionsModel.class);
    }

    @Provides
    @Singleton
    RefreshHandlable provideRefreshHandable() {
        return KoinJavaComponent.get(RefreshHandlable.class);
    }

    @Provides
    @Singleton
    MyRadioAnalytics provideMyRadioAnalytics() {
        return KoinJavaComponent.get(MyRadioAnalytics.class);
    }

    @Provides
    @Singleton
    PodcastUrlBuilder providePodcastUrlBuilder() {
        return KoinJavaComponent.get(PodcastUrlBuilder.class);
    }

    @Provides
    @Singleton
    CustomDBMigrationsManager provideCustomDBMigrationsManager() {
        return KoinJavaComponent.get(CustomDBMigrationsManager.class);
    }

    @Provides
    @Singleton
    BrazeNotificationsMigrationManager provideBrazeNotificationsMigrationManager() {
        return KoinJavaComponent.get(BrazeNotificationsMigrationManager.class);
    }

    @Provides
    @Singleton
    NotificationsFactory provideNotificationsFactory() {
        return KoinJavaComponent.get(NotificationsFactory.class);
    }


    /**
     * Static, so Dagger can call it without a module instance; the resolver needs no dependencies.
     */
    @Provides
    @Singleton
    static PlaybarIntentResolver providePlaybarIntentResolver() {
        return new PlaybarIntentResolver();
    }


    @Provides
    @Singleton
    ExpireWorkerManager provideExpireWorkerManager() {
        return KoinJavaComponent.get(ExpireWorkerManager.class);
    }


    @Provides
    @Singleton
    SignInGateManager provideSignInGateManager() {
        return KoinJavaComponent.get(SignInGateManager.class);
    }

    @Provides
    @Singleton
    IBackgroundWatcher provideIBackgroundWatcher() {
        return KoinJavaComponent.get(IBackgroundWatcher.class);
    }
    @Provides
    @Singleton
    VersionUtils provideVersionUtils() {
        return KoinJavaComponent.get(VersionUtils.class);
    }

    /**
     * From here on, methods expose a class Dagger builds itself under an interface and return it
     * unchanged. This one and the two other unscoped ones share an instance only if the class's
     * own scope says so.
     */
    @Provides
    NotificationBuilder notificationBuilder(AudioNotificationBuilder audioNotificationBuilder) {
        return audioNotificationBuilder;
    }

    @Provides
    IAnalyticsInfoProvider provideAnalyticsInfoProvider(AnalyticsInfoProvider analyticsInfoProvider) {
        return analyticsInfoProvider;
    }

    @Provides
    @Singleton
    IDeviceUtils provideDeviceUtils(DeviceUtils deviceUtils) { return deviceUtils; }

    @Provides
    @Singleton
    IDownloadManagerHelper provideDownloadManagerHelper(DownloadManagerHelper downloadManagerHelper) {
        return downloadManagerHelper;
    }

    @Provides
    @Singleton
    IDownloadsModel provideDownloadsModel(DownloadsModel downloadsModel) {
        return downloadsModel;
    }

    @Provides
    @Singleton
    IEpisodePlayerModel provideEpisodePlayerModel(EpisodePositionsModel episodePositionsModel) {
        return episodePositionsModel;
    }

    @Provides
    @Singleton
    IFileUtils provideFileUtils(FileUtils fileUtils) {
        return fileUtils;
    }

    @Provides
    IBackgroundLegacyAnalytics provideLegacyBackgroundAnalytics(LegacyBackgroundAnalytics legacyBackgroundAnalytics) {
        return legacyBackgroundAnalytics;
    }

    @Provides
    @Singleton
    ILiveEpisodeObservable provideLiveEpisodeObservable(LiveEpisodeModel liveEpisodeModel) {
        return liveEpisodeModel;
    }

    /**
     * This binding is what provideScheduleObservable receives as its ILocalizationModel.
     */
    @Provides
    @Singleton
    ILocalizationModel provideLocalizationModel(LocalizationModel localizationModel) {
        return localizationModel;
    }

    /**
     * The MessageBus from the core package is what callers get when they ask for IMessageBus.
     */
    @Provides
    @Singleton
    IMessageBus provideMessageBus(MessageBus foregroundMessageBus) {
        return foregroundMessageBus;
    }

    /**
     * The nested Impl is exposed under its outer NotificationStateManager type.
     */
    @Provides
    @Singleton
    NotificationStateManager provideNotificationStateManager(NotificationStateManager.Impl notificationStateManager) {
        return notificationStateManager;
    }

    @Provides
    @Singleton
    IResourceProvider provideResourceProvider(ResourceProvider resourceProvider) {
        return resourceProvider;
    }

    @Provides
    @Singleton
    IUriUtils provideUriUtils(UriUtils uriUtils) { return uriUtils; }
}
