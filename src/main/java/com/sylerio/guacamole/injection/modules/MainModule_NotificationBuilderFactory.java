/*
 * Factory for NotificationBuilder: each get first obtains an AudioNotificationBuilder from its
 * provider, then hands it to the module's notificationBuilder method, which returns it unchanged
 * under the interface type.
 */
package com.sylerio.guacamole.injection.modules;

import com.sylerio.audioservice.service.utils.notification.NotificationBuilder;
import com.sylerio.guacamole.playback.notification.AudioNotificationBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_NotificationBuilderFactory implements Factory<NotificationBuilder> {
  private final MainModule module;

  /**
   * Resolved on every get rather than at construction, so whether callers share a builder depends
   * on AudioNotificationBuilder's own scope.
   */
  private final Provider<AudioNotificationBuilder> audioNotificationBuilderProvider;

  public MainModule_NotificationBuilderFactory(
      MainModule module,
      Provider<AudioNotificationBuilder> audioNotificationBuilderProvider) {
    this.module = module;
    this.audioNotificationBuilderProvider = audioNotificationBuilderProvider;
  }

  @Override
  public NotificationBuilder get() {
    return notificationBuilder(module, audioNotificationBuilderProvider.get());
  }

  public static MainModule_NotificationBuilderFactory create(
      MainModule module,
      Provider<AudioNotificationBuilder> audioNotificationBuilderProvider) {
    return new MainModule_NotificationBuilderFactory(module, audioNotificationBuilderProvider);
  }

  /**
   * Static form lets callers pass an already-built builder; a null from the module aborts with a
   * NullPointerException.
   */
  public static NotificationBuilder notificationBuilder(
      MainModule instance, AudioNotificationBuilder audioNotificationBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.notificationBuilder(audioNotificationBuilder));
  }
}
