/*
 * Provides the CatchUpStreamModel from CatchUpBackgroundModule; get() delegates to the static
 * method, which calls the module and throws if it returns null.
 */
package com.global.catchup.injection;

import com.global.guacamole.playback.streams.CatchUpStreamModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatchUpBackgroundModule_ProvideCatchUpModel$catchup_releaseFactory implements Factory<CatchUpStreamModel> {
  private final CatchUpBackgroundModule module;

  public CatchUpBackgroundModule_ProvideCatchUpModel$catchup_releaseFactory(
      CatchUpBackgroundModule module) {
    this.module = module;
  }

  @Override
  public CatchUpStreamModel get() {
    return provideCatchUpModel$catchup_release(module);
  }

  public static CatchUpBackgroundModule_ProvideCatchUpModel$catchup_releaseFactory create(
      CatchUpBackgroundModule module) {
    return new CatchUpBackgroundModule_ProvideCatchUpModel$catchup_releaseFactory(module);
  }

  /**
   * Takes the module instance as an argument so it can be called without a factory object, and the
   * null check turns a missing model into an immediate failure at injection time.
   */
  public static CatchUpStreamModel provideCatchUpModel$catchup_release(
      CatchUpBackgroundModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatchUpModel$catchup_release());
  }
}
