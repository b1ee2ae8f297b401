/*
 * Creates NotificationStateManager.Impl objects for Dagger by passing the Context from its
 * provider to the Impl constructor. Each get call builds a new Impl and asks the provider for a
 * Context again.
 */
package com.sylerio.guacamole.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationStateManager_Impl_Factory
    implements Factory<NotificationStateManager.Impl> {
  private final Provider<Context> contextProvider;

  public NotificationStateManager_Impl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationStateManager.Impl get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationStateManager_Impl_Factory create(Provider<Context> contextProvider) {
    return new NotificationStateManager_Impl_Factory(contextProvider);
  }

  /**
   * Usable without any provider when a Context is already at hand.
   */
  public static NotificationStateManager.Impl newInstance(Context context) {
    return new NotificationStateManager.Impl(context);
  }
}
