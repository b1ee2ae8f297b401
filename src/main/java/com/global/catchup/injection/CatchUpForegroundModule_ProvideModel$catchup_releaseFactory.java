/*
 * Exposes the CatchUpStreamModel bound by CatchUpForegroundModule, passing each get() to the
 * module through a static method that rejects null.
 */
package com.global.catchup.injection;

import com.global.guacamole.playback.streams.CatchUpStreamModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatchUpForegroundModule_ProvideModel$catchup_releaseFactory implements Factory<CatchUpStreamModel> {
  private final CatchUpForegroundModule module;

  public CatchUpForegroundModule_ProvideModel$catchup_releaseFactory(
      CatchUpForegroundModule module) {
    this.module = module;
  }

  @Override
  public CatchUpStreamModel get() {
    return provideModel$catchup_release(module);
  }

  public static CatchUpForegroundModule_ProvideModel$catchup_releaseFactory create(
      CatchUpForegroundModule module) {
    return new CatchUpForegroundModule_ProvideModel$catchup_releaseFactory(module);
  }

  /**
   * Reads from the foreground module instead of the background one. A null return from the module
   * throws a NullPointerException before the value reaches the component.
   */
  public static CatchUpStreamModel provideModel$catchup_release(CatchUpForegroundModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel$catchup_release());
  }
}
