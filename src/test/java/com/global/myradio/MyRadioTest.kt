package com.global.myradio

import android.view.View
import android.widget.TextView
import com.global.myradio.views.MyRadioComplianceDialog
import com.global.myradio.views.MyRadioFragment
import com.global.myradio.views.liking.LikeScoreView
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamType
import com.sylerio.guacamole.AppTestSupport.playedUris
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.views.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MyRadioTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun myRadioPlaysAfterTheTermsAreAcceptedAndTakesALikeAndASkip() {
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = MyRadioFragment()
        main.supportFragmentManager.beginTransaction().replace(R.id.main_content, fragment).commitNow()
        settle()
        val view = fragment.requireView()
        val title = view.findViewById<TextView>(R.id.myradio_track_title)
        val first = title.text.toString()
        assertTrue(first in listOf("Paper Lanterns", "Coming up next"))

        view.findViewById<View>(R.id.myradio_play).performClick()
        settle()
        val dialog = main.supportFragmentManager.findFragmentByTag("MyRadioComplianceDialog") as MyRadioComplianceDialog
        assertTrue(playedUris().isEmpty())
        dialog.requireView().findViewById<View>(R.id.myradio_compliance_accept).performClick()
        settle()
        view.findViewById<View>(R.id.myradio_play).performClick()
        settle()
        assertTrue(playedUris().single().startsWith("${StandInApplication.server.url()}media/live-2301.wav"))

        view.findViewById<View>(R.id.myradio_like).performClick()
        settle()
        assertEquals(1, view.findViewById<LikeScoreView>(R.id.myradio_like_score).score)
        // The like goes out with the next keep-alive poll.
        repeat(10) { if (likesSent().isEmpty()) settle() }
        assertTrue(likesSent().isNotEmpty())
        view.findViewById<View>(R.id.myradio_skip).performClick()
        settle()
        assertNotEquals(first, title.text.toString())
    }

    @Test
    fun decliningTheTermsPlaysTheLiveStationAndNotMyRadio() {
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = MyRadioFragment()
        main.supportFragmentManager.beginTransaction().replace(R.id.main_content, fragment).commitNow()
        settle()
        val play = fragment.requireView().findViewById<View>(R.id.myradio_play)

        play.performClick()
        settle()
        dialog(main)!!.requireView().findViewById<View>(R.id.myradio_compliance_decline).performClick()
        settle()
        assertNull(dialog(main))
        assertEquals(StreamType.LIVE, get<IStreamObservable>(IStreamObservable::class.java).streamStatus.streamIdentifier.streamType)

        play.performClick()
        settle()
        assertNotNull(dialog(main))
        assertEquals(StreamType.LIVE, get<IStreamObservable>(IStreamObservable::class.java).streamStatus.streamIdentifier.streamType)
    }

    private fun dialog(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("MyRadioComplianceDialog")

    /** The thumbs up the app sent to the stand-in MyRadio server. */
    private fun likesSent() = StandInApplication.server.bodies().filter { it.contains("/poll ") && it.contains("THUMB_UP") }
}
