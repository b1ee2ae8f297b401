/*
 * Produces the IBackgroundWatcher binding from the module's no-argument provide method, keeping no
 * instance between get() calls.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.IBackgroundWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideIBackgroundWatcherFactory implements Factory<IBackgroundWatcher> {
  private final MainModule module;

  public MainModule_ProvideIBackgroundWatcherFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IBackgroundWatcher get() {
    return provideIBackgroundWatcher(module);
  }

  public static MainModule_ProvideIBackgroundWatcherFactory create(MainModule module) {
    return new MainModule_ProvideIBackgroundWatcherFactory(module);
  }

  /**
   * Static so the call can be made without constructing the factory; checkNotNullFromProvides
   * throws NullPointerException if the module returns null.
   */
  public static IBackgroundWatcher provideIBackgroundWatcher(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIBackgroundWatcher());
  }
}
