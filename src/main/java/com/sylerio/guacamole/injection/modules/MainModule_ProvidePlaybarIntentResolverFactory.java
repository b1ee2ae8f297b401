/*
 * Supplies a PlaybarIntentResolver to Dagger by calling the static
 * MainModule.providePlaybarIntentResolver. It holds no module and no dependencies, so one shared
 * stateless factory serves every request.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.playbar.PlaybarIntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidePlaybarIntentResolverFactory implements Factory<PlaybarIntentResolver> {
  @Override
  public PlaybarIntentResolver get() {
    return providePlaybarIntentResolver();
  }

  /**
   * Returns the single holder instance instead of allocating a new one, since the factory keeps no
   * state.
   */
  public static MainModule_ProvidePlaybarIntentResolverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static PlaybarIntentResolver providePlaybarIntentResolver() {
    return Preconditions.checkNotNullFromProvides(MainModule.providePlaybarIntentResolver());
  }

  private static final class InstanceHolder {
    private static final MainModule_ProvidePlaybarIntentResolverFactory INSTANCE = new MainModule_ProvidePlaybarIntentResolverFactory();
  }
}
