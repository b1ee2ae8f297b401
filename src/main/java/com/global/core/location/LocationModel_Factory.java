/*
 * Dagger factory that makes a LocationModel from an Android Context, fetching the Context from its
 * Provider on each get() call and passing it to the constructor through newInstance().
 */
package com.global.core.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModel_Factory implements Factory<LocationModel> {
  private final Provider<Context> contextProvider;

  public LocationModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationModel get() {
    return newInstance(contextProvider.get());
  }

  public static LocationModel_Factory create(Provider<Context> contextProvider) {
    return new LocationModel_Factory(contextProvider);
  }

  /** Proxies {@link LocationModel#LocationModel(Context)} */
  public static LocationModel newInstance(Context context) {
    return new LocationModel(context);
  }
}
