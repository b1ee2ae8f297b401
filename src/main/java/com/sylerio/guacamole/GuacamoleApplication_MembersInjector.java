/*
 * Copies dependencies into the @Inject fields of a GuacamoleApplication. It holds one Provider per
 * field, and injectMembers asks each provider for a value and stores it through the matching
 * static inject setter, in field declaration order. The fields are package-private, so these
 * direct assignments compile only because this class shares GuacamoleApplication's package. create
 * is a static alternative to the constructor taking the same twelve providers.
 */
package com.sylerio.guacamole;

import com.global.catchup.expire.ExpireWorkerManager;
import com.global.catchup.sync.CatchUpRevisionUpdating;
import com.global.core.IBackgroundWatcher;
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator;
import com.global.db.migrations.custom.CustomDBMigrationsManager;
import com.global.guacamole.storage.IAvocadoPersistentStorage;
import com.global.guacamole.storage.Preferences;
import com.global.notification.push.BrazeNotificationsMigrationManager;
import com.global.notification.push.NotificationsFactory;
import com.global.podcasts.sync.PodcastRevisionUpdating;
import com.global.userconsent.consent.LocalConsentRepo;
import com.sylerio.guacamole.userconsent.initialisers.ConsentAwareInitialiser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuacamoleApplication_MembersInjector implements MembersInjector<GuacamoleApplication> {
  /**
   * Provider get is called only inside injectMembers, so nothing is resolved when this injector is
   * built.
   */
  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<IAvocadoPersistentStorage> mAvocadoPrefsProvider;

  private final Provider<InAudioStreamAdsCoordinator> mInAudioStreamAdsProvider;

  private final Provider<LocalConsentRepo> mLocalConsentRepoProvider;

  private final Provider<ConsentAwareInitialiser> mConsentAwareInitialiserProvider;

  private final Provider<CatchUpRevisionUpdating> catchUpRevisionUpdatingProvider;

  private final Provider<PodcastRevisionUpdating> podcastRevisionUpdatingProvider;

  private final Provider<CustomDBMigrationsManager> dbMigrationsManagerProvider;

  private final Provider<BrazeNotificationsMigrationManager> brazeNotificationsMigrationManagerProvider;

  private final Provider<NotificationsFactory> notificationsFactoryProvider;

  private final Provider<ExpireWorkerManager> expireWorkerManagerProvider;

  private final Provider<IBackgroundWatcher> backgroundWatcherProvider;

  /**
   * Only stores the providers; none is called until injection.
   */
  public GuacamoleApplication_MembersInjector(Provider<Preferences> mPreferencesProvider,
      Provider<IAvocadoPersistentStorage> mAvocadoPrefsProvider,
      Provider<InAudioStreamAdsCoordinator> mInAudioStreamAdsProvider,
      Provider<LocalConsentRepo> mLocalConsentRepoProvider,
      Provider<ConsentAwareInitialiser> mConsentAwareInitialiserProvider,
      Provider<CatchUpRevisionUpdating> catchUpRevisionUpdatingProvider,
      Provider<PodcastRevisionUpdating> podcastRevisionUpdatingProvider,
      Provider<CustomDBMigrationsManager> dbMigrationsManagerProvider,
      Provider<BrazeNotificationsMigrationManager> brazeNotificationsMigrationManagerProvider,
      Provider<NotificationsFactory> notificationsFactoryProvider,
      Provider<ExpireWorkerManager> expireWorkerManagerProvider,
      Provider<IBackgroundWatcher> backgroundWatcherProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mAvocadoPrefsProvider = mAvocadoPrefsProvider;
    this.mInAudioStreamAdsProvider = mInAudioStreamAdsProvider;
    this.mLocalConsentRepoProvider = mLocalConsentRepoProvider;
    this.mConsentAwareInitialiserProvider = mConsentAwareInitialiserProvider;
    this.catchUpRevisionUpdatingProvider = catchUpRevisionUpdatingProvider;
    this.podcastRevisionUpdatingProvider = podcastRevisionUpdatingProvider;
    this.dbMigrationsManagerProvider = dbMigrationsManagerProvider;
    this.brazeNotificationsMigrationManagerProvider = brazeNotificationsMigrationManagerProvider;
    this.notificationsFactoryProvider = notificationsFactoryProvider;
    this.expireWorkerManagerProvider = expireWorkerManagerProvider;
    this.backgroundWatcherProvider = backgroundWatcherProvider;
  }

  /**
   * Forwards the providers to the constructor in the same order; every parameter has a distinct
   * type, so a misordered argument fails to compile.
   */
  public static MembersInjector<GuacamoleApplication> create(
      Provider<Preferences> mPreferencesProvider,
      Provider<IAvocadoPersistentStorage> mAvocadoPrefsProvider,
      Provider<InAudioStreamAdsCoordinator> mInAudioStreamAdsProvider,
      Provider<LocalConsentRepo> mLocalConsentRepoProvider,
      Provider<ConsentAwareInitialiser> mConsentAwareInitialiserProvider,
      Provider<CatchUpRevisionUpdating> catchUpRevisionUpdatingProvider,
      Provider<PodcastRevisionUpdating> podcastRevisionUpdatingProvider,
      Provider<CustomDBMigrationsManager> dbMigrationsManagerProvider,
      Provider<BrazeNotificationsMigrationManager> brazeNotificationsMigrationManagerProvider,
      Provider<NotificationsFactory> notificationsFactoryProvider,
      Provider<ExpireWorkerManager> expireWorkerManagerProvider,
      Provider<IBackgroundWatcher> backgroundWatcherProvider) {
    return new GuacamoleApplication_MembersInjector(mPreferencesProvider, mAvocadoPrefsProvider, mInAudioStreamAdsProvider, mLocalConsentRepoProvider, mConsentAwareInitialiserProvider, catchUpRevisionUpdatingProvider, podcastRevisionUpdatingProvider, dbMigrationsManagerProvider, brazeNotificationsMigrationManagerProvider, notificationsFactoryProvider, expireWorkerManagerProvider, backgroundWatcherProvider);
  }

  /**
   * Each value is fetched right before its setter runs; if a provider throws, fields set earlier
   * stay set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(GuacamoleApplication instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMAvocadoPrefs(instance, mAvocadoPrefsProvider.get());
    injectMInAudioStreamAds(instance, mInAudioStreamAdsProvider.get());
    injectMLocalConsentRepo(instance, mLocalConsentRepoProvider.get());
    injectMConsentAwareInitialiser(instance, mConsentAwareInitialiserProvider.get());
    injectCatchUpRevisionUpdating(instance, catchUpRevisionUpdatingProvider.get());
    injectPodcastRevisionUpdating(instance, podcastRevisionUpdatingProvider.get());
    injectDbMigrationsManager(instance, dbMigrationsManagerProvider.get());
    injectBrazeNotificationsMigrationManager(instance, brazeNotificationsMigrationManagerProvider.get());
    injectNotificationsFactory(instance, notificationsFactoryProvider.get());
    injectExpireWorkerManager(instance, expireWorkerManagerProvider.get());
    injectBackgroundWatcher(instance, backgroundWatcherProvider.get());
  }

  /**
   * Writes the field directly with no null check; being static, it needs no injector instance and
   * can set one field on its own.
   */
  public static void injectMPreferences(GuacamoleApplication instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMAvocadoPrefs(GuacamoleApplication instance,
      IAvocadoPersistentStorage mAvocadoPrefs) {
    instance.mAvocadoPrefs = mAvocadoPrefs;
  }

  /**
   * Sets the coordinator whose init onCreate calls.
   */
  public static void injectMInAudioStreamAds(GuacamoleApplication instance,
      InAudioStreamAdsCoordinator mInAudioStreamAds) {
    instance.mInAudioStreamAds = mInAudioStreamAds;
  }

  /**
   * Sets the repo that onCreate registers the consent callback on.
   */
  public static void injectMLocalConsentRepo(GuacamoleApplication instance,
      LocalConsentRepo mLocalConsentRepo) {
    instance.mLocalConsentRepo = mLocalConsentRepo;
  }

  /**
   * Must be set before the consent callback in GuacamoleApplication fires, since that callback
   * calls initialise on this field.
   */
  public static void injectMConsentAwareInitialiser(GuacamoleApplication instance,
      ConsentAwareInitialiser mConsentAwareInitialiser) {
    instance.mConsentAwareInitialiser = mConsentAwareInitialiser;
  }

  /**
   * onCreate calls register on this instance.
   */
  public static void injectCatchUpRevisionUpdating(GuacamoleApplication instance,
      CatchUpRevisionUpdating catchUpRevisionUpdating) {
    instance.catchUpRevisionUpdating = catchUpRevisionUpdating;
  }

  /**
   * onCreate calls register on this instance as well.
   */
  public static void injectPodcastRevisionUpdating(GuacamoleApplication instance,
      PodcastRevisionUpdating podcastRevisionUpdating) {
    instance.podcastRevisionUpdating = podcastRevisionUpdating;
  }

  /**
   * onCreate calls start on this manager.
   */
  public static void injectDbMigrationsManager(GuacamoleApplication instance,
      CustomDBMigrationsManager dbMigrationsManager) {
    instance.dbMigrationsManager = dbMigrationsManager;
  }

  /**
   * onCreate calls migrate on this manager after registering the Braze lifecycle callbacks.
   */
  public static void injectBrazeNotificationsMigrationManager(GuacamoleApplication instance,
      BrazeNotificationsMigrationManager brazeNotificationsMigrationManager) {
    instance.brazeNotificationsMigrationManager = brazeNotificationsMigrationManager;
  }

  /**
   * onCreate registers the result of braze() from this factory as activity lifecycle callbacks.
   */
  public static void injectNotificationsFactory(GuacamoleApplication instance,
      NotificationsFactory notificationsFactory) {
    instance.notificationsFactory = notificationsFactory;
  }

  /**
   * onCreate calls startWork on this manager.
   */
  public static void injectExpireWorkerManager(GuacamoleApplication instance,
      ExpireWorkerManager expireWorkerManager) {
    instance.expireWorkerManager = expireWorkerManager;
  }

  public static void injectBackgroundWatcher(GuacamoleApplication instance,
      IBackgroundWatcher backgroundWatcher) {
    instance.backgroundWatcher = backgroundWatcher;
  }
}
