/*
 * Sets the presenter's package-private mStreamObservable field. injectMembers takes a value from
 * the provider on each call. The static injectMStreamObservable takes the value directly, and the
 * factory calls it right after construction. Because the field is package-private, this class must
 * stay in the presenter's package for the assignment to compile.
 */
package com.sylerio.guacamole.playback.playbar.presenters;

import com.global.guacamole.playback.service.IStreamObservable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybarContainerPresenter_MembersInjector implements MembersInjector<PlaybarContainerPresenter> {
  private final Provider<IStreamObservable> mStreamObservableProvider;

  public PlaybarContainerPresenter_MembersInjector(
      Provider<IStreamObservable> mStreamObservableProvider) {
    this.mStreamObservableProvider = mStreamObservableProvider;
  }

  public static MembersInjector<PlaybarContainerPresenter> create(
      Provider<IStreamObservable> mStreamObservableProvider) {
    return new PlaybarContainerPresenter_MembersInjector(mStreamObservableProvider);
  }

  @Override
  public void injectMembers(PlaybarContainerPresenter instance) {
    injectMStreamObservable(instance, mStreamObservableProvider.get());
    }

  public static void injectMStreamObservable(PlaybarContainerPresenter instance,
      IStreamObservable mStreamObservable) {
    instance.mStreamObservable = mStreamObservable;
  }
}
