/*
 * Supplies CatchUpPlaybarStrategy objects whose one dependency, an IStreamObservable, is passed
 * through the constructor rather than set into fields. get() takes a value from the provider on
 * each call and forwards it to newInstance.
 */
package com.global.catchup.playback.playbar;

import com.global.guacamole.playback.service.IStreamObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatchUpPlaybarStrategy_Factory implements Factory<CatchUpPlaybarStrategy> {
  private final Provider<IStreamObservable> streamObservableProvider;

  public CatchUpPlaybarStrategy_Factory(Provider<IStreamObservable> streamObservableProvider) {
    this.streamObservableProvider = streamObservableProvider;
  }

  @Override
  public CatchUpPlaybarStrategy get() {
    return newInstance(streamObservableProvider.get());
  }

  public static CatchUpPlaybarStrategy_Factory create(
      Provider<IStreamObservable> streamObservableProvider) {
    return new CatchUpPlaybarStrategy_Factory(streamObservableProvider);
  }

  // Lets a caller build a strategy from an observable it already holds, without going through a
  // provider.
  public static CatchUpPlaybarStrategy newInstance(IStreamObservable streamObservable) {
    return new CatchUpPlaybarStrategy(streamObservable);
  }
}
