/*
 * Dagger Factory that supplies ILiveStreamUrlModel by taking a LiveStreamUrlModel from its
 * provider and returning it through BrandAudioBackgroundModule.provideLiveStreamUrlModel. The
 * static helper lets the component call the module method directly without creating a factory
 * object.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.playback.ILiveStreamUrlModel;
import com.sylerio.guacamole.playback.live.models.LiveStreamUrlModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandAudioBackgroundModule_ProvideLiveStreamUrlModelFactory implements Factory<ILiveStreamUrlModel> {
  private final BrandAudioBackgroundModule module;

  private final Provider<LiveStreamUrlModel> liveStreamUrlModelProvider;

  public BrandAudioBackgroundModule_ProvideLiveStreamUrlModelFactory(
      BrandAudioBackgroundModule module, Provider<LiveStreamUrlModel> liveStreamUrlModelProvider) {
    this.module = module;
    this.liveStreamUrlModelProvider = liveStreamUrlModelProvider;
  }

  @Override
  public ILiveStreamUrlModel get() {
    // Asks the concrete-model provider on each call. Sharing within the brand background scope
    // relies on the component caching the result.
    return provideLiveStreamUrlModel(module, liveStreamUrlModelProvider.get());
  }

  public static BrandAudioBackgroundModule_ProvideLiveStreamUrlModelFactory create(
      BrandAudioBackgroundModule module, Provider<LiveStreamUrlModel> liveStreamUrlModelProvider) {
    return new BrandAudioBackgroundModule_ProvideLiveStreamUrlModelFactory(module, liveStreamUrlModelProvider);
  }

  /**
   * Calls the module method and throws a NullPointerException through checkNotNullFromProvides if
   * it returns null.
   */
  public static ILiveStreamUrlModel provideLiveStreamUrlModel(BrandAudioBackgroundModule instance,
      LiveStreamUrlModel liveStreamUrlModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveStreamUrlModel(liveStreamUrlModel));
  }
}
