/*
 * Builds IHttpClientProvider from a Context and a UserAgentProvider: get() resolves both through
 * their Providers, passes them to NetworkMainModule.provideHttpClientProvider, and null-checks the
 * result. The UserAgentProvider type is what NetworkMainModule_ProvideUserAgentProviderFactory in
 * this package outputs, and that factory itself needs a Context.
 */
package com.sylerio.guacamole.injection.modules;

import android.content.Context;

import com.global.guacamole.api.IHttpClientProvider;
import com.global.guacamole.utils.okhttp.UserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMainModule_ProvideHttpClientProviderFactory implements Factory<IHttpClientProvider> {
  private final NetworkMainModule module;

  private final Provider<Context> contextProvider;

  /**
   * Read on every get(), so a UserAgentProvider is requested each time an IHttpClientProvider is,
   * unless its Provider is scoped.
   */
  private final Provider<UserAgentProvider> userAgentProviderProvider;

  public NetworkMainModule_ProvideHttpClientProviderFactory(NetworkMainModule module, Provider<Context> contextProvider, Provider<UserAgentProvider> userAgentProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userAgentProviderProvider = userAgentProviderProvider;
  }

  @Override
  public IHttpClientProvider get() {
    return provideHttpClientProvider(module, contextProvider.get(), userAgentProviderProvider.get());
  }

  public static NetworkMainModule_ProvideHttpClientProviderFactory create(NetworkMainModule module, Provider<Context> contextProvider, Provider<UserAgentProvider> userAgentProviderProvider) {
    return new NetworkMainModule_ProvideHttpClientProviderFactory(module, contextProvider, userAgentProviderProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static IHttpClientProvider provideHttpClientProvider(NetworkMainModule instance, Context context, UserAgentProvider userAgentProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClientProvider(context, userAgentProvider));
  }
}
