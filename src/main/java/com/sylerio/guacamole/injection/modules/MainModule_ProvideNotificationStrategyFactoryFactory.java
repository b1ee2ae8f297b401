/*
 * Assembles a NotificationStrategyFactory from three notification strategies, for podcast,
 * catch-up and live video. Each get() resolves all three from their providers, in that order, then
 * passes them together to MainModule.provideNotificationStrategyFactory. The factory keeps only
 * the module and the three providers, so every request asks each provider again.
 */
package com.sylerio.guacamole.injection.modules;

import com.sylerio.audioservice.notification.NotificationStrategyFactory;
import com.sylerio.guacamole.playback.notification.strategies.CatchUpNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.LiveVideoNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.PodcastNotificationStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideNotificationStrategyFactoryFactory implements Factory<NotificationStrategyFactory> {
  private final MainModule module;

  /**
   * Its name says "Metadata" but it supplies a PodcastNotificationStrategy; it is passed as the
   * first argument of the module call.
   */
  private final Provider<PodcastNotificationStrategy> podcastNotificationMetadataStrategyProvider;

  /**
   * Supplies the catch-up strategy, passed second; its position must match the module method's
   * parameter order.
   */
  private final Provider<CatchUpNotificationStrategy> catchUpNotificationStrategyProvider;

  /**
   * Supplies the live video strategy, passed third to the module method.
   */
  private final Provider<LiveVideoNotificationStrategy> liveVideoNotificationStrategyProvider;

  public MainModule_ProvideNotificationStrategyFactoryFactory(MainModule module, Provider<PodcastNotificationStrategy> podcastNotificationMetadataStrategyProvider, Provider<CatchUpNotificationStrategy> catchUpNotificationStrategyProvider, Provider<LiveVideoNotificationStrategy> liveVideoNotificationStrategyProvider) {
    this.module = module;
    this.podcastNotificationMetadataStrategyProvider = podcastNotificationMetadataStrategyProvider;
    this.catchUpNotificationStrategyProvider = catchUpNotificationStrategyProvider;
    this.liveVideoNotificationStrategyProvider = liveVideoNotificationStrategyProvider;
  }

  @Override
  public NotificationStrategyFactory get() {
    // Java evaluates the arguments left to right, so the podcast strategy is built first and live
    // video last; if one provider throws, the providers after it are not called and the module is
    // never reached.
    return provideNotificationStrategyFactory(module, podcastNotificationMetadataStrategyProvider.get(), catchUpNotificationStrategyProvider.get(), liveVideoNotificationStrategyProvider.get());
  }

  public static MainModule_ProvideNotificationStrategyFactoryFactory create(MainModule module, Provider<PodcastNotificationStrategy> podcastNotificationMetadataStrategyProvider, Provider<CatchUpNotificationStrategy> catchUpNotificationStrategyProvider, Provider<LiveVideoNotificationStrategy> liveVideoNotificationStrategyProvider) {
    return new MainModule_ProvideNotificationStrategyFactoryFactory(module, podcastNotificationMetadataStrategyProvider, catchUpNotificationStrategyProvider, liveVideoNotificationStrategyProvider);
  }

  /**
   * Takes the three strategies already resolved, so they can be built without a factory instance;
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static NotificationStrategyFactory provideNotificationStrategyFactory(MainModule instance, PodcastNotificationStrategy podcastNotificationMetadataStrategy, CatchUpNotificationStrategy catchUpNotificationStrategy, LiveVideoNotificationStrategy liveVideoNotificationStrategy) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationStrategyFactory(podcastNotificationMetadataStrategy, catchUpNotificationStrategy, liveVideoNotificationStrategy));
  }
}
