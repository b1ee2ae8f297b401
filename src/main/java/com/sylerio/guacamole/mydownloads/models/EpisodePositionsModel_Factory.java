/*
 * Creates EpisodePositionsModel instances for Dagger in two steps: the no-argument constructor
 * runs first, then the DAO field is set through EpisodePositionsModel_MembersInjector.
 */
package com.sylerio.guacamole.mydownloads.models;

import com.global.db.RadioEpisodePositionsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodePositionsModel_Factory implements Factory<EpisodePositionsModel> {
  private final Provider<RadioEpisodePositionsDao> radioEpisodePositionsDaoProvider;

  public EpisodePositionsModel_Factory(
      Provider<RadioEpisodePositionsDao> radioEpisodePositionsDaoProvider) {
    this.radioEpisodePositionsDaoProvider = radioEpisodePositionsDaoProvider;
  }

  @Override
  public EpisodePositionsModel get() {
    EpisodePositionsModel instance = newInstance();
    // The DAO is assigned only after construction, so the EpisodePositionsModel constructor must
    // not touch radioEpisodePositionsDao.
    EpisodePositionsModel_MembersInjector.injectRadioEpisodePositionsDao(instance, radioEpisodePositionsDaoProvider.get());
    return instance;
  }

  public static EpisodePositionsModel_Factory create(
      Provider<RadioEpisodePositionsDao> radioEpisodePositionsDaoProvider) {
    return new EpisodePositionsModel_Factory(radioEpisodePositionsDaoProvider);
  }

  /**
   * Returns a model whose DAO field is still null; callers must inject it before calling any
   * method, or the first DAO call fails.
   */
  public static EpisodePositionsModel newInstance() {
    return new EpisodePositionsModel();
  }
}
