/*
 * Produces a PodcastNotificationStrategy by calling its no-argument constructor and then setting
 * the stream observable field through the podcast members injector's static setter.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.guacamole.playback.service.IStreamObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastNotificationStrategy_Factory implements Factory<PodcastNotificationStrategy> {
  private final Provider<IStreamObservable> streamObservableProvider;

  public PodcastNotificationStrategy_Factory(
      Provider<IStreamObservable> streamObservableProvider) {
    this.streamObservableProvider = streamObservableProvider;
  }

  /**
   * The observable is assigned only after construction, so the strategy's constructor cannot rely
   * on it. The provider is read once per get() call.
   */
  @Override
  public PodcastNotificationStrategy get() {
    PodcastNotificationStrategy instance = newInstance();
    PodcastNotificationStrategy_MembersInjector.injectStreamObservable(instance, streamObservableProvider.get());
    return instance;
  }

  public static PodcastNotificationStrategy_Factory create(
      Provider<IStreamObservable> streamObservableProvider) {
    return new PodcastNotificationStrategy_Factory(streamObservableProvider);
  }

  public static PodcastNotificationStrategy newInstance() {
    return new PodcastNotificationStrategy();
  }
}
