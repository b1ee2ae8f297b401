/*
 * Dagger subcomponent for playback. It exposes the stream multiplexer and fills AudioService and
 * PlayerAnalytics. It also creates a child component per brand, playlist, podcast, catch-up
 * episode or live video from the modules passed in.
 */
package com.sylerio.guacamole.injection.components;

import com.global.brandhub.injection.LiveVideoBackgroundComponent;
import com.global.brandhub.injection.LiveVideoBackgroundModule;
import com.global.catchup.injection.CatchUpBackgroundComponent;
import com.global.catchup.injection.CatchUpBackgroundModule;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.podcasts.injection.PodcastsBackgroundComponent;
import com.global.podcasts.injection.PodcastsBackgroundModule;
import com.sylerio.audioservice.service.AudioService;
import com.sylerio.guacamole.injection.modules.BrandAudioBackgroundModule;
import com.sylerio.guacamole.injection.modules.BrandBackgroundModule;
import com.sylerio.guacamole.injection.modules.PlaylistsModule;
import com.sylerio.guacamole.playback.players.PlayerAnalytics;

import dagger.Subcomponent;

/**
 * The graph of the playback side; each stream gets its own child component.
 */
@Subcomponent
public interface AudioComponent {

    IStreamMultiplexer getStreamMultiplexer();

    /**
     * Each call builds a separate child instance. A brand's background graph needs both modules.
     */
    BrandBackgroundComponent createBrandBackgroundComponent(BrandBackgroundModule brandBackgroundModule,
            BrandAudioBackgroundModule brandAudioBackgroundModule);

    PlaylistsComponent createPlaylistsComponent(PlaylistsModule playlistsModule);

    PodcastsBackgroundComponent createPodcastsComponent(PodcastsBackgroundModule podcastsBackgroundModule);

    CatchUpBackgroundComponent createCatchUpComponent(CatchUpBackgroundModule catchUpBackgroundModule);

    LiveVideoBackgroundComponent createLiveVideoComponent(LiveVideoBackgroundModule liveVideoBackgroundModule);

    void inject(AudioService service);

    void inject(PlayerAnalytics playerAnalytics);
}
