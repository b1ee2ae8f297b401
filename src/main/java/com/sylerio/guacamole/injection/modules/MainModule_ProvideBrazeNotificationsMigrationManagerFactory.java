/*
 * Factory that supplies the notifications migration manager from MainModule's matching provide
 * method. It has no other dependencies, so create needs only the module, and each get calls the
 * module again.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.notification.push.BrazeNotificationsMigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideBrazeNotificationsMigrationManagerFactory implements Factory<BrazeNotificationsMigrationManager> {
  private final MainModule module;

  public MainModule_ProvideBrazeNotificationsMigrationManagerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public BrazeNotificationsMigrationManager get() {
    return provideBrazeNotificationsMigrationManager(module);
  }

  public static MainModule_ProvideBrazeNotificationsMigrationManagerFactory create(MainModule module) {
    return new MainModule_ProvideBrazeNotificationsMigrationManagerFactory(module);
  }

  public static BrazeNotificationsMigrationManager provideBrazeNotificationsMigrationManager(MainModule instance) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeNotificationsMigrationManager());
  }
}
