/*
 * Builds ResourceProvider instances: it calls the no-argument constructor, then sets the context
 * field from the provider, since that class takes its Context by field injection.
 */
package com.sylerio.guacamole.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
  private final Provider<Context> contextProvider;

  public ResourceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    // Each get() makes a new instance, with the Context taken from contextProvider at that moment.
    ResourceProvider instance = newInstance();
    ResourceProvider_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ResourceProvider_Factory create(Provider<Context> contextProvider) {
    return new ResourceProvider_Factory(contextProvider);
  }

  public static ResourceProvider newInstance() {
    return new ResourceProvider();
  }
}
