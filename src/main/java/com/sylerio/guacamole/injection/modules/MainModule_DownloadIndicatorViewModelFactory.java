/*
 * Factory that yields IDownloadIndicatorViewModel by calling the module's
 * downloadIndicatorViewModel method, which fetches it from Koin. get and the static helper follow
 * the same path.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.download.IDownloadIndicatorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_DownloadIndicatorViewModelFactory
    implements Factory<IDownloadIndicatorViewModel> {
  private final MainModule module;

  public MainModule_DownloadIndicatorViewModelFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IDownloadIndicatorViewModel get() {
    return downloadIndicatorViewModel(module);
  }

  public static MainModule_DownloadIndicatorViewModelFactory create(MainModule module) {
    return new MainModule_DownloadIndicatorViewModelFactory(module);
  }

  /**
   * A null from the module method is rejected with a NullPointerException instead of being
   * injected.
   */
  public static IDownloadIndicatorViewModel downloadIndicatorViewModel(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.downloadIndicatorViewModel());
  }
}
