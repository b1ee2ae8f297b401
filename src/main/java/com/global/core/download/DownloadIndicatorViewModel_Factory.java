/*
 * Builds DownloadIndicatorViewModel instances for Dagger by taking a downloads model and a
 * schedulers provider from injected Providers. create() only stores the two Providers, while get()
 * resolves both and passes them to newInstance(), which calls the constructor directly, so both
 * paths hand it the same arguments in the same order.
 */
package com.global.core.download;

import com.global.core.injection.SchedulersProvider;
import com.global.guacamole.playback.download.models.IDownloadsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadIndicatorViewModel_Factory implements Factory<DownloadIndicatorViewModel> {
  private final Provider<IDownloadsModel> downloadsModelProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public DownloadIndicatorViewModel_Factory(Provider<IDownloadsModel> downloadsModelProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.downloadsModelProvider = downloadsModelProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Both Providers are asked again on each call, so whether the model and schedulers are shared
   * between view models depends on how those Providers are scoped.
   */
  @Override
  public DownloadIndicatorViewModel get() {
    return
        newInstance(downloadsModelProvider.get(), schedulersProvider.get());
  }

  public static DownloadIndicatorViewModel_Factory create(
      Provider<IDownloadsModel> downloadsModelProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new DownloadIndicatorViewModel_Factory(downloadsModelProvider, schedulersProvider);
  }

  /** Proxies {@link DownloadIndicatorViewModel#DownloadIndicatorViewModel(IDownloadsModel, SchedulersProvider)} */
  public static DownloadIndicatorViewModel newInstance(
      IDownloadsModel downloadsModel, SchedulersProvider schedulersProvider) {
    return new DownloadIndicatorViewModel(downloadsModel, schedulersProvider);
  }
}
