/*
 * Dagger's MembersInjector for PlaylistServices. It keeps a Provider of the tracklist observable
 * and writes one value from it into the holder's package-private field on each injectMembers call.
 */
package com.sylerio.guacamole.playback.service;

import com.global.corecontracts.ITracklistObservable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistServices_MembersInjector implements MembersInjector<PlaylistServices> {
  private final Provider<ITracklistObservable> mTracklistModelProvider;

  public PlaylistServices_MembersInjector(Provider<ITracklistObservable> mTracklistModelProvider) {
    this.mTracklistModelProvider = mTracklistModelProvider;
  }

  public static MembersInjector<PlaylistServices> create(Provider<ITracklistObservable> mTracklistModelProvider) {
    return new PlaylistServices_MembersInjector(mTracklistModelProvider);
  }

  @Override
  public void injectMembers(PlaylistServices instance) {
    // A second call on the same holder replaces the field with a new get() result.
    injectMTracklistModel(instance, mTracklistModelProvider.get());
  }

  public static void injectMTracklistModel(PlaylistServices instance, ITracklistObservable mTracklistModel) {
    instance.mTracklistModel = mTracklistModel;
  }
}
