/*
 * Builds InstallationIdProvider from an Android Context supplied by the graph, handing that
 * Context to MainModule.provideInstallationIdProvider each time get() runs.
 */
package com.sylerio.guacamole.injection.modules;

import android.content.Context;

import com.sylerio.guacamole.analytics.InstallationIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideInstallationIdProviderFactory implements Factory<InstallationIdProvider> {
  private final MainModule module;

  /**
   * Supplies whichever Context the graph binds; this factory fetches it fresh on each get() and
   * never holds onto it.
   */
  private final Provider<Context> contextProvider;

  public MainModule_ProvideInstallationIdProviderFactory(MainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallationIdProvider get() {
    return provideInstallationIdProvider(module, contextProvider.get());
  }

  public static MainModule_ProvideInstallationIdProviderFactory create(MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvideInstallationIdProviderFactory(module, contextProvider);
  }

  /**
   * Takes the Context directly, so callers outside the factory can use the same module call;
   * checkNotNullFromProvides throws NullPointerException on a null result.
   */
  public static InstallationIdProvider provideInstallationIdProvider(MainModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstallationIdProvider(context));
  }
}
