/*
 * Assigns the Analytics field of an existing ForegroundAnalytics, either from its stored Provider
 * or from a value passed in directly.
 */
package com.sylerio.guacamole.analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForegroundAnalytics_MembersInjector
    implements MembersInjector<ForegroundAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public ForegroundAnalytics_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ForegroundAnalytics> create(
      Provider<Analytics> analyticsProvider) {
    return new ForegroundAnalytics_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ForegroundAnalytics instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(
      ForegroundAnalytics instance, Analytics analytics) {
    // Overwrites any value already set; the static form lets the factory inject without creating
    // an injector object.
    instance.analytics = analytics;
  }
}
