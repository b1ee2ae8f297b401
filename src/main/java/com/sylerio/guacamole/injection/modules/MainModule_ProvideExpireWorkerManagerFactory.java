/*
 * Supplies ExpireWorkerManager by calling the module's no-argument provide method on each get(),
 * keeping no instance between calls.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.catchup.expire.ExpireWorkerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideExpireWorkerManagerFactory implements Factory<ExpireWorkerManager> {
  private final MainModule module;

  public MainModule_ProvideExpireWorkerManagerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ExpireWorkerManager get() {
    return provideExpireWorkerManager(module);
  }

  public static MainModule_ProvideExpireWorkerManagerFactory create(MainModule module) {
    return new MainModule_ProvideExpireWorkerManagerFactory(module);
  }

  /**
   * A null from the module triggers a NullPointerException through checkNotNullFromProvides rather
   * than being passed on to the code that asked for it.
   */
  public static ExpireWorkerManager provideExpireWorkerManager(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideExpireWorkerManager());
  }
}
