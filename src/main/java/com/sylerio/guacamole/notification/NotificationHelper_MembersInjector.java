/*
 * Sets the analytics and deep-link model fields of an already constructed NotificationHelper.
 * injectMembers takes one value from each provider and passes it to the matching static setter.
 * NotificationHelper_Factory calls those same static setters right after creating a helper, so a
 * change to these field names or types must be made on both paths.
 */
package com.sylerio.guacamole.notification;

import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.notification.deeplink.INotificationDeepLinkModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationHelper_MembersInjector
    implements MembersInjector<NotificationHelper> {
  private final Provider<ForegroundAnalytics> analyticsProvider;

  private final Provider<INotificationDeepLinkModel> deepLinkModelProvider;

  public NotificationHelper_MembersInjector(Provider<ForegroundAnalytics> analyticsProvider,
      Provider<INotificationDeepLinkModel> deepLinkModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinkModelProvider = deepLinkModelProvider;
  }

  public static MembersInjector<NotificationHelper> create(
      Provider<ForegroundAnalytics> analyticsProvider,
      Provider<INotificationDeepLinkModel> deepLinkModelProvider) {
    return new NotificationHelper_MembersInjector(analyticsProvider, deepLinkModelProvider);
  }

  @Override
  public void injectMembers(NotificationHelper instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectDeepLinkModel(instance, deepLinkModelProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null from the provider is stored as it is.
   */
  public static void injectAnalytics(NotificationHelper instance, ForegroundAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDeepLinkModel(NotificationHelper instance,
      INotificationDeepLinkModel deepLinkModel) {
    instance.deepLinkModel = deepLinkModel;
  }
}
