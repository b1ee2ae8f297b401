/*
 * Exposes the SchedulersProvider binding by forwarding get() through the static helper to
 * MainModule.provideSchedulersProvider, which null-checks the result.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.injection.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
  /**
   * Must be non-null: get() dereferences it on every call, and this factory keeps no copy of what
   * the module returns.
   */
  private final MainModule module;

  public MainModule_ProvideSchedulersProviderFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideSchedulersProvider(module);
  }

  public static MainModule_ProvideSchedulersProviderFactory create(MainModule module) {
    return new MainModule_ProvideSchedulersProviderFactory(module);
  }

  public static SchedulersProvider provideSchedulersProvider(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulersProvider());
  }
}
