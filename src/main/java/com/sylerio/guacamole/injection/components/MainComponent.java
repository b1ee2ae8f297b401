/*
 * Root Dagger component built from the main, network, database, consent and ads modules. It
 * injects fields into an existing Adswizz instance and exposes app-wide services as provision
 * methods, such as analytics facades, notification builders, preferences, network clients and
 * download helpers. It also creates the audio and foreground subcomponents; InjectorProvider keeps
 * the foreground one and holds an AudioComponent as its background injector.
 */
package com.sylerio.guacamole.injection.components;

import com.global.ads.inaudio.adswizz.Adswizz;
import com.global.ads.inaudio.dax.Dax;
import com.global.core.ConnectivityManagerWrapper;
import com.global.core.FileUtils;
import com.global.core.IResourceProvider;
import com.global.core.analytics.AnalyticsLogger;
import com.global.core.analytics.IBackgroundLegacyAnalytics;
import com.global.core.analytics.crashlytics.CrashlyticsLogger;
import com.global.core.player.models.VariableUrlsProvider;
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.api.IHttpClientProvider;
import com.global.guacamole.playback.download.models.IDownloadsModel;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.preferences.IBrandPreferences;
import com.global.guacamole.storage.Preferences;
import com.global.guacamole.storage.UserPreferences;
import com.global.guacamole.storage.db.IEpisodePlayerModel;
import com.global.notification.push.PushNotificationSubscriber;
import com.sylerio.audioservice.client.IceCastMetadataModel;
import com.sylerio.audioservice.notification.NotificationStrategyFactory;
import com.sylerio.audioservice.notification.SleepNotificationBuilder;
import com.sylerio.audioservice.service.utils.notification.NotificationBuilder;
import com.sylerio.guacamole.analytics.Analytics;
import com.sylerio.guacamole.analytics.FirebaseAnalyticsFacade;
import com.sylerio.guacamole.analytics.Nielsen;
import com.sylerio.guacamole.analytics.RudderStackAnalyticsFacade;
import com.sylerio.guacamole.injection.modules.AdsModule;
import com.sylerio.guacamole.injection.modules.ConsentModule;
import com.sylerio.guacamole.injection.modules.DbModule;
import com.sylerio.guacamole.injection.modules.MainModule;
import com.sylerio.guacamole.injection.modules.NetworkMainModule;
import com.sylerio.guacamole.storage.DownloadManagerHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {MainModule.class,
        NetworkMainModule.class,
        DbModule.class,
        ConsentModule.class,
        AdsModule.class
})
public interface MainComponent {

    // This is a members-injection method: it fills the @Inject members of an Adswizz object that
    // already exists, and it neither creates nor returns one.
    void inject(Adswizz obleno);

    // Each provision method returns whatever binding Dagger resolves from the listed modules; an
    // unscoped binding may give a new instance on each call.
    Analytics getAnalytics();

    Nielsen getNielsen();

    FirebaseAnalyticsFacade getFirebaseAnalyticsFacade();

    RudderStackAnalyticsFacade getRudderStackAnalyticsFacade();

    NotificationBuilder notificationBuilder();

    SleepNotificationBuilder sleepNotificationBuilder();

    NotificationStrategyFactory notificationStrategyFactory();

    ConnectivityManagerWrapper getConnectivityManagerWrapper();

    IResourceProvider getResourceProvider();

    ILocalizationModel getLocalizationModel();

    IRetryHandler getRetryHandler();

    FileUtils getFileUtils();

    IceCastMetadataModel iceCastMetadataModel();

    IDownloadsModel getDownloadsModel();

    ApiFactory getApiFactory();

    Preferences getPreferences();

    UserPreferences getUserPreferences();

    IBrandPreferences getBrandInterProcessPreferences();

    IEpisodePlayerModel getEpisodePlayerModel();

    IBackgroundLegacyAnalytics getBackgroundLegacyAnalytics();

    AnalyticsLogger getAnalyticsLogger();

    CrashlyticsLogger getCrashlyticsLogger();

    // Each call to a subcomponent factory method creates a new subcomponent that can use this
    // component's bindings, which is why InjectorProvider keeps the foreground one.
    AudioComponent createAudioComponent();

    ForegroundComponent createForegroundComponent();

    Dax getDax();

    PushNotificationSubscriber getPushNotificationTopicSubscriber();

    IHttpClientProvider getClientProvider();

    VariableUrlsProvider variableUrlsProvider();

    InAudioStreamAdsCoordinator getInAudioStreamAds();

    ILiveEpisodeObservable getLiveEpisodeObservable();

    DownloadManagerHelper getDownloadManagerHelper();
}
