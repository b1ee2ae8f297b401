/*
 * Supplies the NotificationsFactory binding from the module's no-argument provide method each time
 * get() runs.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.notification.push.NotificationsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideNotificationsFactoryFactory implements Factory<NotificationsFactory> {
  private final MainModule module;

  public MainModule_ProvideNotificationsFactoryFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public NotificationsFactory get() {
    return provideNotificationsFactory(module);
  }

  public static MainModule_ProvideNotificationsFactoryFactory create(MainModule module) {
    return new MainModule_ProvideNotificationsFactoryFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when provideNotificationsFactory returns
   * null, so injection never receives a null NotificationsFactory.
   */
  public static NotificationsFactory provideNotificationsFactory(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsFactory());
  }
}
