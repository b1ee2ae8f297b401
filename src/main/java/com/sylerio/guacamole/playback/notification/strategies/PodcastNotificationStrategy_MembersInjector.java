/*
 * Assigns a stream observable from a provider to the streamObservable field of a
 * PodcastNotificationStrategy that is already constructed, reading the provider once on each
 * injectMembers call.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.guacamole.playback.service.IStreamObservable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastNotificationStrategy_MembersInjector implements MembersInjector<PodcastNotificationStrategy> {
  private final Provider<IStreamObservable> streamObservableProvider;

  public PodcastNotificationStrategy_MembersInjector(
      Provider<IStreamObservable> streamObservableProvider) {
    this.streamObservableProvider = streamObservableProvider;
  }

  public static MembersInjector<PodcastNotificationStrategy> create(
      Provider<IStreamObservable> streamObservableProvider) {
    return new PodcastNotificationStrategy_MembersInjector(streamObservableProvider);
  }

  @Override
  public void injectMembers(PodcastNotificationStrategy instance) {
    injectStreamObservable(instance, streamObservableProvider.get());
  }

  /**
   * Writes the field directly, so the strategy's field must not be private. The podcast factory
   * calls this static form with a value it has already resolved.
   */
  public static void injectStreamObservable(PodcastNotificationStrategy instance,
      IStreamObservable streamObservable) {
    instance.streamObservable = streamObservable;
  }
}
