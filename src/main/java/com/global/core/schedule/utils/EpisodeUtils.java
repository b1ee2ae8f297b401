/*
 * Static helpers for schedule episodes: finding the next start time in a schedule, testing whether
 * an episode is on air, rendering its times as a short 12-hour range, and working out a seven-day
 * expiry. "Now" comes from TimeProxy.currentTimeMillis. Formatting uses the default time zone with
 * the UK locale.
 */
package com.global.core.schedule.utils;

import com.global.core.schedule.models.ScheduleEpisode;
import com.global.guacamole.download.ShowType;
import com.global.guacamole.utils.time.TimeProxy;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class EpisodeUtils {

    public static final String EPISODE_TIMESTAMP_FORMAT = "%1$s - %2$s";
    public static final String TIME_12HOUR_WITH_MINUTES = "h:mma";
    public static final String TIME_12HOUR_NO_MINUTES = "ha";

    public static final Integer DAYS_TO_EXPIRE = 7;
    /**
     * Seven days in milliseconds: 7 × 24 × 3600 × 1000 = 604,800,000, the offset that getExpiry
     * adds to a start time.
     */
    public static final long EXPIRY_ELAPSED_START_MS = DAYS_TO_EXPIRE.longValue() * 24L * 3600L * 1000L;

    /**
     * Keeps only episodes starting strictly after now, then reduces them to the earliest start; on
     * equal starts the later one in the list is kept, which gives the same time. An empty
     * schedule, or one with no future episode, yields an empty Optional.
     */
    public static Optional<Long> findUpcomingEpisodeTimestampMs(final List<ScheduleEpisode> schedule) {
        return StreamSupport.stream(schedule)
                .filter(episode -> episode.getFrom().getTime() > TimeProxy.currentTimeMillis())
                .reduce((episodeOne, episodeTwo) -> episodeOne.getFrom().compareTo(episodeTwo.getFrom()) >= 0 ? episodeTwo : episodeOne)
                .map(ScheduleEpisode::getFrom)
                .map(Date::getTime);
    }

    /**
     * The on-air window includes the start and excludes the end, so at the exact end time the show
     * no longer counts as on air.
     */
    public static boolean isShowOnAirNow(ScheduleEpisode show) {
        long currentTimeMillis = TimeProxy.currentTimeMillis();
        return show.getFrom().getTime() <= currentTimeMillis &&
                currentTimeMillis < show.getTo().getTime();
    }

    public static String formatEpisodeFromTo(ScheduleEpisode episode) {
        return formatEpisodeFromTo(episode.getFrom(), episode.getTo());
    }

    public static String formatEpisodeFromTo(Date from, Date to) {
        return String.format(EPISODE_TIMESTAMP_FORMAT, format(from), format(to));
    }

    public static String format(final Date time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        // Only the minute field picks the pattern, so seconds are ignored: 10:00:30 prints as hour
        // and marker alone, while 9:30 keeps its minutes.
        final String pattern = cal.get(Calendar.MINUTE) > 0 ? EpisodeUtils.TIME_12HOUR_WITH_MINUTES : EpisodeUtils.TIME_12HOUR_NO_MINUTES;
        return new SimpleDateFormat(pattern, Locale.UK).format(time);
    }

    /**
     * PODCAST is the only show type without an expiry; every other type falls to the default and
     * expires.
     */
    public static boolean hasExpiry(ShowType showType) {
        switch (showType) {
            case PODCAST:
                return false;
            default:
                return true;
        }
    }

    public static Date getExpiry(Date start) {
        return new Date(start.getTime() + EXPIRY_ELAPSED_START_MS);
    }
}
