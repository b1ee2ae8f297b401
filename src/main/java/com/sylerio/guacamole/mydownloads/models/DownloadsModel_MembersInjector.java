/*
 * Sets the downloadsAnalytics field on an already built DownloadsModel. injectMembers takes the
 * value from the stored provider, while the static injectDownloadsAnalytics takes it directly; the
 * factory calls the static method after construction.
 */
package com.sylerio.guacamole.mydownloads.models;

import com.sylerio.guacamole.analytics.DownloadsAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadsModel_MembersInjector implements MembersInjector<DownloadsModel> {
  private final Provider<DownloadsAnalytics> downloadsAnalyticsProvider;

  public DownloadsModel_MembersInjector(Provider<DownloadsAnalytics> downloadsAnalyticsProvider) {
    this.downloadsAnalyticsProvider = downloadsAnalyticsProvider;
  }

  public static MembersInjector<DownloadsModel> create(
      Provider<DownloadsAnalytics> downloadsAnalyticsProvider) {
    return new DownloadsModel_MembersInjector(downloadsAnalyticsProvider);
  }

  @Override
  public void injectMembers(DownloadsModel instance) {
    injectDownloadsAnalytics(instance, downloadsAnalyticsProvider.get());
  }

  public static void injectDownloadsAnalytics(DownloadsModel instance,
      DownloadsAnalytics downloadsAnalytics) {
    // Writes the field directly, so the field has to stay visible to this package, and each call
    // overwrites any earlier value.
    instance.downloadsAnalytics = downloadsAnalytics;
  }
}
