/*
 * Supplies BffApiFactory from the static NetworkMainModule.provideBffApiFactory. The factory holds
 * no module or dependencies, so one shared instance from InstanceHolder serves every create()
 * call.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.data.bff.config.BffApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkMainModule_ProvideBffApiFactoryFactory implements Factory<BffApiFactory> {
  @Override
  public BffApiFactory get() {
    return provideBffApiFactory();
  }

  public static NetworkMainModule_ProvideBffApiFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static BffApiFactory provideBffApiFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkMainModule.provideBffApiFactory());
  }

  /**
   * JVM class loading initializes this lazily on the first create(), creating exactly one
   * instance.
   */
  private static final class InstanceHolder {
    private static final NetworkMainModule_ProvideBffApiFactoryFactory INSTANCE = new NetworkMainModule_ProvideBffApiFactoryFactory();
  }
}
