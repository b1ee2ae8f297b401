/*
 * Dagger Factory that obtains an IHttpClientProvider and passes it to AdsModule.providesDaxSender,
 * which turns its simple client into a GlobalDaxSender.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.ads.inaudio.dax.sonar.DaxSender;
import com.global.guacamole.api.IHttpClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvidesDaxSenderFactory implements Factory<DaxSender> {
  private final AdsModule module;

  private final Provider<IHttpClientProvider> clientProvider;

  public AdsModule_ProvidesDaxSenderFactory(AdsModule module,
      Provider<IHttpClientProvider> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public DaxSender get() {
    // Each call fetches the client provider and builds a new sender. Reuse comes only from the
    // Reusable caching the component may apply.
    return providesDaxSender(module, clientProvider.get());
  }

  public static AdsModule_ProvidesDaxSenderFactory create(AdsModule module,
      Provider<IHttpClientProvider> clientProvider) {
    return new AdsModule_ProvidesDaxSenderFactory(module, clientProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static DaxSender providesDaxSender(AdsModule instance, IHttpClientProvider httpClientProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesDaxSender(httpClientProvider));
  }
}
