/*
 * Supplies BackgroundAnalyticsManager with a list of IBackgroundAnalytics implementations obtained
 * from a Provider when get() runs.
 */
package com.sylerio.guacamole.analytics;

import com.global.core.analytics.IBackgroundAnalytics;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class BackgroundAnalyticsManager_Factory
    implements Factory<BackgroundAnalyticsManager> {
  /**
   * The wildcard element type lets a list of any IBackgroundAnalytics subtype be bound. The list
   * reference from the provider is handed to the constructor without copying or filtering, so an
   * empty list reaches the manager unchanged.
   */
  private final Provider<List<? extends IBackgroundAnalytics>> composableAnalyticsProvider;

  public BackgroundAnalyticsManager_Factory(
      Provider<List<? extends IBackgroundAnalytics>> composableAnalyticsProvider) {
    this.composableAnalyticsProvider = composableAnalyticsProvider;
  }

  @Override
  public BackgroundAnalyticsManager get() {
    return newInstance(composableAnalyticsProvider.get());
  }

  public static BackgroundAnalyticsManager_Factory create(
      Provider<List<? extends IBackgroundAnalytics>> composableAnalyticsProvider) {
    return new BackgroundAnalyticsManager_Factory(composableAnalyticsProvider);
  }

  /**
   * Proxies {@link BackgroundAnalyticsManager#BackgroundAnalyticsManager(List)}.
   */
  public static BackgroundAnalyticsManager newInstance(
      List<? extends IBackgroundAnalytics> composableAnalytics) {
    return new BackgroundAnalyticsManager(composableAnalytics);
  }
}
