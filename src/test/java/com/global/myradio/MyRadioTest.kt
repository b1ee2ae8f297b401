package com.global.myradio

import android.view.View
import android.widget.TextView
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.storage.UserPreferences
import com.global.myradio.views.liking.LikeScoreView
import com.global.playbar.expanded.ExpandedPlaybarActivity
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.playedUris
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.views.MainActivity
import com.sylerio.guacamole.main.views.SplashActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MyRadio starts from the live playbar's skip; its screen, in MyRadio's expanded playbar, sends likes and dislikes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MyRadioTest {

    private lateinit var main: MainActivity

    @Before
    fun skipOnTheLivePlaybar() {
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        get<UserPreferences>(UserPreferences::class.java).signInState.put(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        main = launchNext() as MainActivity
        main.findViewById<View>(R.id.playback_layout).performClick()
        settle()
        playedUris()
        main.findViewById<View>(R.id.skip).performClick()
        settle()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun acceptingTheTermsKeepsMyRadioPlayingAndItsScreenSendsALikeAndADislike() {
        assertEquals(StreamType.MYRADIO, streamType())
        assertTrue(playedUris().single().startsWith("${StandInApplication.server.url()}media/live-2301.wav"))
        dialog()!!.requireView().findViewById<View>(R.id.myradio_compliance_accept).performClick()
        settle()
        assertNull(dialog())
        assertEquals(StreamType.MYRADIO, streamType())

        main.findViewById<View>(R.id.playbar).performClick()
        val playbar = launchNext() as ExpandedPlaybarActivity
        assertEquals("Coming up next", playbar.findViewById<TextView>(R.id.myradio_track_title).text)
        // A presenter link can't be skipped, as on the playbar.
        assertFalse(playbar.findViewById<View>(R.id.myradio_skip).isEnabled)

        playbar.findViewById<View>(R.id.myradio_like).performClick()
        settle()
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
        assertEquals(StreamType.LIVE, streamType())

        main.findViewById<View>(R.id.skip).performClick()
        settle()
        assertNotNull(dialog())
    }

    private fun streamType() = get<IStreamObservable>(IStreamObservable::class.java).streamStatus.streamIdentifier.streamType

    private fun dialog() = main.supportFragmentManager.findFragmentByTag("MyRadioComplianceDialog")

    /** The votes of a kind the app sent to the stand-in MyRadio server. */
    private fun sent(vote: String) = StandInApplication.server.bodies().filter { it.contains("/poll ") && it.contains(vote) }
}
