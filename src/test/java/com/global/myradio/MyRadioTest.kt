/*
 * Checks the MyRadio stream. The @Before signs in, plays the live station from the collapsed
 * playbar and presses skip, which switches to MyRadio and shows the terms dialog found by its
 * fragment tag. Each test then accepts or declines the terms and works with the real AudioService
 * through AudioServiceHost. The tests cover votes from the expanded playbar reaching the server's
 * poll bodies, pause and resume, a stop from the notification, a station picked while MyRadio
 * plays or is paused, and skips on both playbars. The helpers at the end read the stream status
 * from IStreamObservable on each call, so every assertion sees the current state.
 */
package com.global.myradio

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.global.guacamole.storage.UserPreferences
import com.global.myradio.views.liking.LikeScoreView
import com.global.playbar.expanded.ExpandedPlaybarActivity
import com.sylerio.audioservice.service.AudioService
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.guacamole.AppTestSupport.assertManchesterShownStoppedAndPlayedOnPlay
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.pickStation
import com.sylerio.guacamole.AppTestSupport.playedUris
import com.sylerio.guacamole.AppTestSupport.runPlayerUntil
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.stationPicker
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.AudioServiceHost
import com.sylerio.guacamole.PacedAudioTrack
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.main.views.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** MyRadio starts from the live playbar's skip; its screen, in MyRadio's expanded playbar, sends likes and dislikes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [PacedAudioTrack::class])
class MyRadioTest {

    private lateinit var main: MainActivity
    private val audio = AudioServiceHost()

    @Before
    fun skipOnTheLivePlaybar() {
        // The sign-in flag is set before openMain, so the screens built then see a signed-in user.
        get<UserPreferences>(UserPreferences::class.java).signInState.put(true)
        main = openMain()
        main.findViewById<View>(R.id.playback_layout).performClick()
        settle()
        playedUris()
        main.findViewById<View>(R.id.skip).performClick()
        settle()
    }

    @After
    fun tearDown() {
        audio.destroy()
        stopKoin()
    }

    @Test
    fun acceptingTheTermsKeepsMyRadioPlayingAndItsScreenSendsALikeAndADislike() {
        assertEquals(StreamType.MYRADIO, streamType())
        // Exactly one URI has to have been played, and it has to start with this path on the test
        // server.
        assertTrue(playedUris().single().startsWith("${StandInApplication.server.url()}media/live-2301.wav"))
        acceptTheTerms()
        assertNull(dialog())
        assertEquals(StreamType.MYRADIO, streamType())

        main.findViewById<View>(R.id.playbar).performClick()
        val playbar = launchNext() as ExpandedPlaybarActivity
        assertEquals("North Window", playbar.findViewById<TextView>(R.id.myradio_track_title).text)
        playbar.findViewById<View>(R.id.myradio_like).performClick()
        settle()
        // One like sets the shown score to 1.
        assertEquals(1, playbar.findViewById<LikeScoreView>(R.id.myradio_like_score).score)
        playbar.findViewById<View>(R.id.myradio_dislike).performClick()
        // Votes go out with the next keep-alive poll.
        repeat(10) { if (sent("THUMB_DOWN").isEmpty()) settle() }
        assertTrue(sent("THUMB_UP").isNotEmpty())
        assertTrue(sent("THUMB_DOWN").isNotEmpty())
    }

    @Test
    fun decliningTheTermsPlaysTheLiveStationAgain() {
        dialog()!!.requireView().findViewById<View>(R.id.myradio_compliance_decline).performClick()
        settle()
        assertNull(dialog())
        // Declining removes the dialog and returns the stream to LIVE.
        assertEquals(StreamType.LIVE, streamType())

        main.findViewById<View>(R.id.skip).performClick()
        settle()
        // The terms were not accepted, so the next skip asks for them again.
        assertNotNull(dialog())
    }

    @Test
    fun pauseOnTheMyRadioPlaybarPausesItPlayResumesItAndAfterItsStopAStationPickedIsPlayedInstead() {
        acceptTheTerms()
        playInTheService()
        main.findViewById<View>(R.id.playback_layout).performClick()
        // Pause on the playbar hands exactly one PAUSE to the service.
        assertEquals(listOf(AudioService.ACTION_PAUSE), audio.hand { status().state == StreamStatus.State.PAUSED })
        settle()
        assertEquals(StreamType.MYRADIO, streamType())
        // The button now offers Play, while the stream type stays MYRADIO.
        assertEquals("Play", playbackAction())

        // The same track plays on: the service is told to resume, not to play anew.
        val states = mutableListOf<StreamStatus>()
        get<IStreamObservable>(IStreamObservable::class.java).onStreamStatusChanged().subscribe { states.add(it) }
        main.findViewById<View>(R.id.playback_layout).performClick()
        assertEquals(listOf(AudioService.ACTION_RESUME), audio.hand { states.any { it.state == StreamStatus.State.PLAYING } })
        // states.toString() is the failure message, listing every status seen.
        assertTrue(states.toString(), states.any { it.state == StreamStatus.State.PLAYING && it.streamIdentifier.streamType == StreamType.MYRADIO })

        // The notification's Stop stops it, and it stays shown; another station picked for the brand is shown and played instead.
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // The notification's Stop action is sent directly, as a tap on it would.
        notifications.allNotifications.single().actions.single { it.title == "Stop" }.actionIntent.send()
        assertEquals(listOf(AudioService.ACTION_STOP), audio.hand { status().state == StreamStatus.State.STOPPED })
        settle()
        // After the stop the stream type stays MYRADIO until another station is picked.
        assertEquals(StreamType.MYRADIO, streamType())
        pickStation(main, "Radio X Manchester")
        assertManchesterShownStoppedAndPlayedOnPlay(main)
    }

