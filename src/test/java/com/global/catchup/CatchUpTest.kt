/*
 * Exercises catch-up episodes end to end with the real AudioService, hosted by AudioServiceHost,
 * and audio paced by the PacedAudioTrack shadow. The long test plays the live station, then an
 * episode, and pauses the episode from both playbars. It stops the episode from the notification
 * and checks each resume point against the position saved through episodePlayerModel. It then
 * plays the show's other episode to its end and checks that the first keeps its position until it
 * is itself played to the end. The other tests cover seeking from the expanded playbar,
 * subscribing, the catch-up tab following the last played station, and a past show played from a
 * station's schedule.
 */
package com.global.catchup

import android.app.NotificationManager
import android.os.SystemClock
import android.view.View
import android.widget.Button
import com.global.catchup.views.schedule.CatchUpScheduleActivity
import com.global.catchup.views.settings.CatchUpSettingsActivity
import com.global.catchup.views.shows.CatchUpShowsActivity
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.storage.db.EpisodePosition
import com.global.playbar.expanded.ExpandedPlaybarActivity
import com.sylerio.audioservice.client.MediaSessionConnection
import com.sylerio.audioservice.service.AudioService
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.AppTestSupport.openCatchUpTab
import com.sylerio.guacamole.AppTestSupport.openShow
import com.sylerio.guacamole.AppTestSupport.itemAt
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.playedUris
import com.sylerio.guacamole.AppTestSupport.runPlayerUntil
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.startedServices
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.AudioServiceHost
import com.sylerio.guacamole.PacedAudioTrack
import com.sylerio.guacamole.R
import com.sylerio.guacamole.brand.BrandActivity
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [PacedAudioTrack::class])
class CatchUpTest {

    /**
     * One host per test instance; tearDown destroys it before Koin is stopped.
     */
    private val audio = AudioServiceHost()

    @After
    fun tearDown() {
        audio.destroy()
        stopKoin()
    }

