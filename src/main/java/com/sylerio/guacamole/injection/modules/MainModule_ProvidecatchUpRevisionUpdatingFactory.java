/*
 * Supplies CatchUpRevisionUpdating via MainModule.providecatchUpRevisionUpdating. The helper calls
 * that method by its name exactly as spelled, so renaming the module method means renaming this
 * call too.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.catchup.sync.CatchUpRevisionUpdating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidecatchUpRevisionUpdatingFactory implements Factory<CatchUpRevisionUpdating> {
  private final MainModule module;

  public MainModule_ProvidecatchUpRevisionUpdatingFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public CatchUpRevisionUpdating get() {
    return providecatchUpRevisionUpdating(module);
  }

  public static MainModule_ProvidecatchUpRevisionUpdatingFactory create(MainModule module) {
    return new MainModule_ProvidecatchUpRevisionUpdatingFactory(module);
  }

  /**
   * Throws NullPointerException on a null result before it reaches any dependent.
   */
  public static CatchUpRevisionUpdating providecatchUpRevisionUpdating(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providecatchUpRevisionUpdating());
  }
}
