/*
 * Sets the download manager helper and file utilities fields of an existing StorageModel. Values
 * come either from stored providers in injectMembers or from values passed to the static setters
 * that the factory calls.
 */
package com.sylerio.guacamole.storage;

import com.global.core.IFileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorageModel_MembersInjector implements MembersInjector<StorageModel> {
  private final Provider<IDownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<IFileUtils> fileUtilsProvider;

  public StorageModel_MembersInjector(
      Provider<IDownloadManagerHelper> downloadManagerHelperProvider,
      Provider<IFileUtils> fileUtilsProvider) {
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  public static MembersInjector<StorageModel> create(
      Provider<IDownloadManagerHelper> downloadManagerHelperProvider,
      Provider<IFileUtils> fileUtilsProvider) {
    return new StorageModel_MembersInjector(downloadManagerHelperProvider, fileUtilsProvider);
  }

  @Override
  public void injectMembers(StorageModel instance) {
    // Reads both providers on each call, so injecting an instance again replaces its fields with
    // the providers' current results.
    injectDownloadManagerHelper(instance, downloadManagerHelperProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
  }

  public static void injectDownloadManagerHelper(
      StorageModel instance, IDownloadManagerHelper downloadManagerHelper) {
    // Stores the value as given. A null helper makes the model's download, retry, status and
    // delete methods fail when they are called.
    instance.downloadManagerHelper = downloadManagerHelper;
  }

  public static void injectFileUtils(
      StorageModel instance, IFileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }
}
