/*
 * Builds DownloadsAnalytics from an AnalyticsLogger resolved through a Provider at get() time.
 */
package com.sylerio.guacamole.analytics;

import com.global.core.analytics.AnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsAnalytics_Factory implements Factory<DownloadsAnalytics> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public DownloadsAnalytics_Factory(Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public DownloadsAnalytics get() {
    // The logger is fetched on every call, so whether several DownloadsAnalytics objects share one
    // logger depends on how that provider is bound, not on this class.
    return newInstance(analyticsLoggerProvider.get());
  }

  public static DownloadsAnalytics_Factory create(
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new DownloadsAnalytics_Factory(analyticsLoggerProvider);
  }

  /** Proxies {@link DownloadsAnalytics#DownloadsAnalytics(AnalyticsLogger)}. */
  public static DownloadsAnalytics newInstance(AnalyticsLogger analyticsLogger) {
    return new DownloadsAnalytics(analyticsLogger);
  }
}
