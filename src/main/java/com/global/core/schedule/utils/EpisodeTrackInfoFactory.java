/*
 * Builds the track info used to play a schedule episode. createLive and createMyRadio only fix the
 * stream type and hand over to create, which fills a TrackInfo from the episode's title, its
 * start–end time text and its image URL.
 */
package com.global.core.schedule.utils;

import com.global.core.schedule.models.ScheduleEpisode;
import com.global.guacamole.data.tracks.TrackType;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.playback.tracks.data.TrackInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EpisodeTrackInfoFactory {

    public static final String DAY_NAME_FORMAT = "EEE d MMM";

    @Inject
    public EpisodeTrackInfoFactory() { }

    public ITrackInfo createLive(ScheduleEpisode episode) {
        return create(StreamType.LIVE, episode);
    }

    public ITrackInfo createMyRadio(ScheduleEpisode episode) {
        return create(StreamType.MYRADIO, episode);
    }

    /**
     * The image URL fills two slots, the flag is always false and the track type is always SONG.
     * Only the stream type and the episode's own fields vary between calls.
     */
    public ITrackInfo create(StreamType streamType, ScheduleEpisode episode) {
        return new TrackInfo(
                streamType,
                episode.getTitle(),
                EpisodeUtils.formatEpisodeFromTo(episode),
                episode.getImageUrl(),
                episode.getImageUrl(),
                false,
                TrackType.SONG);
    }
}
