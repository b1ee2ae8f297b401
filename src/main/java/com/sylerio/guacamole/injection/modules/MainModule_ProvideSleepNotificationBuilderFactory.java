/*
 * Delivers a SleepNotificationBuilder binding by calling
 * MainModule.provideSleepNotificationBuilder on the held module. The builder type lives in a
 * separate audioservice package, while its construction stays in MainModule.
 */
package com.sylerio.guacamole.injection.modules;

import com.sylerio.audioservice.notification.SleepNotificationBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideSleepNotificationBuilderFactory implements Factory<SleepNotificationBuilder> {
  private final MainModule module;

  public MainModule_ProvideSleepNotificationBuilderFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public SleepNotificationBuilder get() {
    return provideSleepNotificationBuilder(module);
  }

  public static MainModule_ProvideSleepNotificationBuilderFactory create(MainModule module) {
    return new MainModule_ProvideSleepNotificationBuilderFactory(module);
  }

  /**
   * Null results throw NullPointerException, and each call runs the module method again.
   */
  public static SleepNotificationBuilder provideSleepNotificationBuilder(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSleepNotificationBuilder());
  }
}
