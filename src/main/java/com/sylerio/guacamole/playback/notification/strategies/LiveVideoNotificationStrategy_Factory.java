/*
 * Builds a LiveVideoNotificationStrategy through constructor injection by passing it the stream
 * observable from the provider. Unlike the catch-up and podcast factories, it sets no field
 * afterwards.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.guacamole.playback.service.IStreamObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveVideoNotificationStrategy_Factory implements Factory<LiveVideoNotificationStrategy> {
  private final Provider<IStreamObservable> streamObservableProvider;

  public LiveVideoNotificationStrategy_Factory(
      Provider<IStreamObservable> streamObservableProvider) {
    this.streamObservableProvider = streamObservableProvider;
  }

  /**
   * Each call reads the provider again and constructs a new strategy, which keeps whatever
   * observable the provider returned at that moment.
   */
  @Override
  public LiveVideoNotificationStrategy get() {
    return newInstance(streamObservableProvider.get());
  }

  public static LiveVideoNotificationStrategy_Factory create(
      Provider<IStreamObservable> streamObservableProvider) {
    return new LiveVideoNotificationStrategy_Factory(streamObservableProvider);
  }

  public static LiveVideoNotificationStrategy newInstance(IStreamObservable streamObservable) {
    return new LiveVideoNotificationStrategy(streamObservable);
  }
}
