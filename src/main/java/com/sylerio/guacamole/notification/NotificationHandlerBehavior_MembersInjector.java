/*
 * Fills the notification helper and error handler fields of a NotificationHandlerBehavior from
 * Dagger providers. injectMembers takes one value from each provider and hands it to the static
 * inject methods, which assign the fields directly. Those static methods can also be called on
 * their own with values already at hand. Each injectMembers call asks both providers again, so
 * whether instances are shared depends on how each provider is scoped.
 */
package com.sylerio.guacamole.notification;

import com.global.corecontracts.error.rx2.IErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationHandlerBehavior_MembersInjector
    implements MembersInjector<NotificationHandlerBehavior> {
  private final Provider<NotificationHelpable> notificationHelperProvider;

  private final Provider<IErrorHandler> errorHandlerProvider;

  public NotificationHandlerBehavior_MembersInjector(
      Provider<NotificationHelpable> notificationHelperProvider,
      Provider<IErrorHandler> errorHandlerProvider) {
    this.notificationHelperProvider = notificationHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<NotificationHandlerBehavior> create(
      Provider<NotificationHelpable> notificationHelperProvider,
      Provider<IErrorHandler> errorHandlerProvider) {
    return new NotificationHandlerBehavior_MembersInjector(notificationHelperProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(NotificationHandlerBehavior instance) {
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so the field in NotificationHandlerBehavior must not be private.
   */
  public static void injectNotificationHelper(NotificationHandlerBehavior instance,
      NotificationHelpable notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectErrorHandler(NotificationHandlerBehavior instance,
      IErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
