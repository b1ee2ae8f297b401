/*
 * Supplies the per-playlist objects of one Dagger graph. The link given to the constructor becomes
 * the graph's String binding and also starts the playlist request whose radio feature names the
 * track API. The tracklist and analytics come from Koin's global container. The player model and
 * the playbar presenter are interface bindings to concrete classes that the graph builds itself.
 * No method is scoped, so Dagger calls each one again for every request of its type.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.player.IStreamPlayerModel;
import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.ITracklistObservableFactory;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.data.bff.playlists.PlaylistService;
import com.global.guacamole.data.bff.playlists.PlaylistService.Features;
import com.global.guacamole.data.bff.playlists.PlaylistRadio;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.guacamole.data.tracks.TrackApi;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.global.playlists.PlaylistsAnalytics;
import com.global.playlists.data.models.PlaylistTrackInfoModel;
import com.global.playlists.playback.playbar.PlaylistPlaybarPresenter;
import com.sylerio.guacamole.playback.mood.models.PlaylistPlayerModel;
import com.sylerio.guacamole.utils.ResourceProvider;

import dagger.Provides;

import io.reactivex.Observable;

import org.koin.java.KoinJavaComponent;

/**
 * One module per playlist, keyed by the playlist's BFF link.
 */
@dagger.Module
public class PlaylistsModule {

    /**
     * Set once by the constructor. providePlaylistLink exposes it to the graph and
     * provideTrackApiObservable reads it directly, so both see the same link.
     */
    private final String mPlaylistLink;

    public PlaylistsModule(String playlistLink) {
        mPlaylistLink = playlistLink;
    }

    @Provides
    String providePlaylistLink() {
        return mPlaylistLink;
    }

    @Provides
    ITracklistObservable provideTracklistObservable(String playlistLink) {
        // The link arrives through the graph's String binding from providePlaylistLink. Koin's
        // global container is asked for the factory on every call.
        return KoinJavaComponent.get(ITracklistObservableFactory.class).getPlaylistTracklistObservable(playlistLink);
    }

    @Provides
    PlaylistsAnalytics providePlaylistsAnalytics() {
        // Resolved from Koin rather than built by Dagger, so this graph receives whatever instance
        // Koin's definition yields.
        return KoinJavaComponent.get(PlaylistsAnalytics.class);
    }

    @Provides
    IStreamPlayerModel provideStreamPlayerModel(PlaylistPlayerModel playerModel) {
        // Consumers of IStreamPlayerModel in this graph get the PlaylistPlayerModel that the graph
        // supplies.
        return playerModel;
    }

    /**
     * The track API named by the playlist's radio feature, shared by late subscribers.
     */
    @Provides
    Observable<TrackApi> provideTrackApiObservable(PlaylistsApi playlistsApi, ApiFactory apiFactory) {
        // The chain fetches the playlist, then takes its features, their radio and its track API
        // description, and turns that into a TrackApi. A null at any step ends the stream with an
        // error, because RxJava 2 map rejects nulls. With replay(1).refCount() the first
        // subscriber starts the request, and later subscribers, while it stays connected, get the
        // last TrackApi without a new request. Because the method is unscoped, each injection gets
        // its own chain and its own request.
        return playlistsApi.playlist(mPlaylistLink)
                .map(PlaylistService::getFeatures)
                .map(Features::getRadio)
                .map(PlaylistRadio::getTrackApi)
                .map(apiFactory::createTrackApi)
                .replay(1)
                .refCount();
    }

    @Provides
    TrackDetailsModel provideTrackDetailsModel(Observable<TrackApi> trackApiObservable) {
        // Each TrackDetailsModel is handed the Observable that was provided for it, not a
        // TrackApi.
        return new TrackDetailsModel(trackApiObservable);
    }

    @Provides
    PlaylistTrackInfoModel provideTrackInfoModel(PlaylistsApi playlistsApi, ResourceProvider resourceProvider) {
        // Built from the API and resources only; mPlaylistLink is not passed in.
        return new PlaylistTrackInfoModel(playlistsApi, resourceProvider);
    }

    @Provides
    IPresenter<IPlaybarView> providePlaybarPresenter(PlaylistPlaybarPresenter playbarPresenter) {
        // Playbar views injected from this graph get the PlaylistPlaybarPresenter.
        return playbarPresenter;
    }
}
