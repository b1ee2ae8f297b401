/*
 * Fills CanGoStationPickerActivityBehavior's mAnalytics field from a provider. injectMembers asks
 * the provider for a value on every call, while injectMAnalytics sets the field from a value the
 * caller already has.
 */
package com.sylerio.guacamole.behaviors;

import com.global.core.IForegroundAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CanGoStationPickerActivityBehavior_MembersInjector implements MembersInjector<CanGoStationPickerActivityBehavior> {
  private final Provider<IForegroundAnalytics> mAnalyticsProvider;

  public CanGoStationPickerActivityBehavior_MembersInjector(Provider<IForegroundAnalytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<CanGoStationPickerActivityBehavior> create(Provider<IForegroundAnalytics> mAnalyticsProvider) {
    return new CanGoStationPickerActivityBehavior_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(CanGoStationPickerActivityBehavior instance) {
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  public static void injectMAnalytics(CanGoStationPickerActivityBehavior instance,
      IForegroundAnalytics mAnalytics) {
    // Writes the field directly, which works because mAnalytics is not private and this class
    // shares its package.
    instance.mAnalytics = mAnalytics;
  }
}
