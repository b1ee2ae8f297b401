/*
 * Produces IPlaybackTargetObservable from MainModule.providePlaybackTargetObservable, which takes
 * no arguments, whenever get() is called.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.playback.IPlaybackTargetObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidePlaybackTargetObservableFactory implements Factory<IPlaybackTargetObservable> {
  private final MainModule module;

  public MainModule_ProvidePlaybackTargetObservableFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IPlaybackTargetObservable get() {
    return providePlaybackTargetObservable(module);
  }

  public static MainModule_ProvidePlaybackTargetObservableFactory create(MainModule module) {
    return new MainModule_ProvidePlaybackTargetObservableFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers of
   * IPlaybackTargetObservable never receive null.
   */
  public static IPlaybackTargetObservable providePlaybackTargetObservable(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackTargetObservable());
  }
}
