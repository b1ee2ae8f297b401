package com.global.playbar.expanded

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.global.guacamole.storage.UserPreferences
import com.global.playbar.R
import com.global.user.views.signin.SignInActivity
import com.sylerio.audioservice.service.AudioService
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.guacamole.AppTestSupport.nextAudioCommand
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.pickStation
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.runPlayerUntil
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.PacedAudioTrack
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Opens the expanded playbar from the main screen's playbar: plays, stops and closes the live stream, plays a station picked after the stop, and its action skips to MyRadio. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [PacedAudioTrack::class])
class ExpandedPlaybarTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theExpandedPlaybarPlaysAndStopsTheLiveStreamAndCloses() {
        val main = openMain()
        main.findViewById<View>(com.sylerio.guacamole.R.id.playbar).performClick()
        val playbar = launchNext() as ExpandedPlaybarActivity

        assertTrue(texts(playbar).containsAll(listOf("Live on Radio X", "Guitar music, all day", "LIVE", "Stopped")))
        val play = playbar.findViewById<View>(R.id.expanded_playbar_play)
        assertEquals("Play", play.contentDescription)

        play.performClick()
        settle()
        val start = nextAudioCommand()!!
        assertEquals(AudioService.ACTION_PLAY, start.action)
        // A first run: the stations load after the main screen opens, and Play plays the default station.
        val played = PlayBundle.unpack(start.extras)!!
        assertEquals(LiveStreamIdentifier(Brand.RADIOX, 2301), played.streamIdentifier)
        assertEquals("Radio X London", played.track.title)
        // The host's part: the app's start request goes to the real audio service, which reports what it plays; screen
        // frames don't move the clock, so the short stand-in stream plays on only as the test moves it.
        ShadowChoreographer.setPaused(true)
        val service = Robolectric.buildService(AudioService::class.java, start).create().startCommand(0, 1)
        val status = playbar.findViewById<TextView>(R.id.expanded_playbar_label_status)
        runPlayerUntil { status.text == "Playing" }
        assertEquals("Playing", status.text)
        assertEquals("Stop", play.contentDescription)

        play.performClick()
        settle()
        val stop = nextAudioCommand()!!
        assertEquals(AudioService.ACTION_STOP, stop.action)
        service.withIntent(stop).startCommand(0, 2)
        runPlayerUntil { status.text == "Stopped" }

        playbar.findViewById<View>(R.id.expanded_playbar_collapse).performClick()
        settle()
        assertTrue(playbar.isFinishing)
        assertEquals(ExpandedPlaybarActivity.RESULT_CLOSED, shadowOf(playbar).resultCode)

        // Another station picked after the stop: both playbars show it, and Play plays it under its own id and name.
        pickStation(main, "Radio X Manchester")
        val collapsed = main.findViewById<View>(com.sylerio.guacamole.R.id.playbar)
        assertEquals(listOf("The Northern Hour", "Radio X Manchester"), texts(collapsed).map { it.substringBefore(" - ") })
        collapsed.performClick()
        val again = launchNext() as ExpandedPlaybarActivity
        assertTrue("The Northern Hour" in texts(again))
        again.findViewById<View>(R.id.expanded_playbar_play).performClick()
        settle()
        val replay = PlayBundle.unpack(nextAudioCommand()!!.extras)!!
        assertEquals(LiveStreamIdentifier(Brand.RADIOX, 2302), replay.streamIdentifier)
        assertEquals("Radio X Manchester", replay.track.title)
    }

    @Test
    fun theLiveActionSkipsToMyRadioOnceSignedInAndClosesAskingForItsTerms() {
        openMain().findViewById<View>(com.sylerio.guacamole.R.id.playbar).performClick()
        val playbar = launchNext() as ExpandedPlaybarActivity
        playbar.findViewById<View>(R.id.expanded_playbar_play).performClick()
        settle()
        val action = playbar.findViewById<TextView>(R.id.expanded_playbar_action)
        assertTrue("Skip" in texts(playbar))

        action.performClick()
        settle()
        assertEquals(SignInActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertEquals(StreamType.LIVE, streamType())
        // Signed in (SignInTest signs in through the screens), the action skips.
        KoinJavaComponent.get(UserPreferences::class.java).signInState.put(true)
        action.performClick()
        settle()
        assertEquals(StreamType.MYRADIO, streamType())
        assertTrue(playbar.isFinishing)
        assertTrue(shadowOf(playbar).resultIntent.getBooleanExtra(ExpandedPlaybarActivity.EXTRA_SHOW_CONSENT, false))
    }

    private fun streamType() = KoinJavaComponent.get(IStreamObservable::class.java).streamStatus.streamIdentifier.streamType
}
