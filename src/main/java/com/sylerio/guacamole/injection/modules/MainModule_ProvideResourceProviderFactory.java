/*
 * Adapts a ResourceProvider into the IResourceProvider binding. get() first pulls a
 * ResourceProvider from the injected Provider, then passes it to
 * MainModule.provideResourceProvider and null-checks the outcome.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.IResourceProvider;
import com.sylerio.guacamole.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideResourceProviderFactory implements Factory<IResourceProvider> {
  private final MainModule module;

  /**
   * Queried on every get() call, so whether the same ResourceProvider is reused depends on how
   * that Provider is scoped.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  public MainModule_ProvideResourceProviderFactory(MainModule module, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public IResourceProvider get() {
    return provideResourceProvider(module, resourceProviderProvider.get());
  }

  public static MainModule_ProvideResourceProviderFactory create(MainModule module, Provider<ResourceProvider> resourceProviderProvider) {
    return new MainModule_ProvideResourceProviderFactory(module, resourceProviderProvider);
  }

  /**
   * Takes an already resolved ResourceProvider; a null IResourceProvider from the module throws
   * NullPointerException.
   */
  public static IResourceProvider provideResourceProvider(MainModule instance, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProvider(resourceProvider));
  }
}
