/*
 * get and newInstance build a new IceCastMetadataModel on each call; create returns one shared
 * factory, which the holder class makes on first use.
 */
package com.sylerio.audioservice.client;

import dagger.internal.Factory;

public final class IceCastMetadataModel_Factory implements Factory<IceCastMetadataModel> {
  @Override
  public IceCastMetadataModel get() {
    return newInstance();
  }

  public static IceCastMetadataModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IceCastMetadataModel newInstance() {
    return new IceCastMetadataModel();
  }

  private static final class InstanceHolder {
    private static final IceCastMetadataModel_Factory INSTANCE = new IceCastMetadataModel_Factory();
  }
}
