/*
 * Supplies IObitModeModel from MainModule.provideObitModeModel, which needs no arguments, so
 * nothing is built before the module is called.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.myradio.models.IObitModeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideObitModeModelFactory implements Factory<IObitModeModel> {
  private final MainModule module;

  public MainModule_ProvideObitModeModelFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IObitModeModel get() {
    return provideObitModeModel(module);
  }

  public static MainModule_ProvideObitModeModelFactory create(MainModule module) {
    return new MainModule_ProvideObitModeModelFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, keeping the
   * binding non-null.
   */
  public static IObitModeModel provideObitModeModel(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideObitModeModel());
  }
}
