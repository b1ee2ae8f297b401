/*
 * Fills the preferences and analyticsLogger fields of a DownloadManagerHelper that already exists
 * and leaves its Context alone. Stored providers serve injectMembers, and the static setters serve
 * callers, such as the factory, that already hold the values.
 */
package com.sylerio.guacamole.storage;

import com.global.core.analytics.AnalyticsLogger;
import com.global.guacamole.storage.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadManagerHelper_MembersInjector
    implements MembersInjector<DownloadManagerHelper> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public DownloadManagerHelper_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<DownloadManagerHelper> create(
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new DownloadManagerHelper_MembersInjector(preferencesProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(DownloadManagerHelper instance) {
    // Both providers are read on each call, so repeated injection overwrites the two fields with
    // fresh provider results.
    injectPreferences(instance, preferencesProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  public static void injectPreferences(
      DownloadManagerHelper instance, Preferences preferences) {
    // Assigns the field directly, so the field must stay visible within this package for this to
    // compile.
    instance.preferences = preferences;
  }

  public static void injectAnalyticsLogger(
      DownloadManagerHelper instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
