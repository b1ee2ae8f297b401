/*
 * Binds IDownloadManagerHelper by feeding the concrete DownloadManagerHelper, pulled from its
 * provider, into MainModule.provideDownloadManagerHelper and null-checking what comes back.
 */
package com.sylerio.guacamole.injection.modules;

import com.sylerio.guacamole.storage.DownloadManagerHelper;
import com.sylerio.guacamole.storage.IDownloadManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideDownloadManagerHelperFactory implements Factory<IDownloadManagerHelper> {
  private final MainModule module;

  /**
   * Queried again on every get(), so whether callers share one helper depends on how this provider
   * is scoped, not on this factory.
   */
  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  public MainModule_ProvideDownloadManagerHelperFactory(MainModule module, Provider<DownloadManagerHelper> downloadManagerHelperProvider) {
    this.module = module;
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
  }

  @Override
  public IDownloadManagerHelper get() {
    // The concrete helper is resolved before the module method runs, so a failure while building
    // it surfaces here and the module is never called.
    return provideDownloadManagerHelper(module, downloadManagerHelperProvider.get());
  }

  public static MainModule_ProvideDownloadManagerHelperFactory create(MainModule module, Provider<DownloadManagerHelper> downloadManagerHelperProvider) {
    return new MainModule_ProvideDownloadManagerHelperFactory(module, downloadManagerHelperProvider);
  }

  public static IDownloadManagerHelper provideDownloadManagerHelper(MainModule instance, DownloadManagerHelper downloadManagerHelper) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // null never reaches the code that asked for IDownloadManagerHelper.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManagerHelper(downloadManagerHelper));
  }
}
