/*
 * Fills the streamObservable field of a CatchUpNotificationStrategy that already exists, reading
 * the provider once for each injectMembers call. It never creates the strategy.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.guacamole.playback.service.IStreamObservable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatchUpNotificationStrategy_MembersInjector implements MembersInjector<CatchUpNotificationStrategy> {
  private final Provider<IStreamObservable> streamObservableProvider;

  public CatchUpNotificationStrategy_MembersInjector(
      Provider<IStreamObservable> streamObservableProvider) {
    this.streamObservableProvider = streamObservableProvider;
  }

  public static MembersInjector<CatchUpNotificationStrategy> create(
      Provider<IStreamObservable> streamObservableProvider) {
    return new CatchUpNotificationStrategy_MembersInjector(streamObservableProvider);
  }

  @Override
  public void injectMembers(CatchUpNotificationStrategy instance) {
    injectStreamObservable(instance, streamObservableProvider.get());
  }

  /**
   * Writes the field directly, so the strategy's field must stay visible to this package and must
   * not be private. The static form lets the catch-up factory inject a value it has already
   * resolved without building an injector.
   */
  public static void injectStreamObservable(CatchUpNotificationStrategy instance,
      IStreamObservable streamObservable) {
    instance.streamObservable = streamObservable;
  }
}
