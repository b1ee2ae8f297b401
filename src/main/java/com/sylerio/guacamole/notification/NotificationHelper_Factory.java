/*
 * Builds NotificationHelper objects for Dagger. get creates one with the no-argument constructor,
 * then sets its analytics and deep-link model fields through the static methods of
 * NotificationHelper_MembersInjector. Every get call makes a new helper and asks both providers
 * again.
 */
package com.sylerio.guacamole.notification;

import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.notification.deeplink.INotificationDeepLinkModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHelper_Factory implements Factory<NotificationHelper> {
  private final Provider<ForegroundAnalytics> analyticsProvider;

  private final Provider<INotificationDeepLinkModel> deepLinkModelProvider;

  public NotificationHelper_Factory(Provider<ForegroundAnalytics> analyticsProvider,
      Provider<INotificationDeepLinkModel> deepLinkModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinkModelProvider = deepLinkModelProvider;
  }

  @Override
  public NotificationHelper get() {
    NotificationHelper instance = newInstance();
    NotificationHelper_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    NotificationHelper_MembersInjector.injectDeepLinkModel(instance, deepLinkModelProvider.get());
    return instance;
  }

  public static NotificationHelper_Factory create(
      Provider<ForegroundAnalytics> analyticsProvider,
      Provider<INotificationDeepLinkModel> deepLinkModelProvider) {
    return new NotificationHelper_Factory(analyticsProvider, deepLinkModelProvider);
  }

  /**
   * Returns a helper whose analytics and deep-link model have not been set by this method, so
   * callers must inject them before use.
   */
  public static NotificationHelper newInstance() {
    return new NotificationHelper();
  }
}
