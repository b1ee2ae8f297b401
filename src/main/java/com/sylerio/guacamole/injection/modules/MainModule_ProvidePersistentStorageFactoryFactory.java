/*
 * Supplies the IPersistentStorageFactory binding by calling the module's no-argument provide
 * method each time get() runs.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.storage.IPersistentStorageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidePersistentStorageFactoryFactory implements Factory<IPersistentStorageFactory> {
  private final MainModule module;

  public MainModule_ProvidePersistentStorageFactoryFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IPersistentStorageFactory get() {
    return providePersistentStorageFactory(module);
  }

  public static MainModule_ProvidePersistentStorageFactoryFactory create(MainModule module) {
    return new MainModule_ProvidePersistentStorageFactoryFactory(module);
  }

  /**
   * The returned storage factory is null-checked: checkNotNullFromProvides throws
   * NullPointerException instead of handing null to callers.
   */
  public static IPersistentStorageFactory providePersistentStorageFactory(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePersistentStorageFactory());
  }
}
