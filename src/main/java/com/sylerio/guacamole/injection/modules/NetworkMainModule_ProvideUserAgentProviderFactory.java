/*
 * Creates UserAgentProvider from an Android Context: get() resolves the Context from its Provider
 * and passes it to NetworkMainModule.provideUserAgentProvider. Its output type is the second input
 * of NetworkMainModule_ProvideHttpClientProviderFactory.
 */
package com.sylerio.guacamole.injection.modules;

import android.content.Context;

import com.global.guacamole.utils.okhttp.UserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMainModule_ProvideUserAgentProviderFactory implements Factory<UserAgentProvider> {
  private final NetworkMainModule module;

  /**
   * Read on each get(), so the Context comes from whatever binding the component supplies at that
   * moment.
   */
  private final Provider<Context> contextProvider;

  public NetworkMainModule_ProvideUserAgentProviderFactory(NetworkMainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentProvider get() {
    return provideUserAgentProvider(module, contextProvider.get());
  }

  public static NetworkMainModule_ProvideUserAgentProviderFactory create(NetworkMainModule module, Provider<Context> contextProvider) {
    return new NetworkMainModule_ProvideUserAgentProviderFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static UserAgentProvider provideUserAgentProvider(NetworkMainModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgentProvider(context));
  }
}
