/*
 * Fills the radioEpisodePositionsDao field of an EpisodePositionsModel. injectMembers takes the
 * DAO from the stored provider, while the static method, which the factory calls, takes a DAO it
 * is given.
 */
package com.sylerio.guacamole.mydownloads.models;

import com.global.db.RadioEpisodePositionsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpisodePositionsModel_MembersInjector implements MembersInjector<EpisodePositionsModel> {
  private final Provider<RadioEpisodePositionsDao> radioEpisodePositionsDaoProvider;

  public EpisodePositionsModel_MembersInjector(
      Provider<RadioEpisodePositionsDao> radioEpisodePositionsDaoProvider) {
    this.radioEpisodePositionsDaoProvider = radioEpisodePositionsDaoProvider;
  }

  public static MembersInjector<EpisodePositionsModel> create(
      Provider<RadioEpisodePositionsDao> radioEpisodePositionsDaoProvider) {
    return new EpisodePositionsModel_MembersInjector(radioEpisodePositionsDaoProvider);
  }

  @Override
  public void injectMembers(EpisodePositionsModel instance) {
    // The provider is called on every injection, so repeated injections may yield different DAO
    // instances unless the provider is scoped.
    injectRadioEpisodePositionsDao(instance, radioEpisodePositionsDaoProvider.get());
  }

  public static void injectRadioEpisodePositionsDao(EpisodePositionsModel instance,
      RadioEpisodePositionsDao radioEpisodePositionsDao) {
    // Direct field write, which only compiles because the field is package-private in the same
    // package; each call replaces the previous DAO.
    instance.radioEpisodePositionsDao = radioEpisodePositionsDao;
  }
}
