/*
 * Factory that supplies AudioPlayerConnection from MainModule. The stored module is asked on every
 * get, so any reuse of one connection depends on the module or on scoping outside this class.
 */
package com.sylerio.guacamole.injection.modules;

import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideAudioPlayerConnectionFactory implements Factory<AudioPlayerConnection> {
  private final MainModule module;

  public MainModule_ProvideAudioPlayerConnectionFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public AudioPlayerConnection get() {
    return provideAudioPlayerConnection(module);
  }

  public static MainModule_ProvideAudioPlayerConnectionFactory create(MainModule module) {
    return new MainModule_ProvideAudioPlayerConnectionFactory(module);
  }

  public static AudioPlayerConnection provideAudioPlayerConnection(MainModule instance) {
    // A null from provideAudioPlayerConnection becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioPlayerConnection());
  }
}
