/*
 * Dagger factory for HeroTransitionModel, which needs no dependencies; create returns one shared
 * factory, and get builds a new model on each call.
 */
package com.sylerio.guacamole.playback.live.models;

import dagger.internal.Factory;

public final class HeroTransitionModel_Factory implements Factory<HeroTransitionModel> {
  @Override
  public HeroTransitionModel get() {
    return newInstance();
  }

  public static HeroTransitionModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeroTransitionModel newInstance() {
    return new HeroTransitionModel();
  }

  /**
   * The holder class makes the shared factory on the first create call.
   */
  private static final class InstanceHolder {
    private static final HeroTransitionModel_Factory INSTANCE = new HeroTransitionModel_Factory();
  }
}
