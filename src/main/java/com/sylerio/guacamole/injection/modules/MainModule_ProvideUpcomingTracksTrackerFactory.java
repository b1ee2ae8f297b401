/*
 * Makes UpcomingTracksTracker injectable by calling provideUpcomingTracksTracker on the stored
 * MainModule and rejecting a null result.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.myradio.models.UpcomingTracksTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideUpcomingTracksTrackerFactory implements Factory<UpcomingTracksTracker> {
  private final MainModule module;

  public MainModule_ProvideUpcomingTracksTrackerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public UpcomingTracksTracker get() {
    return provideUpcomingTracksTracker(module);
  }

  public static MainModule_ProvideUpcomingTracksTrackerFactory create(MainModule module) {
    return new MainModule_ProvideUpcomingTracksTrackerFactory(module);
  }

  public static UpcomingTracksTracker provideUpcomingTracksTracker(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpcomingTracksTracker());
  }
}
