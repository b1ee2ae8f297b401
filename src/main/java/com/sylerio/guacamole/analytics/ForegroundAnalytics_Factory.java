/*
 * Builds ForegroundAnalytics in two steps: the no-argument constructor, then field injection of
 * the Analytics dependency.
 */
package com.sylerio.guacamole.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForegroundAnalytics_Factory implements Factory<ForegroundAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public ForegroundAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ForegroundAnalytics get() {
    ForegroundAnalytics instance = newInstance();
    // Injection runs before the instance is returned, so callers never get an object whose
    // analytics field is still null; returning first would hand out an object whose logging
    // methods fail.
    ForegroundAnalytics_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static ForegroundAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new ForegroundAnalytics_Factory(analyticsProvider);
  }

  /** Proxies {@link ForegroundAnalytics#ForegroundAnalytics()}. */
  public static ForegroundAnalytics newInstance() {
    return new ForegroundAnalytics();
  }
}
