/*
 * Dagger factory that builds a new AudioFocusCoordinator on each get from the Context its provider
 * supplies, going through the @Inject constructor that looks up AudioManager.
 */
package com.sylerio.guacamole.audio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioFocusCoordinator_Factory implements Factory<AudioFocusCoordinator> {
  private final Provider<Context> contextProvider;

  public AudioFocusCoordinator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioFocusCoordinator get() {
    return newInstance(contextProvider.get());
  }

  public static AudioFocusCoordinator_Factory create(Provider<Context> contextProvider) {
    return new AudioFocusCoordinator_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context, without using a provider.
   */
  public static AudioFocusCoordinator newInstance(Context context) {
    return new AudioFocusCoordinator(context);
  }
}
