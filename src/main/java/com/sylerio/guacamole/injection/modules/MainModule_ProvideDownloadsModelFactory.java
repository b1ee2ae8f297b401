/*
 * Resolves IDownloadsModel by taking a DownloadsModel from its provider and handing it to
 * MainModule.provideDownloadsModel, whose non-null result becomes the binding.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.playback.download.models.IDownloadsModel;
import com.sylerio.guacamole.mydownloads.models.DownloadsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideDownloadsModelFactory implements Factory<IDownloadsModel> {
  private final MainModule module;

  /**
   * Called once per get(); the factory keeps no copy, so each request may produce a separate
   * DownloadsModel unless the provider itself reuses one.
   */
  private final Provider<DownloadsModel> downloadsModelProvider;

  public MainModule_ProvideDownloadsModelFactory(MainModule module, Provider<DownloadsModel> downloadsModelProvider) {
    this.module = module;
    this.downloadsModelProvider = downloadsModelProvider;
  }

  @Override
  public IDownloadsModel get() {
    return provideDownloadsModel(module, downloadsModelProvider.get());
  }

  public static MainModule_ProvideDownloadsModelFactory create(MainModule module, Provider<DownloadsModel> downloadsModelProvider) {
    return new MainModule_ProvideDownloadsModelFactory(module, downloadsModelProvider);
  }

  /**
   * Usable without a factory instance; checkNotNullFromProvides throws NullPointerException when
   * provideDownloadsModel returns null.
   */
  public static IDownloadsModel provideDownloadsModel(MainModule instance, DownloadsModel downloadsModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadsModel(downloadsModel));
  }
}
