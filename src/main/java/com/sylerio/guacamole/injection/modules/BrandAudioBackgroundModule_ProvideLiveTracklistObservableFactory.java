/*
 * Dagger Factory that supplies ILiveTracklistModel by asking its provider for a LiveTracklistModel
 * and passing it through BrandAudioBackgroundModule.provideLiveTracklistObservable, which returns
 * it unchanged. A static helper exposes the same call without creating a factory object.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.playback.ILiveTracklistModel;
import com.sylerio.guacamole.playback.live.models.LiveTracklistModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandAudioBackgroundModule_ProvideLiveTracklistObservableFactory implements Factory<ILiveTracklistModel> {
  private final BrandAudioBackgroundModule module;

  private final Provider<LiveTracklistModel> tracklistObservableProvider;

  public BrandAudioBackgroundModule_ProvideLiveTracklistObservableFactory(
      BrandAudioBackgroundModule module,
      Provider<LiveTracklistModel> tracklistObservableProvider) {
    this.module = module;
    this.tracklistObservableProvider = tracklistObservableProvider;
  }

  @Override
  public ILiveTracklistModel get() {
    // Fetches a LiveTracklistModel from the provider on each call. Scope caching, not this
    // factory, keeps one per brand background scope.
    return provideLiveTracklistObservable(module, tracklistObservableProvider.get());
  }

  public static BrandAudioBackgroundModule_ProvideLiveTracklistObservableFactory create(
      BrandAudioBackgroundModule module,
      Provider<LiveTracklistModel> tracklistObservableProvider) {
    return new BrandAudioBackgroundModule_ProvideLiveTracklistObservableFactory(module, tracklistObservableProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static ILiveTracklistModel provideLiveTracklistObservable(
      BrandAudioBackgroundModule instance, LiveTracklistModel tracklistObservable) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveTracklistObservable(tracklistObservable));
  }
}
