/*
 * Maps a stream identifier's type to the NotificationStrategy that supplies its notification text.
 * Podcast, catch-up and live video strategies are injected once into this factory and returned on
 * every call, because their text comes only from the identifier or from their own injected fields.
 * Live, My Radio and playlist get a new strategy on each call. Their fields are injected from a
 * graph tied to the identifier's brand or playlist link, so one instance can't serve two brands.
 * Any other stream type throws.
 */
package com.sylerio.guacamole.playback.notification;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.streams.identifiers.BrandStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.sylerio.audioservice.notification.NotificationStrategy;
import com.sylerio.audioservice.notification.NotificationStrategyFactory;
import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.live.injection.LiveForegroundModule;
import com.sylerio.guacamole.playback.notification.strategies.CatchUpNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.LiveNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.LiveVideoNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.MyRadioNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.PlaylistNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.PodcastNotificationStrategy;

import javax.inject.Inject;

/**
 * Picks the notification strategy of a stream's kind. The live, My Radio and playlist strategies
 * are filled from the graph of the stream's brand or playlist.
 */
public class NotificationStrategyFactoryImpl implements NotificationStrategyFactory {
    /**
     * Set once in the constructor; the same three instances go back for every matching stream
     * type.
     */
    private final PodcastNotificationStrategy mPodcastNotificationStrategy;
    private final CatchUpNotificationStrategy mCatchUpNotificationStrategy;
    private final LiveVideoNotificationStrategy mLiveVideoNotificationStrategy;

    @Inject
    public NotificationStrategyFactoryImpl(PodcastNotificationStrategy podcastNotificationMetadataStrategy,
                                           CatchUpNotificationStrategy catchUpNotificationMetadataStrategy,
                                           LiveVideoNotificationStrategy liveVideoNotificationMetadataStrategy) {
        mPodcastNotificationStrategy = podcastNotificationMetadataStrategy;
        mCatchUpNotificationStrategy = catchUpNotificationMetadataStrategy;
        mLiveVideoNotificationStrategy = liveVideoNotificationMetadataStrategy;
    }

    @Override
    public NotificationStrategy getStrategy(StreamIdentifier<?> streamIdentifier) {
        // A null stream type would make this switch throw a NullPointerException before any case
        // is tried.
        switch (streamIdentifier.getStreamType()) {
            case LIVE: {
                // This strategy is new on every call, and its fields are filled from this brand's
                // live foreground component before it is returned, so getMetadata never sees empty
                // fields.
                LiveNotificationStrategy strategy = new LiveNotificationStrategy();
                // A fresh LiveForegroundModule is passed each time, so each live strategy comes
                // from a new foreground component of the brand's injector.
                InjectorProvider.getBrandInjector(BrandStreamIdentifier.getBrand(streamIdentifier))
                        .createLiveForegroundComponent(new LiveForegroundModule())
                        .inject(strategy);
                return strategy;
            }
            case MYRADIO: {
                // The brand is read from the identifier first, so that brand's My Radio component
                // does the injecting.
                Brand brand = BrandStreamIdentifier.getBrand(streamIdentifier);
                MyRadioNotificationStrategy strategy = new MyRadioNotificationStrategy();
                InjectorProvider.getMyRadioComponent(brand).inject(strategy);
                return strategy;
            }
            case PLAYLIST: {
                PlaylistNotificationStrategy strategy = new PlaylistNotificationStrategy();
                // The playlist link from the identifier picks which playlist's injector fills the
                // strategy, and so which tracklist it follows.
                InjectorProvider.getPlaylistInjector(PlaylistStreamIdentifier.getPlaylistLink(streamIdentifier))
                        .inject(strategy);
                return strategy;
            }
            // The same injected instance is returned for every podcast stream.
            case PODCAST:
                return mPodcastNotificationStrategy;
            case CATCH_UP:
                return mCatchUpNotificationStrategy;
            case LIVE_VIDEO:
                return mLiveVideoNotificationStrategy;
            default:
                // Any stream type without a case here, for example a type added later, fails at
                // once with the identifier in the message rather than posting no notification.
                throw new IllegalArgumentException("No notification for " + streamIdentifier);
        }
    }
}