    @Test
    fun aShowOnTheCatchUpTabPlaysItsEpisodeAfterTheStationAndResumesItWhereThePlaybarsPausedItAfterAStopAndAfterAnotherEpisodeAndFromTheStartOnceEnded() {
        // openShow gives the main screen and the show's screen as a pair: main holds the playbars
        // and show holds the episode list.
        val (main, show) = openShow()
        assertTrue(texts(show).containsAll(listOf("Mornings with Dara Finch", "Yesterday's show", "The show before")))
        // The station plays before the episode, and ends.
        main.findViewById<View>(R.id.playback_layout).performClick()
        settle()
        val status = get<IStreamObservable>(IStreamObservable::class.java)
        // The list hand returns holds the actions handed while it waits; exactly one PLAY is
        // expected before the station's stream stops.
        assertEquals(listOf(AudioService.ACTION_PLAY), audio.hand { status.streamStatus.state == StreamStatus.State.STOPPED })
        itemAt(show.findViewById(R.id.catch_up_list), 0).performClick()
        settle()
        assertEquals(listOf(AudioService.ACTION_PLAY), audio.hand { status.streamStatus.state == StreamStatus.State.PLAYING })
        assertTrue(StandInApplication.server.requests().any { it.startsWith("GET /media/catchup-rx-dara-finch-d1.wav") })

        val button = main.findViewById<View>(R.id.playback_button)
        assertEquals("Pause", button.contentDescription)
        // The episode plays for at least 100 ms of uptime before the pause, so the saved position
        // is above zero, as asserted below.
        val playing = SystemClock.uptimeMillis()
        runPlayerUntil { SystemClock.uptimeMillis() - playing >= 100 }
        main.findViewById<View>(R.id.playback_layout).performClick()
        assertEquals(listOf(AudioService.ACTION_PAUSE), audio.hand { status.streamStatus.state == StreamStatus.State.PAUSED })
        assertEquals("Play", button.contentDescription)
        val progress = get<MediaSessionConnection>(MediaSessionConnection::class.java).onProgress()
        // The pair's first value is the playback position, the value later compared with the saved
        // one.
        val paused = progress.blockingFirst().first.toLong()
        settle()
        // The episode's own length (the stand-in clip's) and where it was paused are saved.
        assertTrue(paused > 0)
        // EpisodePosition takes the position first and the length second.
        assertEquals(EpisodePosition(paused, 299L), position("rx-dara-finch-d1"))

        // The expanded playbar plays the episode again and pauses it. The host's part: screen frames don't move the clock.
        ShadowChoreographer.setPaused(true)
        main.findViewById<View>(R.id.playbar).performClick()
        val play = (launchNext() as ExpandedPlaybarActivity).findViewById<View>(R.id.expanded_playbar_play)
        play.performClick()
        settle()
        // Playing from the expanded playbar asks first to resume and then to play, so both actions
        // are handed in that order.
        assertEquals(listOf(AudioService.ACTION_RESUME, AudioService.ACTION_PLAY), audio.hand { status.streamStatus.state == StreamStatus.State.PLAYING })
        play.performClick()
        assertEquals(listOf(AudioService.ACTION_PAUSE), audio.hand { status.streamStatus.state == StreamStatus.State.PAUSED })
        // This position is read right after the pause is handed; the 100 ms run below must not
        // move it, as the replay later has to start exactly here.
        val pausedAgain = progress.blockingFirst().first.toLong()
        // The host's part: the player's own thread takes the pause before the clock moves far.
        val pausedAt = SystemClock.uptimeMillis()
        runPlayerUntil { SystemClock.uptimeMillis() - pausedAt >= 100 }
        settle()

        // The host's part: the paused episode's notification is swiped away, which stops it.
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // single() also checks that only the paused episode's notification is posted.
        notifications.allNotifications.single().deleteIntent.send()
        assertEquals(listOf(AudioService.ACTION_STOP), audio.hand { status.streamStatus.state == StreamStatus.State.STOPPED })
        // The screens show it once their frames move the clock.
        settle()
        main.findViewById<View>(R.id.playback_layout).performClick()
        settle()
        // After the stop, the main playbar starts the service with the episode and its last paused
        // position instead of starting from 0.
        val replay = PlayBundle.unpack(startedServices().single().extras)!!
        assertEquals("${StandInApplication.server.url()}media/catchup-rx-dara-finch-d1.wav", replay.track.uri.toString())
        assertEquals(pausedAgain, replay.position)

        // The show's other episode is played instead, to its end. It is held playing past the models' 10 s saving step
        // (a timer on real time), so a saver left over from the first episode would write this one's position there.
        itemAt(show.findViewById(R.id.catch_up_list), 1).performClick()
        settle()
        assertEquals(listOf(AudioService.ACTION_PLAY), audio.hand { status.streamStatus.state == StreamStatus.State.PLAYING })
        // Half a second past the 10 s step, on real time, since that timer does not follow the
        // Robolectric clock.
        Thread.sleep(10_500)
        // Nothing new is handed while the second episode runs to its end and stops.
        assertEquals(emptyList<String>(), audio.hand { status.streamStatus.state == StreamStatus.State.STOPPED })
        settle()
        // The first episode's entry still holds pausedAgain, so nothing wrote the second episode's
        // position under its id.
        assertEquals(EpisodePosition(pausedAgain, 299L), position("rx-dara-finch-d1"))

        // Played again, the first episode keeps its own position and resumes there. Played to its end, it starts from 0 next.
        itemAt(show.findViewById(R.id.catch_up_list), 0).performClick()
        settle()
        assertEquals(EpisodePosition(pausedAgain, 299L), position("rx-dara-finch-d1"))
        val replays = shadowOf(RuntimeEnvironment.getApplication()).allStartedServices.mapNotNull { PlayBundle.unpack(it.extras) }
        // The replay of the first episode starts from the position saved at the second pause.
        assertEquals(pausedAgain, replays.single().position)
        // The STOP the other episode's end asked for is handed first.
        assertEquals(AudioService.ACTION_PLAY, audio.hand { status.streamStatus.state == StreamStatus.State.STOPPED }.last())
        settle()
        itemAt(show.findViewById(R.id.catch_up_list), 0).performClick()
        settle()
        // Once the first episode has run to its end, its next play starts from 0 rather than from
        // the saved position.
        assertEquals(0L, startedServices().mapNotNull { PlayBundle.unpack(it.extras) }.single().position)
    }

