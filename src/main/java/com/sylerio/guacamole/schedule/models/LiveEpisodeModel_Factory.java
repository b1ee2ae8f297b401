/*
 * Creates LiveEpisodeModel instances for Dagger by handing the constructor the schedule observable
 * that a provider supplies.
 */
package com.sylerio.guacamole.schedule.models;

import com.global.catchup.api.IScheduleObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveEpisodeModel_Factory implements Factory<LiveEpisodeModel> {
  private final Provider<IScheduleObservable> scheduleObservableProvider;

  public LiveEpisodeModel_Factory(Provider<IScheduleObservable> scheduleObservableProvider) {
    this.scheduleObservableProvider = scheduleObservableProvider;
  }

  @Override
  public LiveEpisodeModel get() {
    // Reads the provider on every call and builds a new model each time, so this factory keeps no
    // instance between calls.
    return newInstance(scheduleObservableProvider.get());
  }

  public static LiveEpisodeModel_Factory create(
      Provider<IScheduleObservable> scheduleObservableProvider) {
    return new LiveEpisodeModel_Factory(scheduleObservableProvider);
  }

  /**
   * Builds the model directly from a given observable, for callers that hold no provider.
   */
  public static LiveEpisodeModel newInstance(IScheduleObservable scheduleObservable) {
    return new LiveEpisodeModel(scheduleObservable);
  }
}
