/*
 * Tests EpisodeUtils' time rules on episodes built with only their from and to dates: a seven-day
 * download expiry for everything but podcasts, on-air checks against the current time, the
 * earliest upcoming start, and the from-to text.
 */
package com.global.core.schedule.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.global.core.schedule.models.ScheduleEpisode;
import com.global.guacamole.download.ShowType;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

public class EpisodeUtilsTest {

    /**
     * One hour in milliseconds, the unit Date uses.
     */
    private static final long HOUR = 3600_000L;

    private static ScheduleEpisode episode(long from, long to) {
        return ScheduleEpisode.builder().from(new Date(from)).to(new Date(to)).build();
    }

    @Test
    public void downloadsExpireSevenDaysAfterTheirStartExceptPodcasts() {
        Date start = new Date(1_600_000_000_000L);
        // 7 × 24 × 3,600,000 is 604,800,000 ms, so the expiry is 1,600,604,800,000.
        assertEquals(1_600_000_000_000L + 7 * 24 * HOUR, EpisodeUtils.getExpiry(start).getTime());
        assertTrue(EpisodeUtils.hasExpiry(ShowType.RADIO));
        assertFalse(EpisodeUtils.hasExpiry(ShowType.PODCAST));
    }

    @Test
    public void onAirIncludesTheStartAndExcludesTheEnd() {
        // Every edge is at least an hour from now, so the time read inside isShowOnAirNow can't
        // cross a boundary while the test runs.
        long now = System.currentTimeMillis();
        assertTrue(EpisodeUtils.isShowOnAirNow(episode(now - HOUR, now + HOUR)));
        assertFalse(EpisodeUtils.isShowOnAirNow(episode(now - 2 * HOUR, now - HOUR)));
        assertFalse(EpisodeUtils.isShowOnAirNow(episode(now + HOUR, now + 2 * HOUR)));
    }

    @Test
    public void upcomingIsTheEarliestEpisodeStartingAfterNow() {
        long now = System.currentTimeMillis();
        long soon = now + HOUR, later = now + 3 * HOUR;
        // Of the starts, only soon and later fall after now, and soon is the earliest; the middle
        // episode started an hour ago, so it is skipped even though it ends at soon.
        assertEquals(Long.valueOf(soon), EpisodeUtils.findUpcomingEpisodeTimestampMs(Arrays.asList(
                episode(later, later + HOUR), episode(now - HOUR, soon), episode(soon, later))).get());
        assertFalse(EpisodeUtils.findUpcomingEpisodeTimestampMs(Collections.singletonList(
                episode(now - HOUR, now + HOUR))).isPresent());
    }

    @Test
    public void timesOnTheHourDropTheMinutes() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // Month 0 is January; the Calendar uses local time, so the text is built and checked in
        // the default zone.
        cal.set(2020, 0, 1, 9, 0, 0);
        Date nine = cal.getTime();
        cal.set(java.util.Calendar.MINUTE, 30);
        // Lower-casing lets AM and am both match; the time on the full hour drops its minutes
        // while 9:30 keeps them.
        assertEquals("9am - 9:30am", EpisodeUtils.formatEpisodeFromTo(nine, cal.getTime()).toLowerCase());
    }
}
