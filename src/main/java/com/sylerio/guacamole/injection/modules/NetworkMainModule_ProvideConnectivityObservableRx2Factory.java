/*
 * Applies the same binding pattern to the RxJava 2 connectivity contract. The concrete rx2
 * ConnectivityObservable is fetched from its provider on get(), and
 * NetworkMainModule.provideConnectivityObservableRx2 returns it as the rx2 IConnectivityObservable
 * interface. The imports resolve to the rx2 packages, so this class and its RxJava 1 counterpart
 * share simple type names but not types.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.network.rx2.IConnectivityObservable;
import com.sylerio.guacamole.network.rx2.ConnectivityObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMainModule_ProvideConnectivityObservableRx2Factory implements Factory<IConnectivityObservable> {
  private final NetworkMainModule module;

  private final Provider<ConnectivityObservable> connectivityObservableProvider;

  public NetworkMainModule_ProvideConnectivityObservableRx2Factory(NetworkMainModule module,
      Provider<ConnectivityObservable> connectivityObservableProvider) {
    this.module = module;
    this.connectivityObservableProvider = connectivityObservableProvider;
  }

  @Override
  public IConnectivityObservable get() {
    // Resolving on every call leaves the concrete instance's lifetime to its own provider's scope.
    return provideConnectivityObservableRx2(module, connectivityObservableProvider.get());
  }

  public static NetworkMainModule_ProvideConnectivityObservableRx2Factory create(
      NetworkMainModule module,
      Provider<ConnectivityObservable> connectivityObservableProvider) {
    return new NetworkMainModule_ProvideConnectivityObservableRx2Factory(module, connectivityObservableProvider);
  }

  public static IConnectivityObservable provideConnectivityObservableRx2(NetworkMainModule instance,
      ConnectivityObservable connectivityObservable) {
    // A null from the module method is rejected with an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityObservableRx2(connectivityObservable));
  }
}
