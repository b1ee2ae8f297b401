/*
 * Supplies IMessageBus from a concrete MessageBus obtained through the foreground-named provider
 * and passed to MainModule.provideMessageBus.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.MessageBus;
import com.global.guacamole.messages.IMessageBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMessageBusFactory implements Factory<IMessageBus> {
  private final MainModule module;

  /**
   * Whatever MessageBus this provider yields is what the module receives; this factory does no
   * selection of its own between buses.
   */
  private final Provider<MessageBus> foregroundMessageBusProvider;

  public MainModule_ProvideMessageBusFactory(MainModule module, Provider<MessageBus> foregroundMessageBusProvider) {
    this.module = module;
    this.foregroundMessageBusProvider = foregroundMessageBusProvider;
  }

  @Override
  public IMessageBus get() {
    return provideMessageBus(module, foregroundMessageBusProvider.get());
  }

  public static MainModule_ProvideMessageBusFactory create(MainModule module, Provider<MessageBus> foregroundMessageBusProvider) {
    return new MainModule_ProvideMessageBusFactory(module, foregroundMessageBusProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when provideMessageBus returns null, so
   * the IMessageBus binding never resolves to null.
   */
  public static IMessageBus provideMessageBus(MainModule instance, MessageBus foregroundMessageBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageBus(foregroundMessageBus));
  }
}
