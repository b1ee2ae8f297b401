/*
 * Builds ScheduleApiAdapter instances for Dagger in two steps: it runs the no-argument constructor
 * first, then injects the URL parameterizer and schedule API fields through the members injector's
 * static setters.
 */
package com.sylerio.guacamole.schedule.models;

import com.global.guacamole.data.schedule.ScheduleApi;
import com.sylerio.guacamole.utils.uri.UrlParameterizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleApiAdapter_Factory implements Factory<ScheduleApiAdapter> {
  private final Provider<UrlParameterizer> mUrlParameterizerProvider;

  private final Provider<ScheduleApi> mScheduleApiProvider;

  public ScheduleApiAdapter_Factory(
      Provider<UrlParameterizer> mUrlParameterizerProvider,
      Provider<ScheduleApi> mScheduleApiProvider) {
    this.mUrlParameterizerProvider = mUrlParameterizerProvider;
    this.mScheduleApiProvider = mScheduleApiProvider;
  }

  @Override
  public ScheduleApiAdapter get() {
    // The instance must exist before its fields can be set. Until both setters below have run, its
    // getSchedule methods would dereference null fields.
    ScheduleApiAdapter instance = newInstance();
    ScheduleApiAdapter_MembersInjector.injectMUrlParameterizer(
        instance, mUrlParameterizerProvider.get());
    ScheduleApiAdapter_MembersInjector.injectMScheduleApi(instance, mScheduleApiProvider.get());
    return instance;
  }

  public static ScheduleApiAdapter_Factory create(
      Provider<UrlParameterizer> mUrlParameterizerProvider,
      Provider<ScheduleApi> mScheduleApiProvider) {
    return new ScheduleApiAdapter_Factory(mUrlParameterizerProvider, mScheduleApiProvider);
  }

  /**
   * Returns an adapter with both fields still unset, so callers must inject them before use.
   */
  public static ScheduleApiAdapter newInstance() {
    return new ScheduleApiAdapter();
  }
}
