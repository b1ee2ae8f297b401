/*
 * Factory that yields MediaSessionConnection by calling the module's mediaSessionConnection
 * method, which looks it up in Koin. The instance get uses delegates to the static helper.
 */
package com.sylerio.guacamole.injection.modules;

import com.sylerio.audioservice.client.MediaSessionConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_MediaSessionConnectionFactory
    implements Factory<MediaSessionConnection> {
  private final MainModule module;

  public MainModule_MediaSessionConnectionFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MediaSessionConnection get() {
    return mediaSessionConnection(module);
  }

  public static MainModule_MediaSessionConnectionFactory create(MainModule module) {
    return new MainModule_MediaSessionConnectionFactory(module);
  }

  /**
   * Rejects a null result from the module with a NullPointerException, so injectees never receive
   * null.
   */
  public static MediaSessionConnection mediaSessionConnection(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.mediaSessionConnection());
  }
}
