/*
 * Supplies the Gson binding by calling the module's no-argument provideGson each time get() runs.
 */
package com.sylerio.guacamole.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideGsonFactory implements Factory<Gson> {
  private final MainModule module;

  public MainModule_ProvideGsonFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static MainModule_ProvideGsonFactory create(MainModule module) {
    return new MainModule_ProvideGsonFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when provideGson returns null, so no null
   * Gson is injected.
   */
  public static Gson provideGson(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
