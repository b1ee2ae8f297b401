/*
 * Dagger factory that creates a BackgroundWatcher from four providers: the preferences, user
 * preferences, schedulers and foreground analytics dependencies. Dagger calls create once to hold
 * the providers, then calls get whenever a BackgroundWatcher is needed. The static newInstance is
 * the one place the constructor is called, so get and any direct caller pass the arguments in the
 * same order.
 */
package com.global.core;

import com.global.core.injection.SchedulersProvider;
import com.global.guacamole.storage.Preferences;
import com.global.guacamole.storage.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundWatcher_Factory implements Factory<BackgroundWatcher> {

  private final Provider<Preferences> preferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<IForegroundAnalytics> analyticsProvider;

  public BackgroundWatcher_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<IForegroundAnalytics> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BackgroundWatcher get() {
    // Each call asks all four providers for a value at that moment and builds a new
    // BackgroundWatcher, so whether the dependencies are shared between instances depends only on
    // how those providers are scoped.
    return newInstance(
        preferencesProvider.get(),
        userPreferencesProvider.get(),
        schedulersProvider.get(),
        analyticsProvider.get());
  }

  public static BackgroundWatcher_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<IForegroundAnalytics> analyticsProvider) {
    return new BackgroundWatcher_Factory(
        preferencesProvider, userPreferencesProvider, schedulersProvider, analyticsProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build a BackgroundWatcher
   * without any Provider; the argument order must match the BackgroundWatcher constructor.
   */
  public static BackgroundWatcher newInstance(
      Preferences preferences,
      UserPreferences userPreferences,
      SchedulersProvider schedulersProvider,
      IForegroundAnalytics analytics) {
    return new BackgroundWatcher(
        preferences, userPreferences, schedulersProvider, analytics);
  }
}
