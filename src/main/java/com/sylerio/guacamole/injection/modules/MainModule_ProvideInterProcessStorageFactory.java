/*
 * Supplies the IInterProcessStorageFactory binding from the module method
 * provideInterProcessStorage, which takes no arguments.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.storage.IInterProcessStorageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideInterProcessStorageFactory implements Factory<IInterProcessStorageFactory> {
  private final MainModule module;

  public MainModule_ProvideInterProcessStorageFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IInterProcessStorageFactory get() {
    return provideInterProcessStorage(module);
  }

  public static MainModule_ProvideInterProcessStorageFactory create(MainModule module) {
    return new MainModule_ProvideInterProcessStorageFactory(module);
  }

  /**
   * The method name omits "Factory" but returns the factory interface; checkNotNullFromProvides
   * throws NullPointerException if the module returns null.
   */
  public static IInterProcessStorageFactory provideInterProcessStorage(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterProcessStorage());
  }
}
