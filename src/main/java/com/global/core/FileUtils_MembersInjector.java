/*
 * Field injector for FileUtils that writes a provided Context into its mContext field, either from
 * the held provider through injectMembers or directly through the static method.
 */
package com.global.core;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileUtils_MembersInjector implements MembersInjector<FileUtils> {
  private final Provider<Context> mContextProvider;

  public FileUtils_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<FileUtils> create(Provider<Context> mContextProvider) {
    return new FileUtils_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(FileUtils instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Assigns the field directly, so mContext must stay visible to this package and must not be
   * final.
   */
  public static void injectMContext(FileUtils instance, Context mContext) {
    instance.mContext = mContext;
  }
}
