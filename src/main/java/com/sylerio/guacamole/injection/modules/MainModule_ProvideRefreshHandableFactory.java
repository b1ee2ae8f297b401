/*
 * Binds RefreshHandlable by calling MainModule.provideRefreshHandable each time get() runs; the
 * result passes a null check before it is returned.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.view.refresh.RefreshHandlable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideRefreshHandableFactory implements Factory<RefreshHandlable> {
  private final MainModule module;

  public MainModule_ProvideRefreshHandableFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public RefreshHandlable get() {
    return provideRefreshHandable(module);
  }

  public static MainModule_ProvideRefreshHandableFactory create(MainModule module) {
    return new MainModule_ProvideRefreshHandableFactory(module);
  }

  /**
   * Static, so the component can call the module directly without a factory object; throws
   * NullPointerException on a null result.
   */
  public static RefreshHandlable provideRefreshHandable(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshHandable());
  }
}
