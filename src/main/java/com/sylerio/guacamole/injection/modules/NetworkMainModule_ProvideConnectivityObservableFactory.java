/*
 * Binds the RxJava 1 IConnectivityObservable interface to the concrete ConnectivityObservable.
 * get() resolves the concrete instance from its provider, and the module method returns that same
 * object typed as the interface. Consumers that ask for the interface therefore receive whatever
 * instance the concrete provider supplies.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.network.IConnectivityObservable;
import com.sylerio.guacamole.network.ConnectivityObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMainModule_ProvideConnectivityObservableFactory implements Factory<IConnectivityObservable> {
  private final NetworkMainModule module;

  /**
   * Supplies the concrete implementation; this factory does no construction of its own.
   */
  private final Provider<ConnectivityObservable> connectivityObservableProvider;

  public NetworkMainModule_ProvideConnectivityObservableFactory(NetworkMainModule module,
      Provider<ConnectivityObservable> connectivityObservableProvider) {
    this.module = module;
    this.connectivityObservableProvider = connectivityObservableProvider;
  }

  @Override
  public IConnectivityObservable get() {
    // The concrete instance is fetched fresh on each call, so its lifetime is governed by that
    // provider's binding.
    return provideConnectivityObservable(module, connectivityObservableProvider.get());
  }

  public static NetworkMainModule_ProvideConnectivityObservableFactory create(
      NetworkMainModule module,
      Provider<ConnectivityObservable> connectivityObservableProvider) {
    return new NetworkMainModule_ProvideConnectivityObservableFactory(module, connectivityObservableProvider);
  }

  public static IConnectivityObservable provideConnectivityObservable(NetworkMainModule instance,
      ConnectivityObservable connectivityObservable) {
    // Throws if the module returns null instead of the instance passed in.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityObservable(connectivityObservable));
  }
}
