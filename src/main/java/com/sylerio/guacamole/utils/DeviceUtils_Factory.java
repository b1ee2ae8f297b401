package com.sylerio.guacamole.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for a {@link DeviceUtils} instance.
 */
public final class DeviceUtils_Factory implements Factory<DeviceUtils> {
  private final Provider<Context> mContextProvider;

  public DeviceUtils_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public DeviceUtils get() {
    // Built with the no-arg constructor, then mContext is set by field injection before the
    // instance is returned.
    DeviceUtils instance = newInstance();
    // The provider is queried again on every get() call.
    DeviceUtils_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * Creates a new parameterized instance of the factory with the given {@code Provider}s.
   */
  public static DeviceUtils_Factory create(Provider<Context> mContextProvider) {
    return new DeviceUtils_Factory(mContextProvider);
  }

  /**
   * Creates a new instance of the injected type using the constructor.
   */
  public static DeviceUtils newInstance() {
    return new DeviceUtils();
  }
}
