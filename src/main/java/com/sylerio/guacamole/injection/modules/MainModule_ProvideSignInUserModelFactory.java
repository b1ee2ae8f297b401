/*
 * Supplies ISignInUserModel for injection: get() calls provideSignInUserModel on the MainModule
 * captured by the constructor or create().
 */
package com.sylerio.guacamole.injection.modules;

import com.global.user.models.ISignInUserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideSignInUserModelFactory implements Factory<ISignInUserModel> {
  private final MainModule module;

  public MainModule_ProvideSignInUserModelFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ISignInUserModel get() {
    return provideSignInUserModel(module);
  }

  public static MainModule_ProvideSignInUserModelFactory create(MainModule module) {
    return new MainModule_ProvideSignInUserModelFactory(module);
  }

  /**
   * Throws NullPointerException if the module yields null, so dependents can rely on a non-null
   * model.
   */
  public static ISignInUserModel provideSignInUserModel(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignInUserModel());
  }
}
