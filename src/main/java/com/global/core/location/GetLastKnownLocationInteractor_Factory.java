/*
 * Builds GetLastKnownLocationInteractor instances for Dagger from three injected Providers: the
 * location model, stored preferences and a background watcher. create() only keeps the Providers,
 * so nothing is resolved until get() runs. get() then resolves all three and passes them to
 * newInstance(), which calls the constructor.
 */
package com.global.core.location;

import com.global.core.IBackgroundWatcher;
import com.global.guacamole.storage.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastKnownLocationInteractor_Factory implements Factory<GetLastKnownLocationInteractor> {
  private final Provider<LocationModel> locationModelProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<IBackgroundWatcher> backgroundWatcherProvider;

  public GetLastKnownLocationInteractor_Factory(Provider<LocationModel> locationModelProvider,
      Provider<Preferences> preferencesProvider,
      Provider<IBackgroundWatcher> backgroundWatcherProvider) {
    this.locationModelProvider = locationModelProvider;
    this.preferencesProvider = preferencesProvider;
    this.backgroundWatcherProvider = backgroundWatcherProvider;
  }

  /**
   * Returns a new interactor on every call, resolving the Providers in constructor order with the
   * location model first.
   */
  @Override
  public GetLastKnownLocationInteractor get() {
    return
        newInstance(
            locationModelProvider.get(), preferencesProvider.get(), backgroundWatcherProvider.get());
  }

  /**
   * Takes the Providers in the same order as the constructor parameters and defers resolving them
   * until get().
   */
  public static GetLastKnownLocationInteractor_Factory create(
      Provider<LocationModel> locationModelProvider, Provider<Preferences> preferencesProvider,
      Provider<IBackgroundWatcher> backgroundWatcherProvider) {
    return new GetLastKnownLocationInteractor_Factory(
        locationModelProvider, preferencesProvider, backgroundWatcherProvider);
  }

  /** Proxies {@link GetLastKnownLocationInteractor#GetLastKnownLocationInteractor(LocationModel, Preferences, IBackgroundWatcher)} */
  public static GetLastKnownLocationInteractor newInstance(
      LocationModel locationModel, Preferences preferences, IBackgroundWatcher backgroundWatcher) {
    return new GetLastKnownLocationInteractor(locationModel, preferences, backgroundWatcher);
  }
}
