/*
 * Supplies PodcastsAnalytics to Dagger by passing each get() to the held MainModule's
 * providePodcastAnalytics and rejecting a null result. The static provide method also lets callers
 * skip the factory object.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.podcasts.PodcastsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidePodcastAnalyticsFactory implements Factory<PodcastsAnalytics> {
  private final MainModule module;

  public MainModule_ProvidePodcastAnalyticsFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public PodcastsAnalytics get() {
    return providePodcastAnalytics(module);
  }

  public static MainModule_ProvidePodcastAnalyticsFactory create(MainModule module) {
    return new MainModule_ProvidePodcastAnalyticsFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
   * never reaches an injection site.
   */
  public static PodcastsAnalytics providePodcastAnalytics(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastAnalytics());
  }
}
