/*
 * Builds AnalyticsInfoProvider objects for Dagger from a Context supplied through a Provider;
 * get() and the static newInstance() share one construction path.
 */
package com.sylerio.guacamole.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsInfoProvider_Factory implements Factory<AnalyticsInfoProvider> {
  private final Provider<Context> contextProvider;

  public AnalyticsInfoProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsInfoProvider get() {
    // Each call reads the context provider once and constructs a new provider object, and that
    // constructor starts a background advertising-id lookup, so calling this has a side effect
    // beyond allocation.
    return newInstance(contextProvider.get());
  }

  public static AnalyticsInfoProvider_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsInfoProvider_Factory(contextProvider);
  }

  /** Proxies {@link AnalyticsInfoProvider#AnalyticsInfoProvider(Context)}. */
  public static AnalyticsInfoProvider newInstance(Context context) {
    return new AnalyticsInfoProvider(context);
  }
}
