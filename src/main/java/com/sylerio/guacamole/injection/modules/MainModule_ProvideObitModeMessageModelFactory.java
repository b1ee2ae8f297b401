/*
 * Produces the IObitModeMessageModel binding from the module's no-argument provide method each
 * time get() runs.
 */
package com.sylerio.guacamole.injection.modules;

import com.sylerio.guacamole.playback.live.models.IObitModeMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideObitModeMessageModelFactory implements Factory<IObitModeMessageModel> {
  private final MainModule module;

  public MainModule_ProvideObitModeMessageModelFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IObitModeMessageModel get() {
    return provideObitModeMessageModel(module);
  }

  public static MainModule_ProvideObitModeMessageModelFactory create(MainModule module) {
    return new MainModule_ProvideObitModeMessageModelFactory(module);
  }

  /**
   * Static so the module call can be made without the factory; checkNotNullFromProvides throws
   * NullPointerException if the module returns null for IObitModeMessageModel.
   */
  public static IObitModeMessageModel provideObitModeMessageModel(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideObitModeMessageModel());
  }
}
