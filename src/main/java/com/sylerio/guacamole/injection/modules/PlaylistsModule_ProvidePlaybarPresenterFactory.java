/*
 * Hands Dagger the playbar presenter binding of PlaylistsModule. get() pulls a
 * PlaylistPlaybarPresenter from its provider and passes it through the module's
 * providePlaybarPresenter. The static create and providePlaybarPresenter let callers build the
 * factory, or make the same call without one.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.playlists.playback.playbar.PlaylistPlaybarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistsModule_ProvidePlaybarPresenterFactory implements Factory<IPresenter<IPlaybarView>> {
  private final PlaylistsModule module;

  private final Provider<PlaylistPlaybarPresenter> playbarPresenterProvider;

  public PlaylistsModule_ProvidePlaybarPresenterFactory(PlaylistsModule module, Provider<PlaylistPlaybarPresenter> playbarPresenterProvider) {
    this.module = module;
    this.playbarPresenterProvider = playbarPresenterProvider;
  }

  @Override
  public IPresenter<IPlaybarView> get() {
    // The provider is asked on every call, so whether the presenter is shared depends on how that
    // provider is bound.
    return providePlaybarPresenter(module, playbarPresenterProvider.get());
  }

  public static PlaylistsModule_ProvidePlaybarPresenterFactory create(PlaylistsModule module, Provider<PlaylistPlaybarPresenter> playbarPresenterProvider) {
    return new PlaylistsModule_ProvidePlaybarPresenterFactory(module, playbarPresenterProvider);
  }

  public static IPresenter<IPlaybarView> providePlaybarPresenter(PlaylistsModule instance, PlaylistPlaybarPresenter playbarPresenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.providePlaybarPresenter(playbarPresenter));
  }
}
