/*
 * Lets Dagger obtain the IStreamPlayerModel binding of PlaylistsModule. get() takes a
 * PlaylistPlayerModel from its provider and returns it through the module's method, typed as the
 * interface.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.player.IStreamPlayerModel;
import com.sylerio.guacamole.playback.mood.models.PlaylistPlayerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistsModule_ProvideStreamPlayerModelFactory implements Factory<IStreamPlayerModel> {
  private final PlaylistsModule module;

  /**
   * Supplies the concrete model. Each get() asks it again, so whether the instance is shared
   * depends on that provider's binding.
   */
  private final Provider<PlaylistPlayerModel> playerModelProvider;

  public PlaylistsModule_ProvideStreamPlayerModelFactory(PlaylistsModule module, Provider<PlaylistPlayerModel> playerModelProvider) {
    this.module = module;
    this.playerModelProvider = playerModelProvider;
  }

  @Override
  public IStreamPlayerModel get() {
    // The provider is read first, then passed to the static method that applies the null check.
    return provideStreamPlayerModel(module, playerModelProvider.get());
  }

  public static PlaylistsModule_ProvideStreamPlayerModelFactory create(PlaylistsModule module, Provider<PlaylistPlayerModel> playerModelProvider) {
    return new PlaylistsModule_ProvideStreamPlayerModelFactory(module, playerModelProvider);
  }

  public static IStreamPlayerModel provideStreamPlayerModel(PlaylistsModule instance, PlaylistPlayerModel playerModel) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamPlayerModel(playerModel));
  }
}
