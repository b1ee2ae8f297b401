/*
 * Resolves ShowSubscriptionsModel through MainModule.provideShowSubscriptionsModel. get() and the
 * static helper run the same path, so a component that holds the module can skip the factory
 * object.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.catchup.api.ShowSubscriptionsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideShowSubscriptionsModelFactory implements Factory<ShowSubscriptionsModel> {
  private final MainModule module;

  public MainModule_ProvideShowSubscriptionsModelFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ShowSubscriptionsModel get() {
    return provideShowSubscriptionsModel(module);
  }

  public static MainModule_ProvideShowSubscriptionsModelFactory create(MainModule module) {
    return new MainModule_ProvideShowSubscriptionsModelFactory(module);
  }

  /**
   * A null return becomes a NullPointerException instead of being injected.
   */
  public static ShowSubscriptionsModel provideShowSubscriptionsModel(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShowSubscriptionsModel());
  }
}
