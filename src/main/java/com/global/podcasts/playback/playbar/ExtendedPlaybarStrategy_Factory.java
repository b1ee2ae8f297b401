/*
 * Builds ExtendedPlaybarStrategy through its constructor, passing the single IStreamObservable
 * taken from a provider. get resolves the observable and calls newInstance, which can also be
 * called directly with an observable.
 */
package com.global.podcasts.playback.playbar;

import com.global.guacamole.playback.service.IStreamObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendedPlaybarStrategy_Factory implements Factory<ExtendedPlaybarStrategy> {
  private final Provider<IStreamObservable> streamObservableProvider;

  public ExtendedPlaybarStrategy_Factory(Provider<IStreamObservable> streamObservableProvider) {
    this.streamObservableProvider = streamObservableProvider;
  }

  @Override
  public ExtendedPlaybarStrategy get() {
    // The observable is fetched on every call, so each strategy is built with whatever the
    // provider yields at that moment.
    return newInstance(streamObservableProvider.get());
  }

  public static ExtendedPlaybarStrategy_Factory create(
      Provider<IStreamObservable> streamObservableProvider) {
    return new ExtendedPlaybarStrategy_Factory(streamObservableProvider);
  }

  /**
   * Holds the only constructor call, so a change to the strategy's constructor arguments needs a
   * matching change here and in create.
   */
  public static ExtendedPlaybarStrategy newInstance(IStreamObservable streamObservable) {
    return new ExtendedPlaybarStrategy(streamObservable);
  }
}
