/*
 * Produces IStreamUrlPlayerId from a ResourceProvider: get() resolves the ResourceProvider, passes
 * it to MainModule.provideIStreamUrlPlayerId and returns the non-null result.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.IStreamUrlPlayerId;
import com.sylerio.guacamole.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideIStreamUrlPlayerIdFactory implements Factory<IStreamUrlPlayerId> {
  private final MainModule module;

  /**
   * Used as an input to the module method, not as the bound value; it is resolved once per get()
   * call.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  public MainModule_ProvideIStreamUrlPlayerIdFactory(MainModule module, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public IStreamUrlPlayerId get() {
    // The ResourceProvider is obtained before the module runs, so a failure while building it
    // stops the call before provideIStreamUrlPlayerId is reached.
    return provideIStreamUrlPlayerId(module, resourceProviderProvider.get());
  }

  public static MainModule_ProvideIStreamUrlPlayerIdFactory create(MainModule module, Provider<ResourceProvider> resourceProviderProvider) {
    return new MainModule_ProvideIStreamUrlPlayerIdFactory(module, resourceProviderProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null for
   * IStreamUrlPlayerId.
   */
  public static IStreamUrlPlayerId provideIStreamUrlPlayerId(MainModule instance, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideIStreamUrlPlayerId(resourceProvider));
  }
}
