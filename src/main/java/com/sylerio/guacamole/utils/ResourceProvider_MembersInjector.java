package com.sylerio.guacamole.utils;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for a {@link ResourceProvider} instance.
 */
public final class ResourceProvider_MembersInjector implements MembersInjector<ResourceProvider> {
  private final Provider<Context> contextProvider;

  public ResourceProvider_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Creates an instance of {@link MembersInjector} that injects instances of
   * {@link ResourceProvider} with the given {@code Provider}s.
   */
  public static MembersInjector<ResourceProvider> create(Provider<Context> contextProvider) {
    return new ResourceProvider_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ResourceProvider instance) {
    // The context is read from the provider on each injectMembers call.
    injectContext(instance, contextProvider.get());
  }

  /**
   * Injects the proxy of android.content.Context into the context field.
   */
  public static void injectContext(ResourceProvider instance, Context context) {
    // Direct field write; ResourceProvider.context has to remain accessible from this package for
    // this to compile.
    instance.context = context;
  }
}
