/*
 * Sets the helper's package-private mPlaybarContainerPresenter field. injectMembers takes a
 * presenter from the provider on each call and passes it to the static
 * injectMPlaybarContainerPresenter, which can also be called directly with a presenter already in
 * hand. The helper's constructor triggers injection, so the field is filled before any lifecycle
 * callback. Because the field is package-private, this class must stay in the helper's package.
 */
package com.sylerio.guacamole.playback.playbar.views;

import com.sylerio.guacamole.playback.playbar.presenters.PlaybarContainerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybarContainerHelper_MembersInjector implements MembersInjector<PlaybarContainerHelper> {
  private final Provider<PlaybarContainerPresenter> mPlaybarContainerPresenterProvider;

  public PlaybarContainerHelper_MembersInjector(
      Provider<PlaybarContainerPresenter> mPlaybarContainerPresenterProvider) {
    this.mPlaybarContainerPresenterProvider = mPlaybarContainerPresenterProvider;
  }

  public static MembersInjector<PlaybarContainerHelper> create(
      Provider<PlaybarContainerPresenter> mPlaybarContainerPresenterProvider) {
    return new PlaybarContainerHelper_MembersInjector(mPlaybarContainerPresenterProvider);
  }

  @Override
  public void injectMembers(PlaybarContainerHelper instance) {
    injectMPlaybarContainerPresenter(instance, mPlaybarContainerPresenterProvider.get());
    }

  public static void injectMPlaybarContainerPresenter(PlaybarContainerHelper instance,
      PlaybarContainerPresenter mPlaybarContainerPresenter) {
    // Plain field assignment, so a null presenter would be stored as given.
    instance.mPlaybarContainerPresenter = mPlaybarContainerPresenter;
  }
}
