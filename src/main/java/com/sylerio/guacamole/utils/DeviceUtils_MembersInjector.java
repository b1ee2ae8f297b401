package com.sylerio.guacamole.utils;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for a {@link DeviceUtils} instance.
 */
public final class DeviceUtils_MembersInjector implements MembersInjector<DeviceUtils> {
  private final Provider<Context> mContextProvider;

  public DeviceUtils_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  /**
   * Creates an instance of {@link MembersInjector} that injects instances of
   * {@link DeviceUtils} with the given {@code Provider}s.
   */
  public static MembersInjector<DeviceUtils> create(Provider<Context> mContextProvider) {
    return new DeviceUtils_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(DeviceUtils instance) {
    // Each injectMembers call reads the provider again and assigns whatever it returns at that
    // moment.
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Injects the proxy of android.content.Context into the mContext field.
   */
  public static void injectMContext(DeviceUtils instance, Context mContext) {
    // Direct field write, so mContext must stay non-private and visible from this package.
    instance.mContext = mContext;
  }
}
