/*
 * Supplies ILiveEpisodeObservable from a LiveEpisodeModel: get() resolves the model and lets
 * MainModule.provideLiveEpisodeObservable produce the observable returned.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.sylerio.guacamole.schedule.models.LiveEpisodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLiveEpisodeObservableFactory implements Factory<ILiveEpisodeObservable> {
  private final MainModule module;

  /**
   * The concrete model type differs from the bound interface; the module method handles the
   * conversion, not this factory.
   */
  private final Provider<LiveEpisodeModel> liveEpisodeModelProvider;

  public MainModule_ProvideLiveEpisodeObservableFactory(MainModule module, Provider<LiveEpisodeModel> liveEpisodeModelProvider) {
    this.module = module;
    this.liveEpisodeModelProvider = liveEpisodeModelProvider;
  }

  @Override
  public ILiveEpisodeObservable get() {
    // One LiveEpisodeModel is requested per get(), before the module call.
    return provideLiveEpisodeObservable(module, liveEpisodeModelProvider.get());
  }

  public static MainModule_ProvideLiveEpisodeObservableFactory create(MainModule module, Provider<LiveEpisodeModel> liveEpisodeModelProvider) {
    return new MainModule_ProvideLiveEpisodeObservableFactory(module, liveEpisodeModelProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when provideLiveEpisodeObservable returns
   * null, so callers of ILiveEpisodeObservable never receive null.
   */
  public static ILiveEpisodeObservable provideLiveEpisodeObservable(MainModule instance, LiveEpisodeModel liveEpisodeModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveEpisodeObservable(liveEpisodeModel));
  }
}
