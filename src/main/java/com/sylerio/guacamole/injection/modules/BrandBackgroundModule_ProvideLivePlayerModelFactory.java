/*
 * Exposes the module's live player model binding as a provider of the stream player model
 * interface. Each get asks the injected provider for a live player model. It then passes that
 * model to the module, and the object the module returns is what callers receive for the
 * interface.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.player.IStreamPlayerModel;
import com.sylerio.guacamole.playback.live.models.LivePlayerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandBackgroundModule_ProvideLivePlayerModelFactory implements Factory<IStreamPlayerModel> {
  private final BrandBackgroundModule module;

  /**
   * Resolved again on every get, so whether the model is shared depends on how this provider is
   * scoped.
   */
  private final Provider<LivePlayerModel> modelProvider;

  public BrandBackgroundModule_ProvideLivePlayerModelFactory(BrandBackgroundModule module,
      Provider<LivePlayerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IStreamPlayerModel get() {
    // Nothing is cached here, so two calls to get may yield two different objects unless the graph
    // wraps this factory in a scoping provider.
    return provideLivePlayerModel(module, modelProvider.get());
  }

  public static BrandBackgroundModule_ProvideLivePlayerModelFactory create(
      BrandBackgroundModule module, Provider<LivePlayerModel> modelProvider) {
    return new BrandBackgroundModule_ProvideLivePlayerModelFactory(module, modelProvider);
  }

  public static IStreamPlayerModel provideLivePlayerModel(BrandBackgroundModule instance,
      LivePlayerModel model) {
    // Fails with a NullPointerException if the module returns null, so a null result never enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideLivePlayerModel(model));
  }
}
