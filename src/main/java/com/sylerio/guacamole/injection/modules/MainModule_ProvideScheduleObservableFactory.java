/*
 * Builds the IScheduleObservable binding from two upstream bindings: get() resolves an
 * ILocalizationModel and a ScheduleApiAdapter from their Providers, then hands both to
 * MainModule.provideScheduleObservable. The Providers are read on each get(), so neither
 * dependency is fetched until the observable is requested, and the module receives both already
 * resolved.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.catchup.api.IScheduleObservable;
import com.global.corecontracts.stations.ILocalizationModel;
import com.sylerio.guacamole.schedule.models.ScheduleApiAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideScheduleObservableFactory implements Factory<IScheduleObservable> {
  private final MainModule module;

  private final Provider<ILocalizationModel> localizationModelProvider;

  private final Provider<ScheduleApiAdapter> scheduleApiAdapterProvider;

  public MainModule_ProvideScheduleObservableFactory(MainModule module, Provider<ILocalizationModel> localizationModelProvider, Provider<ScheduleApiAdapter> scheduleApiAdapterProvider) {
    this.module = module;
    this.localizationModelProvider = localizationModelProvider;
    this.scheduleApiAdapterProvider = scheduleApiAdapterProvider;
  }

  @Override
  public IScheduleObservable get() {
    // Arguments are evaluated left to right, so the localization model is resolved first; a
    // failure there means the adapter Provider is never called.
    return provideScheduleObservable(module, localizationModelProvider.get(), scheduleApiAdapterProvider.get());
  }

  public static MainModule_ProvideScheduleObservableFactory create(MainModule module, Provider<ILocalizationModel> localizationModelProvider, Provider<ScheduleApiAdapter> scheduleApiAdapterProvider) {
    return new MainModule_ProvideScheduleObservableFactory(module, localizationModelProvider, scheduleApiAdapterProvider);
  }

  /**
   * Checks the module's return value and throws NullPointerException rather than passing null to
   * callers.
   */
  public static IScheduleObservable provideScheduleObservable(MainModule instance, ILocalizationModel localizationModel, ScheduleApiAdapter scheduleApiAdapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleObservable(localizationModel, scheduleApiAdapter));
  }
}
