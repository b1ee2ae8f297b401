package com.sylerio.guacamole.carmode.main.views

import android.view.View
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.sylerio.audioservice.service.AudioService
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.pickStation
import com.sylerio.guacamole.AppTestSupport.nextAudioCommand
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AudioServiceHost
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "car")
class CarModeTest {

    private val audio = AudioServiceHost()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Clicks [button], hands the app's service commands to the audio service and returns their actions. */
    private fun press(car: android.app.Activity, button: Int, until: () -> Boolean): List<String> {
        car.findViewById<View>(button).performClick()
        settle()
        return audio.hand(until)
    }

    @Test
    fun carModePlaysAndStopsTheCurrentStationAndPlaysAStationPickedAfter() {
        // The phone is in a car (the car UI mode), so the main screen shows car mode.
        val car = openMain()
        val states = mutableListOf<StreamStatus>()
        KoinJavaComponent.get<IStreamObservable>(IStreamObservable::class.java).onStreamStatusChanged().subscribe { states.add(it) }
        fun playing() = states.count { it.state == StreamStatus.State.PLAYING }
        // The stand-in server is shared by the tests of one run.
        fun streamRequests() = StandInApplication.server.requests().count { it.startsWith("GET /media/live-2301.wav?") }
        val before = streamRequests()

        assertEquals(listOf(AudioService.ACTION_PLAY), press(car, R.id.car_mode_play) { playing() == 1 })
        assertEquals(1, playing())
        assertEquals(listOf(AudioService.ACTION_STOP), press(car, R.id.car_mode_stop) { states.last().state == StreamStatus.State.STOPPED })
        assertEquals(StreamStatus.State.STOPPED, states.last().state)
        assertTrue(states.all { it.streamIdentifier.toString() == "LiveStreamIdentifier(LIVE, 2301)" })
        assertEquals(1, streamRequests() - before)

        // Another station picked through the brand screen's picker: Play plays it under its own id and name.
        pickStation(car, "Radio X Manchester")
        car.findViewById<View>(R.id.car_mode_play).performClick()
        settle()
        val replay = PlayBundle.unpack(nextAudioCommand()!!.extras)!!
        assertEquals(LiveStreamIdentifier(Brand.RADIOX, 2302), replay.streamIdentifier)
        assertEquals("Radio X Manchester", replay.track.title)
    }
}
