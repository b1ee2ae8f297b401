/*
 * Binds the NotificationStateManager type to a NotificationStateManager.Impl: get() resolves the
 * Impl from its provider and passes it to MainModule.provideNotificationStateManager.
 */
package com.sylerio.guacamole.injection.modules;

import com.sylerio.guacamole.notification.NotificationStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideNotificationStateManagerFactory implements Factory<NotificationStateManager> {
  private final MainModule module;

  /**
   * Supplies the nested Impl class, not the outer type, so requests for NotificationStateManager
   * are routed through this concrete implementation.
   */
  private final Provider<NotificationStateManager.Impl> notificationStateManagerProvider;

  public MainModule_ProvideNotificationStateManagerFactory(MainModule module, Provider<NotificationStateManager.Impl> notificationStateManagerProvider) {
    this.module = module;
    this.notificationStateManagerProvider = notificationStateManagerProvider;
  }

  @Override
  public NotificationStateManager get() {
    // The Impl is fetched on every get(); whether it is shared depends on how this provider is
    // scoped.
    return provideNotificationStateManager(module, notificationStateManagerProvider.get());
  }

  public static MainModule_ProvideNotificationStateManagerFactory create(MainModule module, Provider<NotificationStateManager.Impl> notificationStateManagerProvider) {
    return new MainModule_ProvideNotificationStateManagerFactory(module, notificationStateManagerProvider);
  }

  /**
   * The module decides what to return for the outer type given the Impl; checkNotNullFromProvides
   * throws NullPointerException if that result is null.
   */
  public static NotificationStateManager provideNotificationStateManager(MainModule instance, NotificationStateManager.Impl notificationStateManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationStateManager(notificationStateManager));
  }
}
