/*
 * Sets the URL parameterizer and schedule API fields on an already built ScheduleApiAdapter.
 * Values come either from stored providers through injectMembers or from given values through the
 * static setters, which the adapter's factory also calls.
 */
package com.sylerio.guacamole.schedule.models;

import com.global.guacamole.data.schedule.ScheduleApi;
import com.sylerio.guacamole.utils.uri.UrlParameterizer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleApiAdapter_MembersInjector implements MembersInjector<ScheduleApiAdapter> {
  private final Provider<UrlParameterizer> mUrlParameterizerProvider;

  private final Provider<ScheduleApi> mScheduleApiProvider;

  public ScheduleApiAdapter_MembersInjector(
      Provider<UrlParameterizer> mUrlParameterizerProvider,
      Provider<ScheduleApi> mScheduleApiProvider) {
    this.mUrlParameterizerProvider = mUrlParameterizerProvider;
    this.mScheduleApiProvider = mScheduleApiProvider;
  }

  public static MembersInjector<ScheduleApiAdapter> create(
      Provider<UrlParameterizer> mUrlParameterizerProvider,
      Provider<ScheduleApi> mScheduleApiProvider) {
    return new ScheduleApiAdapter_MembersInjector(mUrlParameterizerProvider, mScheduleApiProvider);
  }

  @Override
  public void injectMembers(ScheduleApiAdapter instance) {
    // Each call reads both providers again, so injecting twice replaces both fields with whatever
    // the providers return at that moment.
    injectMUrlParameterizer(instance, mUrlParameterizerProvider.get());
    injectMScheduleApi(instance, mScheduleApiProvider.get());
  }

  /**
   * Writes the package-visible field directly. Passing null stores null, and the adapter's
   * getSchedule then fails when it parses a URL.
   */
  public static void injectMUrlParameterizer(
      ScheduleApiAdapter instance, UrlParameterizer mUrlParameterizer) {
    instance.mUrlParameterizer = mUrlParameterizer;
  }

  public static void injectMScheduleApi(
      ScheduleApiAdapter instance, ScheduleApi mScheduleApi) {
    instance.mScheduleApi = mScheduleApi;
  }
}
