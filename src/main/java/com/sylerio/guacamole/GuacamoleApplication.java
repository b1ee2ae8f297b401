/*
 * Android application entry point that builds the main dependency graph, injects its own fields
 * from it and starts app-wide services before any activity runs. onCreate sets the component on
 * InjectorSetter before asking InjectorProvider for an injector, and every use of an @Inject field
 * comes after inject(this), which fills them. It also keeps one pending notification Link in
 * static state, which other code adds, peeks and pops through the NotificationLinkPushStack
 * methods.
 */
package com.sylerio.guacamole;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.global.catchup.expire.ExpireWorkerManager;
import com.global.catchup.sync.CatchUpRevisionUpdating;
import com.global.core.IBackgroundWatcher;
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator;
import com.global.db.migrations.custom.CustomDBMigrationsManager;
import com.global.guacamole.data.bff.navigation.Link;
import com.global.guacamole.deeplink.DeepLinkModel;
import com.global.guacamole.storage.IAvocadoPersistentStorage;
import com.global.guacamole.storage.Preferences;
import com.global.guacamole.types.Logger;
import com.global.navigation.NotificationLinkPushStack;
import com.global.notification.push.BrazeNotificationsMigrationManager;
import com.global.notification.push.NotificationsFactory;
import com.global.podcasts.sync.PodcastRevisionUpdating;
import com.global.userconsent.consent.LocalConsentRepo;
import com.global.userconsent.consent.OnConsentUpdatedCallback;
import com.google.android.gms.cast.framework.CastContext;
import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.injection.InjectorSetter;
import com.sylerio.guacamole.injection.components.DaggerMainComponent;
import com.sylerio.guacamole.injection.components.MainComponent;
import com.sylerio.guacamole.injection.modules.MainModule;
import com.sylerio.guacamole.injection.modules.NetworkMainModule;
import com.sylerio.guacamole.lifecycle.LifecycleLoggingCallbacks;
import com.sylerio.guacamole.userconsent.initialisers.ConsentAwareInitialiser;

import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

public class GuacamoleApplication extends MultiDexApplication implements NotificationLinkPushStack {

    /**
     * Created during class initialisation, so createLogger installs the Android logger factory
     * before this logger is made.
     */
    private static final Logger LOG = createLogger();

    /**
     * These fields are null until inject(this) runs in onCreate.
     */
    @Inject Preferences mPreferences;
    @Inject IAvocadoPersistentStorage mAvocadoPrefs;
    @Inject InAudioStreamAdsCoordinator mInAudioStreamAds;
    @Inject LocalConsentRepo mLocalConsentRepo;
    @Inject ConsentAwareInitialiser mConsentAwareInitialiser;
    @Inject CatchUpRevisionUpdating catchUpRevisionUpdating;
    @Inject PodcastRevisionUpdating podcastRevisionUpdating;
    @Inject CustomDBMigrationsManager dbMigrationsManager;
    @Inject BrazeNotificationsMigrationManager brazeNotificationsMigrationManager;
    @Inject NotificationsFactory notificationsFactory;
    @Inject ExpireWorkerManager expireWorkerManager;
    @Inject IBackgroundWatcher backgroundWatcher;

    /**
     * Static, so the pending link belongs to the class, not an instance; it holds at most one
     * link.
     */
    private static Link notificationLink = null;

    /**
     * Created at construction, before injection; it reads mConsentAwareInitialiser only when
     * called back, and it is registered only after injection.
     */
    private final OnConsentUpdatedCallback mConsentUpdateCallback = createConsentUpdateCallback();

    @Override
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        DeepLinkModel deepLinkModel = new DeepLinkModel();
        CastContext castContext = CastContext.getSharedInstance(this);

        MainComponent mainComponent = DaggerMainComponent.builder()
                .mainModule(new MainModule(this, deepLinkModel))
                .networkMainModule(new NetworkMainModule())
                .build();

        // Set here because getForegroundInjector is called a few steps below.
        InjectorSetter.INSTANCE.setMainComponent(mainComponent);

        Dependencies.Companion.start(this, castContext);

        InjectorProvider.getForegroundInjector().inject(this);
        // Runs once with the consent present at start-up; the callback registered below reruns it
        // whenever consent changes.
        mConsentAwareInitialiser.initialise(this);
        registerActivityLifecycleCallbacks(new LifecycleLoggingCallbacks(mainComponent.getCrashlyticsLogger()));
        mInAudioStreamAds.init();
        mLocalConsentRepo.addOnConsentUpdatedCallback(mConsentUpdateCallback);
        dbMigrationsManager.start();
        catchUpRevisionUpdating.register();
        podcastRevisionUpdating.register();
        expireWorkerManager.startWork();
        registerActivityLifecycleCallbacks(notificationsFactory.braze());
        brazeNotificationsMigrationManager.migrate();

        // Global RxJava handler for errors no subscriber can receive; replacing the default means
        // they no longer reach the thread's uncaught-exception handler. Only
        // IllegalArgumentException is logged and any other throwable passes without output.
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof IllegalArgumentException) {
                LOG.e( "ErrorHandler: " + throwable );
            }
        });
    }

    @NonNull
    private OnConsentUpdatedCallback createConsentUpdateCallback() {
        return new OnConsentUpdatedCallback() {
            @Override
            public void onConsentUpdated() {
                mConsentAwareInitialiser.initialise(GuacamoleApplication.this);
            }
        };
    }

    @NonNull
    private static Logger createLogger() {
        // Sets the factory first so the logger created next uses it.
        Logger.FACTORY.setLoggerFactory(new AndroidLoggerFactory());
        return Logger.FACTORY.create(GuacamoleApplication.class);
    }

    @Override
    public synchronized Link pop() {
         Link link = notificationLink;
         notificationLink = null;
         return link;
    }

    @Override
    public synchronized Link peek() {
        // Reads the pending link without clearing it.
        return notificationLink;
    }

    @Override
    public synchronized void add(Link link) {
        // Replaces any link not yet popped.
        notificationLink = link;
    }
}
