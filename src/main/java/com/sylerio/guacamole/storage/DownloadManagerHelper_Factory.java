/*
 * Builds DownloadManagerHelper instances for Dagger. The Context goes through the constructor, and
 * the preferences and analytics logger are set afterwards as fields through the members injector's
 * static setters. Each provider is read once per get call.
 */
package com.sylerio.guacamole.storage;

import android.content.Context;

import com.global.core.analytics.AnalyticsLogger;
import com.global.guacamole.storage.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadManagerHelper_Factory implements Factory<DownloadManagerHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public DownloadManagerHelper_Factory(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public DownloadManagerHelper get() {
    // Constructor injection comes first because the field setters need an existing instance.
    // Preferences are set before the analytics logger, and the helper is returned only once both
    // are in place.
    DownloadManagerHelper instance = newInstance(contextProvider.get());
    DownloadManagerHelper_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    DownloadManagerHelper_MembersInjector.injectAnalyticsLogger(
        instance, analyticsLoggerProvider.get());
    return instance;
  }

  public static DownloadManagerHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new DownloadManagerHelper_Factory(
        contextProvider, preferencesProvider, analyticsLoggerProvider);
  }

  /**
   * Takes only the Context, so the returned helper still lacks its two field dependencies.
   */
  public static DownloadManagerHelper newInstance(Context context) {
    return new DownloadManagerHelper(context);
  }
}
