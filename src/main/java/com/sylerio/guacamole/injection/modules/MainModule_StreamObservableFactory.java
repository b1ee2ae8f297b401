/*
 * Supplies an IStreamObservable to the dependency graph by delegating to
 * MainModule.streamObservable(). Both get() and the static streamObservable(...) go through the
 * same null check, so a null from the module throws when the object is provided rather than later.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.playback.service.IStreamObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_StreamObservableFactory implements Factory<IStreamObservable> {
  private final MainModule module;

  public MainModule_StreamObservableFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IStreamObservable get() {
    return streamObservable(module);
  }

  public static MainModule_StreamObservableFactory create(MainModule module) {
    return new MainModule_StreamObservableFactory(module);
  }

  public static IStreamObservable streamObservable(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.streamObservable());
  }
}
