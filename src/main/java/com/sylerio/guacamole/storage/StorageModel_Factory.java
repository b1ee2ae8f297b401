/*
 * Builds StorageModel instances for Dagger by calling the no-argument constructor and then setting
 * the download manager helper and file utilities fields through the members injector's static
 * setters.
 */
package com.sylerio.guacamole.storage;

import com.global.core.IFileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModel_Factory implements Factory<StorageModel> {
  private final Provider<IDownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<IFileUtils> fileUtilsProvider;

  public StorageModel_Factory(
      Provider<IDownloadManagerHelper> downloadManagerHelperProvider,
      Provider<IFileUtils> fileUtilsProvider) {
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public StorageModel get() {
    // Both fields must be set before the model is returned, since downloadFile uses the file
    // utilities to build and check the path and uses the helper to start the download.
    StorageModel instance = newInstance();
    StorageModel_MembersInjector.injectDownloadManagerHelper(
        instance, downloadManagerHelperProvider.get());
    StorageModel_MembersInjector.injectFileUtils(instance, fileUtilsProvider.get());
    return instance;
  }

  public static StorageModel_Factory create(
      Provider<IDownloadManagerHelper> downloadManagerHelperProvider,
      Provider<IFileUtils> fileUtilsProvider) {
    return new StorageModel_Factory(downloadManagerHelperProvider, fileUtilsProvider);
  }

  public static StorageModel newInstance() {
    return new StorageModel();
  }
}
