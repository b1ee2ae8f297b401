/*
 * Supplies a NotificationStrategyFactoryImpl by taking one podcast, one catch-up and one
 * live-video notification strategy from their providers and passing them to its constructor. The
 * providers are stored when this factory is built and are read only in get(). So the strategies
 * are resolved each time an instance is requested, and whether the same strategy objects come back
 * depends on how those providers are bound.
 */
package com.sylerio.guacamole.playback.notification;

import com.sylerio.guacamole.playback.notification.strategies.CatchUpNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.LiveVideoNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.PodcastNotificationStrategy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationStrategyFactoryImpl_Factory implements Factory<NotificationStrategyFactoryImpl> {
  private final Provider<PodcastNotificationStrategy> podcastNotificationMetadataStrategyProvider;

  private final Provider<CatchUpNotificationStrategy> catchUpNotificationMetadataStrategyProvider;

  private final Provider<LiveVideoNotificationStrategy> liveVideoNotificationMetadataStrategyProvider;

  public NotificationStrategyFactoryImpl_Factory(
      Provider<PodcastNotificationStrategy> podcastNotificationMetadataStrategyProvider,
      Provider<CatchUpNotificationStrategy> catchUpNotificationMetadataStrategyProvider,
      Provider<LiveVideoNotificationStrategy> liveVideoNotificationMetadataStrategyProvider) {
    this.podcastNotificationMetadataStrategyProvider = podcastNotificationMetadataStrategyProvider;
    this.catchUpNotificationMetadataStrategyProvider = catchUpNotificationMetadataStrategyProvider;
    this.liveVideoNotificationMetadataStrategyProvider = liveVideoNotificationMetadataStrategyProvider;
  }

  /**
   * Resolves the three strategies in argument order: podcast, then catch-up, then live video.
   * Whatever each provider returns, including null, goes straight into the constructor.
   */
  @Override
  public NotificationStrategyFactoryImpl get() {
    return newInstance(podcastNotificationMetadataStrategyProvider.get(), catchUpNotificationMetadataStrategyProvider.get(), liveVideoNotificationMetadataStrategyProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor: it only stores the three providers
   * and resolves nothing.
   */
  public static NotificationStrategyFactoryImpl_Factory create(
      Provider<PodcastNotificationStrategy> podcastNotificationMetadataStrategyProvider,
      Provider<CatchUpNotificationStrategy> catchUpNotificationMetadataStrategyProvider,
      Provider<LiveVideoNotificationStrategy> liveVideoNotificationMetadataStrategyProvider) {
    return new NotificationStrategyFactoryImpl_Factory(podcastNotificationMetadataStrategyProvider, catchUpNotificationMetadataStrategyProvider, liveVideoNotificationMetadataStrategyProvider);
  }

  /**
   * Builds the strategy factory from strategies that already exist, without any providers; get()
   * also builds through this method.
   */
  public static NotificationStrategyFactoryImpl newInstance(
      PodcastNotificationStrategy podcastNotificationMetadataStrategy,
      CatchUpNotificationStrategy catchUpNotificationMetadataStrategy,
      LiveVideoNotificationStrategy liveVideoNotificationMetadataStrategy) {
    return new NotificationStrategyFactoryImpl(podcastNotificationMetadataStrategy, catchUpNotificationMetadataStrategy, liveVideoNotificationMetadataStrategy);
  }
}
