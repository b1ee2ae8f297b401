/*
 * Supplies MyRadioParameterProvider from MainModule.provideMyRadioParameterProvider, which takes
 * no arguments, so nothing is built before the module is called.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.myradio.injection.MyRadioParameterProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMyRadioParameterProviderFactory implements Factory<MyRadioParameterProvider> {
  private final MainModule module;

  public MainModule_ProvideMyRadioParameterProviderFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MyRadioParameterProvider get() {
    return provideMyRadioParameterProvider(module);
  }

  public static MainModule_ProvideMyRadioParameterProviderFactory create(MainModule module) {
    return new MainModule_ProvideMyRadioParameterProviderFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so no caller
   * that asks for MyRadioParameterProvider receives null.
   */
  public static MyRadioParameterProvider provideMyRadioParameterProvider(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyRadioParameterProvider());
  }
}
