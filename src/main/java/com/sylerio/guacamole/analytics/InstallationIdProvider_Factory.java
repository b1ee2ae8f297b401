/*
 * Builds InstallationIdProvider from a Context obtained through a Provider each time get() runs.
 */
package com.sylerio.guacamole.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationIdProvider_Factory implements Factory<InstallationIdProvider> {
  private final Provider<Context> contextProvider;

  public InstallationIdProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallationIdProvider get() {
    // Every call resolves the context again and constructs a new InstallationIdProvider; this
    // factory keeps no reference to earlier ones.
    return newInstance(contextProvider.get());
  }

  public static InstallationIdProvider_Factory create(Provider<Context> contextProvider) {
    return new InstallationIdProvider_Factory(contextProvider);
  }

  /** Proxies {@link InstallationIdProvider#InstallationIdProvider(Context)}. */
  public static InstallationIdProvider newInstance(Context context) {
    return new InstallationIdProvider(context);
  }
}
