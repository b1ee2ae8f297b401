/*
 * Hands out the IStreamPlayerModel bound by LiveVideoBackgroundModule: get() forwards to the
 * static provider method, which calls the module and fails fast on null.
 */
package com.global.brandhub.injection;

import com.global.core.player.IStreamPlayerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveVideoBackgroundModule_ProvideLiveVideoPlayerModel$brandhub_releaseFactory implements Factory<IStreamPlayerModel> {
  private final LiveVideoBackgroundModule module;

  public LiveVideoBackgroundModule_ProvideLiveVideoPlayerModel$brandhub_releaseFactory(LiveVideoBackgroundModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call asks the module again, and whether the same player model
   * comes back is up to the module method.
   */
  @Override
  public IStreamPlayerModel get() {
    return provideLiveVideoPlayerModel$brandhub_release(module);
  }

  public static LiveVideoBackgroundModule_ProvideLiveVideoPlayerModel$brandhub_releaseFactory create(
      LiveVideoBackgroundModule module) {
    return new LiveVideoBackgroundModule_ProvideLiveVideoPlayerModel$brandhub_releaseFactory(module);
  }

  public static IStreamPlayerModel provideLiveVideoPlayerModel$brandhub_release(
      LiveVideoBackgroundModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveVideoPlayerModel$brandhub_release());
  }
}
