/*
 * Maps the concrete FileUtils onto the IFileUtils binding: get() fetches FileUtils from its
 * provider, then MainModule.provideFileUtils turns it into the value returned.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.FileUtils;
import com.global.core.IFileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideFileUtilsFactory implements Factory<IFileUtils> {
  private final MainModule module;

  /**
   * Consulted on each get(); sharing of FileUtils instances is decided by this provider's own
   * scope.
   */
  private final Provider<FileUtils> fileUtilsProvider;

  public MainModule_ProvideFileUtilsFactory(MainModule module, Provider<FileUtils> fileUtilsProvider) {
    this.module = module;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public IFileUtils get() {
    return provideFileUtils(module, fileUtilsProvider.get());
  }

  public static MainModule_ProvideFileUtilsFactory create(MainModule module, Provider<FileUtils> fileUtilsProvider) {
    return new MainModule_ProvideFileUtilsFactory(module, fileUtilsProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException via checkNotNullFromProvides.
   */
  public static IFileUtils provideFileUtils(MainModule instance, FileUtils fileUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileUtils(fileUtils));
  }
}
