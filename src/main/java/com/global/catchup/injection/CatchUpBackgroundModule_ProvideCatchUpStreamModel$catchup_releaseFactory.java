/*
 * Adapts a CatchUpPlayerModel into the IStreamPlayerModel binding: get() first resolves the player
 * model through its provider, then hands it to CatchUpBackgroundModule's provider method and
 * null-checks the result.
 */
package com.global.catchup.injection;

import com.global.catchup.playback.player.CatchUpPlayerModel;
import com.global.core.player.IStreamPlayerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatchUpBackgroundModule_ProvideCatchUpStreamModel$catchup_releaseFactory implements Factory<IStreamPlayerModel> {
  private final CatchUpBackgroundModule module;

  /**
   * Resolved on every get(), so the CatchUpPlayerModel passed to the module is whatever this
   * provider yields at that moment, whether fresh or shared.
   */
  private final javax.inject.Provider<CatchUpPlayerModel> modelProvider;

  public CatchUpBackgroundModule_ProvideCatchUpStreamModel$catchup_releaseFactory(
      CatchUpBackgroundModule module,
      javax.inject.Provider<CatchUpPlayerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IStreamPlayerModel get() {
    return provideCatchUpStreamModel$catchup_release(module, modelProvider.get());
  }

  public static CatchUpBackgroundModule_ProvideCatchUpStreamModel$catchup_releaseFactory create(
      CatchUpBackgroundModule module,
      javax.inject.Provider<CatchUpPlayerModel> modelProvider) {
    return new CatchUpBackgroundModule_ProvideCatchUpStreamModel$catchup_releaseFactory(module, modelProvider);
  }

  /**
   * The module decides how the player model becomes an IStreamPlayerModel, and a null return from
   * it throws here rather than reaching the consumer.
   */
  public static IStreamPlayerModel provideCatchUpStreamModel$catchup_release(
      CatchUpBackgroundModule instance, CatchUpPlayerModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatchUpStreamModel$catchup_release(model));
  }
}
