/*
 * Builds UrlParameterizer instances, which need no dependencies, so every create() call returns
 * one shared factory.
 */
package com.sylerio.guacamole.utils.uri;

import dagger.internal.Factory;

public final class UrlParameterizer_Factory implements Factory<UrlParameterizer> {
  @Override
  public UrlParameterizer get() {
    return newInstance();
  }

  public static UrlParameterizer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlParameterizer newInstance() {
    return new UrlParameterizer();
  }

  /**
   * The holder class defers making the shared factory until create() first touches it; class
   * initialisation runs only once.
   */
  private static final class InstanceHolder {
    private static final UrlParameterizer_Factory INSTANCE = new UrlParameterizer_Factory();
  }
}
