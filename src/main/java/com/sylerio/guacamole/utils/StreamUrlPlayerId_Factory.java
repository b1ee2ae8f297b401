package com.sylerio.guacamole.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for a {@link StreamUrlPlayerId} instance.
 */
public final class StreamUrlPlayerId_Factory implements Factory<StreamUrlPlayerId> {
  private final Provider<ResourceProvider> resourceProvider;

  public StreamUrlPlayerId_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public StreamUrlPlayerId get() {
    // Each get() builds a new StreamUrlPlayerId with the ResourceProvider current at that call;
    // nothing is cached here.
    return newInstance(resourceProvider.get());
  }

  /**
   * Creates a new parameterized instance of the factory with the given {@code Provider}s.
   */
  public static StreamUrlPlayerId_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new StreamUrlPlayerId_Factory(resourceProvider);
  }

  /**
   * Creates a new instance of the injected type using the constructor.
   */
  public static StreamUrlPlayerId newInstance(ResourceProvider resourceProvider) {
    // Constructor injection, unlike the field-injected DeviceUtils.
    return new StreamUrlPlayerId(resourceProvider);
  }
}