    /**
     * Reads an episode's saved position through the main injector's episode player model;
     * blockingFirst waits for the observable's first value.
     */
    private fun position(episodeId: String) =
        InjectorProvider.getMainInjector().episodePlayerModel.getEpisodePositionObservable(episodeId).blockingFirst().get()

    @Test
    fun theExpandedPlaybarSeeksAPlayingEpisodeForwardFromWhereTheServiceSaysItIs() {
        val (main, show) = openShow()
        itemAt(show.findViewById(R.id.catch_up_list), 0).performClick()
        settle()
        // The host's part: the app's start request goes to the real audio service, and screen frames don't move the clock.
        // The service reports the position once the player is ready.
        ShadowChoreographer.setPaused(true)
        val progress = get<MediaSessionConnection>(MediaSessionConnection::class.java).onProgress()
        // hand runs until the progress pair's second value is positive, and the assertion then
        // checks that the condition held when hand returned.
        audio.hand { progress.blockingFirst().second > 0 }
        assertTrue(progress.blockingFirst().second > 0)

        main.findViewById<View>(R.id.playbar).performClick()
        val expanded = launchNext() as ExpandedPlaybarActivity
        // The position is read just before the click, so the expected target is this position plus
        // 30 s; for example 12,000 ms becomes 42,000 ms.
        val position = progress.blockingFirst().first
        val seekForward = expanded.findViewById<View>(R.id.expanded_playbar_seek_forward)
        assertTrue(seekForward.isShown)
        seekForward.performClick()
        settle()
        // last picks the newest SEEK among the started commands; -1 is only the default if
        // EXTRA_POSITION is missing.
        val seek = startedServices().last { it.action == AudioService.ACTION_SEEK }
        assertEquals(position + 30_000L, seek.getLongExtra(AudioService.EXTRA_POSITION, -1))
    }

    @Test
    fun aSubscribedShowIsListedInTheCatchUpSettings() {
        val subscribe = openShow().second.findViewById<Button>(R.id.catch_up_subscribe)
        assertEquals("Subscribe", subscribe.text)
        subscribe.performClick()
        settle()
        // The button's text flips once the subscription is stored, and a settings screen built
        // afterwards lists the show.
        assertEquals("Unsubscribe", subscribe.text)
        val settings = Robolectric.buildActivity(CatchUpSettingsActivity::class.java).setup().get()
        settle()
        assertTrue(texts(settings).contains("Mornings with Dara Finch"))
    }

    @Test
    fun theCatchUpTabFollowsTheChosenStation() {
        // Set before the tab opens, so the shows screen follows this brand; with no catch-up shows
        // it shows the brand's name and the no-shows text.
        InjectorProvider.getMainInjector().userPreferences.lastPlayedStation.put(Brand.CAPITAL.name)
        openCatchUpTab()
        val shows = launchNext() as CatchUpShowsActivity
        assertTrue(texts(shows).containsAll(listOf("Capital", shows.getString(R.string.catch_up_no_shows))))
    }

    @Test
    fun theOnAirBannerOfAStationOpensItsScheduleWhosePastShowPlays() {
        val hub = Robolectric.buildActivity(BrandActivity::class.java,
            BrandActivity.createIntent(RuntimeEnvironment.getApplication(), Brand.RADIOX)).setup().get()
        settle()
        // With FIND_VIEWS_WITH_CONTENT_DESCRIPTION the banner is matched by its content
        // description, and single() checks that exactly one view has it.
        val banner = ArrayList<View>().also { hub.window.decorView.findViewsWithText(it, "On air now", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        banner.single().performClick()
        val schedule = launchNext() as CatchUpScheduleActivity
        assertEquals("Radio X", schedule.title)
        itemAt(schedule.findViewById(R.id.catch_up_list), 0).performClick()
        settle()
        // Clicking the first schedule item makes that past show's file the last URI played.
        assertEquals("${StandInApplication.server.url()}media/catchup-rx-early-shift-d0.wav", playedUris().last())
    }
}
