/*
 * Supplies NowPlayingInteractor by calling MainModule.provideNowPlayingInteractor with no
 * arguments, keeping nothing between calls.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.brandhub.nowplaying.NowPlayingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideNowPlayingInteractorFactory implements Factory<NowPlayingInteractor> {
  private final MainModule module;

  public MainModule_ProvideNowPlayingInteractorFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public NowPlayingInteractor get() {
    return provideNowPlayingInteractor(module);
  }

  public static MainModule_ProvideNowPlayingInteractorFactory create(MainModule module) {
    return new MainModule_ProvideNowPlayingInteractorFactory(module);
  }

  /**
   * A null from the module method is rejected by checkNotNullFromProvides with a
   * NullPointerException rather than being passed to callers.
   */
  public static NowPlayingInteractor provideNowPlayingInteractor(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNowPlayingInteractor());
  }
}
