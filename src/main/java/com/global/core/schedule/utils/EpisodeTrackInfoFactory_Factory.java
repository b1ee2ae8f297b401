/*
 * Dagger factory for EpisodeTrackInfoFactory: create hands out one shared factory from a holder
 * class loaded on first use, and each get builds a new instance with no arguments.
 */
package com.global.core.schedule.utils;

import dagger.internal.Factory;

public final class EpisodeTrackInfoFactory_Factory implements Factory<EpisodeTrackInfoFactory> {
  @Override
  public EpisodeTrackInfoFactory get() {
    return newInstance();
  }

  public static EpisodeTrackInfoFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpisodeTrackInfoFactory newInstance() {
    return new EpisodeTrackInfoFactory();
  }

  private static final class InstanceHolder {
    private static final EpisodeTrackInfoFactory_Factory INSTANCE = new EpisodeTrackInfoFactory_Factory();
  }
}
