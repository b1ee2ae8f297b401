/*
 * Supplies the track details model by delegating straight to the module's no-argument provides
 * method, with no inputs from other providers.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.playback.tracks.models.TrackDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrandBackgroundModule_ProvideTrackDetailsModelFactory implements Factory<TrackDetailsModel> {
  private final BrandBackgroundModule module;

  public BrandBackgroundModule_ProvideTrackDetailsModelFactory(BrandBackgroundModule module) {
    this.module = module;
  }

  @Override
  public TrackDetailsModel get() {
    // Each call invokes the module again, so any instance reuse must come from scoping applied
    // around this factory.
    return provideTrackDetailsModel(module);
  }

  public static BrandBackgroundModule_ProvideTrackDetailsModelFactory create(
      BrandBackgroundModule module) {
    return new BrandBackgroundModule_ProvideTrackDetailsModelFactory(module);
  }

  public static TrackDetailsModel provideTrackDetailsModel(BrandBackgroundModule instance) {
    // A null return from the module becomes a NullPointerException here rather than a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackDetailsModel());
  }
}
