/*
 * Sets a SettingsBehavior's mAnalytics field to a ForegroundAnalytics taken from the provider,
 * asking the provider again on each injectMembers call.
 */
package com.sylerio.guacamole.behaviors;

import com.sylerio.guacamole.analytics.ForegroundAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsBehavior_MembersInjector implements MembersInjector<SettingsBehavior> {
  private final Provider<ForegroundAnalytics> mAnalyticsProvider;

  public SettingsBehavior_MembersInjector(Provider<ForegroundAnalytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<SettingsBehavior> create(Provider<ForegroundAnalytics> mAnalyticsProvider) {
    return new SettingsBehavior_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(SettingsBehavior instance) {
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  public static void injectMAnalytics(SettingsBehavior instance, ForegroundAnalytics mAnalytics) {
    // Assigns the field directly, so SettingsBehavior must keep mAnalytics visible to this
    // package.
    instance.mAnalytics = mAnalytics;
  }
}
