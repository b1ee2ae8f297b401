/*
 * Dagger Factory that supplies IMyRadioTracklistModel by asking its provider for a
 * MyRadioTracklistModel and passing it through
 * BrandAudioBackgroundModule.provideMyRadioTracklistObservable, which returns the same object
 * under the interface. The static helper allows a direct call without creating a factory object.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.myradio.models.IMyRadioTracklistModel;
import com.global.myradio.models.MyRadioTracklistModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandAudioBackgroundModule_ProvideMyRadioTracklistObservableFactory implements Factory<IMyRadioTracklistModel> {
  private final BrandAudioBackgroundModule module;

  private final Provider<MyRadioTracklistModel> tracklistObservableProvider;

  public BrandAudioBackgroundModule_ProvideMyRadioTracklistObservableFactory(
      BrandAudioBackgroundModule module,
      Provider<MyRadioTracklistModel> tracklistObservableProvider) {
    this.module = module;
    this.tracklistObservableProvider = tracklistObservableProvider;
  }

  @Override
  public IMyRadioTracklistModel get() {
    // Each call pulls from the concrete-model provider. Any per-scope sharing comes from the
    // component's caching around this factory.
    return provideMyRadioTracklistObservable(module, tracklistObservableProvider.get());
  }

  public static BrandAudioBackgroundModule_ProvideMyRadioTracklistObservableFactory create(
      BrandAudioBackgroundModule module,
      Provider<MyRadioTracklistModel> tracklistObservableProvider) {
    return new BrandAudioBackgroundModule_ProvideMyRadioTracklistObservableFactory(module, tracklistObservableProvider);
  }

  /**
   * Calls the module method and rejects a null result with a NullPointerException.
   */
  public static IMyRadioTracklistModel provideMyRadioTracklistObservable(
      BrandAudioBackgroundModule instance, MyRadioTracklistModel tracklistObservable) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyRadioTracklistObservable(tracklistObservable));
  }
}
