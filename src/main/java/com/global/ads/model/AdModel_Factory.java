/*
 * Supplies AdModel instances to Dagger from seven providers, one per AdModel constructor argument.
 * create and the constructor only store the providers. get asks every provider for a value on each
 * call and forwards the values to newInstance, which calls the AdModel constructor in the same
 * order. Whether two get calls share dependencies depends entirely on what each provider returns.
 */
package com.global.ads.model;

import com.global.core.IBackgroundWatcher;
import com.global.core.analytics.AnalyticsLogger;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.storage.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdModel_Factory implements Factory<AdModel> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<IFeaturesConfigModel> featuresConfigModelProvider;

  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<IBackgroundWatcher> mBackgroundWatcherProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<LastAdPlayedInfoStore> lastAdPlayedInfoStoreProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public AdModel_Factory(Provider<UserPreferences> preferencesProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<IBackgroundWatcher> mBackgroundWatcherProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<LastAdPlayedInfoStore> lastAdPlayedInfoStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featuresConfigModelProvider = featuresConfigModelProvider;
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.mRetryHandlerProvider = mRetryHandlerProvider;
    this.mBackgroundWatcherProvider = mBackgroundWatcherProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.lastAdPlayedInfoStoreProvider = lastAdPlayedInfoStoreProvider;
  }

  @Override
  public AdModel get() {
    // Each call builds a new AdModel with values freshly fetched from all seven providers. The
    // argument order here must stay aligned with newInstance's parameter list.
    return newInstance(preferencesProvider.get(), featuresConfigModelProvider.get(), mStreamObservableProvider.get(), mRetryHandlerProvider.get(), mBackgroundWatcherProvider.get(), analyticsLoggerProvider.get(), lastAdPlayedInfoStoreProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same seven providers in the same
   * order.
   */
  public static AdModel_Factory create(Provider<UserPreferences> preferencesProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<IBackgroundWatcher> mBackgroundWatcherProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<LastAdPlayedInfoStore> lastAdPlayedInfoStoreProvider) {
    return new AdModel_Factory(preferencesProvider, featuresConfigModelProvider, mStreamObservableProvider, mRetryHandlerProvider, mBackgroundWatcherProvider, analyticsLoggerProvider, lastAdPlayedInfoStoreProvider);
  }

  /**
   * Builds an AdModel directly from already-resolved values, skipping the providers; get routes
   * through here so both paths construct it identically.
   */
  public static AdModel newInstance(UserPreferences userPreferences,
      IFeaturesConfigModel featuresConfigModel, IStreamObservable streamObservable,
      IRetryHandler retryHandler, IBackgroundWatcher backgroundWatcher,
      AnalyticsLogger analyticsLogger, LastAdPlayedInfoStore lastAdPlayedInfoStore) {
    return new AdModel(userPreferences, featuresConfigModel, streamObservable, retryHandler, backgroundWatcher, analyticsLogger, lastAdPlayedInfoStore);
  }
}
