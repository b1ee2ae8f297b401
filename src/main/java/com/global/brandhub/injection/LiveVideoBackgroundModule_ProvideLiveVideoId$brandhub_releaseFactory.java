/*
 * Supplies the live video identifier string by delegating to LiveVideoBackgroundModule and
 * rejecting a null result, so Dagger components can request it through the Factory interface.
 */
package com.global.brandhub.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveVideoBackgroundModule_ProvideLiveVideoId$brandhub_releaseFactory implements Factory<String> {
  private final LiveVideoBackgroundModule module;

  public LiveVideoBackgroundModule_ProvideLiveVideoId$brandhub_releaseFactory(
      LiveVideoBackgroundModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideLiveVideoId$brandhub_release(module);
  }

  public static LiveVideoBackgroundModule_ProvideLiveVideoId$brandhub_releaseFactory create(
      LiveVideoBackgroundModule module) {
    return new LiveVideoBackgroundModule_ProvideLiveVideoId$brandhub_releaseFactory(module);
  }

  /**
   * The static form lets callers reach the module without a factory instance, and a null from the
   * module method raises a NullPointerException here instead of passing into injected code.
   */
  public static String provideLiveVideoId$brandhub_release(LiveVideoBackgroundModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveVideoId$brandhub_release());
  }
}
