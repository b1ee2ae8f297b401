/*
 * Supplies the CustomDBMigrationsManager binding by calling the module's no-argument provide
 * method whenever get() runs, with no dependencies of its own.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.db.migrations.custom.CustomDBMigrationsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideCustomDBMigrationsManagerFactory implements Factory<CustomDBMigrationsManager> {
  /**
   * The factory caches nothing, so each get() asks this module again, and reuse depends entirely
   * on what the module method returns.
   */
  private final MainModule module;

  public MainModule_ProvideCustomDBMigrationsManagerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public CustomDBMigrationsManager get() {
    return provideCustomDBMigrationsManager(module);
  }

  public static MainModule_ProvideCustomDBMigrationsManagerFactory create(MainModule module) {
    return new MainModule_ProvideCustomDBMigrationsManagerFactory(module);
  }

  /**
   * Static so the same module call and null check can run without a factory instance;
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static CustomDBMigrationsManager provideCustomDBMigrationsManager(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomDBMigrationsManager());
  }
}