    @Test
    fun aStationPickedWhileMyRadioPlaysIsPlayedInsteadUnderItsOwnName() {
        acceptTheTerms()
        // The picker opens before MyRadio plays: the stand-in's short streams end while a screen loads.
        val pick = stationPicker(main)
        playInTheService()
        pick("Radio X Manchester")
        // As with a live stream, the app first hands MyRadio's stream again, then the picked one, which the service plays.
        val handed = { shadowOf(RuntimeEnvironment.getApplication()).allStartedServices.mapNotNull { PlayBundle.unpack(it.extras) } }
        // Runs the player until a live identifier has been handed; MyRadio's stream is handed
        // first, so last() below is the picked one.
        runPlayerUntil { handed().any { it.streamIdentifier is LiveStreamIdentifier } }
        val played = handed().last()
        assertEquals(LiveStreamIdentifier(Brand.RADIOX, 2302), played.streamIdentifier)
        assertEquals("Radio X Manchester", played.track.title)
        // The result is not checked; the wait ensures the service plays before its status
        // identifier is compared.
        audio.hand { status().state == StreamStatus.State.PLAYING }
        assertEquals(played.streamIdentifier, status().streamIdentifier)
        settle()
        // substringBefore(" - ") keeps only the text before the first " - ", so only the leading
        // part of each playbar text is compared.
        assertEquals(listOf("The Northern Hour", "Radio X Manchester"), texts(main.findViewById<View>(R.id.playbar)).map { it.substringBefore(" - ") })
        main.findViewById<View>(R.id.playbar).performClick()
        assertTrue("The Northern Hour" in texts(launchNext()!!))
    }

    @Test
    fun aStationPickedWhileMyRadioIsPausedStopsIt() {
        acceptTheTerms()
        playInTheService()
        main.findViewById<View>(R.id.playback_layout).performClick()
        // The result is not checked; this waits for the pause to reach the service before the
        // station is picked.
        audio.hand { status().state == StreamStatus.State.PAUSED }
        pickStation(main, "Radio X Manchester")
        // Picking while paused hands a STOP rather than a play; the picked station plays only on
        // Play, as the shared helper checks.
        assertEquals(listOf(AudioService.ACTION_STOP), audio.hand { status().state == StreamStatus.State.STOPPED })
        settle()
        assertManchesterShownStoppedAndPlayedOnPlay(main)
    }

    @Test
    fun skipOnTheCollapsedPlaybarMovesToTheNextTrack() {
        acceptTheTerms()
        val skip = main.findViewById<View>(R.id.skip)
        // Skip is enabled on a music track and is disabled once the next item, a presenter link,
        // is shown.
        assertTrue(skip.isEnabled)
        skip.performClick()
        settle()
        // shownTrack opens the expanded playbar and reads the title there.
        assertEquals("Coming up next", shownTrack())
        assertEquals(StreamType.MYRADIO, streamType())
        // A presenter link can't be skipped.
        assertFalse(skip.isEnabled)
    }

    @Test
    fun skipOnTheExpandedPlaybarMovesToTheNextTrack() {
        acceptTheTerms()
        main.findViewById<View>(R.id.playbar).performClick()
        val playbar = launchNext() as ExpandedPlaybarActivity
        val title = playbar.findViewById<TextView>(R.id.myradio_track_title)
        val skip = playbar.findViewById<View>(R.id.myradio_skip)
        assertEquals("North Window", title.text)
        // The expanded playbar's own skip moves on to the next item the same way and is then
        // disabled as well.
        skip.performClick()
        settle()
        assertEquals("Coming up next", title.text)
        assertFalse(skip.isEnabled)
    }

    /**
     * The service plays the stream the app handed it. The host's part: from here screen frames don't move the clock, so
     * the short stand-in stream plays on only as the test moves it; settle() lets the screens catch up.
     */
    private fun playInTheService() {
        ShadowChoreographer.setPaused(true)
        audio.hand { status().state == StreamStatus.State.PLAYING }
    }

    private fun acceptTheTerms() {
        dialog()!!.requireView().findViewById<View>(R.id.myradio_compliance_accept).performClick()
        settle()
    }

    /** What the collapsed playbar's button offers (the playbar is built again as the status changes). */
    private fun playbackAction() = main.findViewById<View>(R.id.playback_button).contentDescription

    /** The track the expanded playbar shows. */
    private fun shownTrack(): String {
        // Each call opens a new expanded playbar screen.
        main.findViewById<View>(R.id.playbar).performClick()
        return (launchNext() as ExpandedPlaybarActivity).findViewById<TextView>(R.id.myradio_track_title).text.toString()
    }

    /**
     * Fetched from the Koin graph on each call, so the status is always the current one.
     */
    private fun status() = get<IStreamObservable>(IStreamObservable::class.java).streamStatus

    private fun streamType() = status().streamIdentifier.streamType

    /**
     * null once the dialog is dismissed, which the tests assert after accepting or declining.
     */
    private fun dialog() = main.supportFragmentManager.findFragmentByTag("MyRadioComplianceDialog")

    /** The votes of a kind the app sent to the stand-in MyRadio server. */
    private fun sent(vote: String) = StandInApplication.server.bodies().filter { it.contains("/poll ") && it.contains(vote) }
}
