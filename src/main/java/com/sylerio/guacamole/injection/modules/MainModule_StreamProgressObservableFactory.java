/*
 * Hands out an IStreamProgressObservable taken from MainModule.streamProgressObservable() on every
 * get(). The module is supplied once, through the constructor or create(), and kept for the
 * factory's lifetime.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.playback.IStreamProgressObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_StreamProgressObservableFactory implements Factory<IStreamProgressObservable> {
  private final MainModule module;

  public MainModule_StreamProgressObservableFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IStreamProgressObservable get() {
    return streamProgressObservable(module);
  }

  public static MainModule_StreamProgressObservableFactory create(MainModule module) {
    return new MainModule_StreamProgressObservableFactory(module);
  }

  /**
   * Static form that can be called without a factory instance; it throws if the module method
   * returns null.
   */
  public static IStreamProgressObservable streamProgressObservable(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.streamProgressObservable());
  }
}
