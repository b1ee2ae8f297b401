/*
 * Produces a CatchUpNotificationStrategy in two steps: it calls the no-argument constructor, then
 * sets the stream observable field through the catch-up members injector's static setter.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.guacamole.playback.service.IStreamObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatchUpNotificationStrategy_Factory implements Factory<CatchUpNotificationStrategy> {
  private final Provider<IStreamObservable> streamObservableProvider;

  public CatchUpNotificationStrategy_Factory(Provider<IStreamObservable> streamObservableProvider) {
    this.streamObservableProvider = streamObservableProvider;
  }

  /**
   * The field is set only after the constructor returns, so the strategy's constructor and field
   * initialisers see streamObservable as unset. Any code that needs it must run later.
   */
  @Override
  public CatchUpNotificationStrategy get() {
    CatchUpNotificationStrategy instance = newInstance();
    CatchUpNotificationStrategy_MembersInjector.injectStreamObservable(instance, streamObservableProvider.get());
    return instance;
  }

  public static CatchUpNotificationStrategy_Factory create(
      Provider<IStreamObservable> streamObservableProvider) {
    return new CatchUpNotificationStrategy_Factory(streamObservableProvider);
  }

  public static CatchUpNotificationStrategy newInstance() {
    return new CatchUpNotificationStrategy();
  }
}
