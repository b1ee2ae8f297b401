/*
 * Dagger factory for FileUtils, which is set up through field injection: newInstance uses the
 * no-argument constructor, and get then sets mContext through FileUtils_MembersInjector.
 */
package com.global.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUtils_Factory implements Factory<FileUtils> {
  private final Provider<Context> mContextProvider;

  public FileUtils_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public FileUtils get() {
    FileUtils instance = newInstance();
    // The context is set after construction, so FileUtils code that runs inside its constructor
    // cannot use mContext yet.
    FileUtils_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static FileUtils_Factory create(Provider<Context> mContextProvider) {
    return new FileUtils_Factory(mContextProvider);
  }

  public static FileUtils newInstance() {
    return new FileUtils();
  }
}
