/*
 * Supplies Analytics objects to Dagger by holding one Provider per constructor dependency and
 * resolving all five only when get() runs. The constructor and create() only store the providers.
 * newInstance() is the one place the Analytics constructor is called, so get() and any direct
 * caller build the object the same way.
 */
package com.sylerio.guacamole.analytics;

import com.global.core.NielsenProvider;
import com.global.core.analytics.crashlytics.CrashlyticsLogger;
import com.global.guacamole.storage.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Analytics_Factory implements Factory<Analytics> {
  private final Provider<NielsenProvider> nielsenProvider;

  private final Provider<FirebaseAnalyticsFacade> firebaseAnalyticsFacadeProvider;

  private final Provider<RudderStackAnalyticsFacade> rudderStackAnalyticsFacadeProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  /**
   * Providers are stored unresolved; no dependency is created or checked for null here, so a
   * broken binding only shows up on the first get().
   */
  public Analytics_Factory(
      Provider<NielsenProvider> nielsenProvider,
      Provider<FirebaseAnalyticsFacade> firebaseAnalyticsFacadeProvider,
      Provider<RudderStackAnalyticsFacade> rudderStackAnalyticsFacadeProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.nielsenProvider = nielsenProvider;
    this.firebaseAnalyticsFacadeProvider = firebaseAnalyticsFacadeProvider;
    this.rudderStackAnalyticsFacadeProvider = rudderStackAnalyticsFacadeProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Analytics get() {
    // Arguments are resolved in constructor order, nielsen first and preferences last, each once
    // per call; the factory caches nothing, so each call constructs a new Analytics from whatever
    // the providers return.
    return newInstance(
        nielsenProvider.get(),
        firebaseAnalyticsFacadeProvider.get(),
        rudderStackAnalyticsFacadeProvider.get(),
        crashlyticsLoggerProvider.get(),
        preferencesProvider.get());
  }

  public static Analytics_Factory create(
      Provider<NielsenProvider> nielsenProvider,
      Provider<FirebaseAnalyticsFacade> firebaseAnalyticsFacadeProvider,
      Provider<RudderStackAnalyticsFacade> rudderStackAnalyticsFacadeProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new Analytics_Factory(
        nielsenProvider,
        firebaseAnalyticsFacadeProvider,
        rudderStackAnalyticsFacadeProvider,
        crashlyticsLoggerProvider,
        preferencesProvider);
  }

  /**
   * Proxies {@link Analytics#Analytics(NielsenProvider, FirebaseAnalyticsFacade,
   * RudderStackAnalyticsFacade, CrashlyticsLogger, UserPreferences)}.
   */
  public static Analytics newInstance(
      NielsenProvider nielsen,
      FirebaseAnalyticsFacade firebaseAnalyticsFacade,
      RudderStackAnalyticsFacade rudderStackAnalyticsFacade,
      CrashlyticsLogger crashlyticsLogger,
      UserPreferences preferences) {
    // Arguments pass straight through in the constructor's parameter order with no null checks, so
    // a null dependency from a direct caller reaches Analytics unchanged.
    return new Analytics(
        nielsen,
        firebaseAnalyticsFacade,
        rudderStackAnalyticsFacade,
        crashlyticsLogger,
        preferences);
  }
}
