/*
 * Provides SyncManager by forwarding get() to MainModule.provideSyncManager and null-checking what
 * comes back.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.subsync.sync.SyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideSyncManagerFactory implements Factory<SyncManager> {
  /**
   * Dereferenced on every get(); a null module makes each request fail with NullPointerException.
   */
  private final MainModule module;

  public MainModule_ProvideSyncManagerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public SyncManager get() {
    return provideSyncManager(module);
  }

  public static MainModule_ProvideSyncManagerFactory create(MainModule module) {
    return new MainModule_ProvideSyncManagerFactory(module);
  }

  public static SyncManager provideSyncManager(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncManager());
  }
}
