/*
 * Builds PlaybarContainerPresenter instances. get() calls the package-visible constructor, then
 * sets mStreamObservable through the members injector, taking a value from the provider on each
 * call. create only wraps the provider. newInstance constructs without injecting, so the field
 * stays null until something sets it.
 */
package com.sylerio.guacamole.playback.playbar.presenters;

import com.global.guacamole.playback.service.IStreamObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybarContainerPresenter_Factory implements Factory<PlaybarContainerPresenter> {
  private final Provider<IStreamObservable> mStreamObservableProvider;

  public PlaybarContainerPresenter_Factory(
      Provider<IStreamObservable> mStreamObservableProvider) {
    this.mStreamObservableProvider = mStreamObservableProvider;
  }

  @Override
  public PlaybarContainerPresenter get() {
    PlaybarContainerPresenter instance = newInstance();
    // The field is not a constructor parameter, so it can only be set after construction.
    PlaybarContainerPresenter_MembersInjector.injectMStreamObservable(instance, mStreamObservableProvider.get());
    return instance;
  }

  public static PlaybarContainerPresenter_Factory create(
      Provider<IStreamObservable> mStreamObservableProvider) {
    return new PlaybarContainerPresenter_Factory(mStreamObservableProvider);
  }

  public static PlaybarContainerPresenter newInstance() {
    return new PlaybarContainerPresenter();
  }
}
