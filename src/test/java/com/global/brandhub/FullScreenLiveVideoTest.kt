/*
 * Drives FullScreenExoPlayerActivity through intents built by ActivityIntentFactory from an
 * OpenFullScreenVideo effect. The first test follows a live video URL on StandInApplication.server
 * into the real AudioService. It checks the start command the activity sends, gives that command
 * to a service built here, and collects the statuses published on IStreamObservable until one is
 * PLAYING. Closing then sends a stop that leaves nothing playing. The second test passes a link
 * with no scheme or host, which the screen marks as invalid while close still finishes the
 * activity.
 */
package com.global.brandhub

import android.view.View
import com.global.brandhub.state.BrandHubItemEffects
import com.global.brandhub.video.FullScreenExoPlayerActivity
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.LiveVideoStreamIdentifier
import com.sylerio.audioservice.service.AudioService
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.guacamole.AppTestSupport.nextAudioCommand
import com.sylerio.guacamole.AppTestSupport.playedUris
import com.sylerio.guacamole.AppTestSupport.runPlayerUntil
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.startedServices
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.behaviors.navigation.ActivityIntentFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class FullScreenLiveVideoTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun liveVideoOpensFullScreenAndPlaysTheStandInStream() {
        val url = StandInApplication.server.url() + "video/radiox-live.m3u8"
        val intent = ActivityIntentFactory(RuntimeEnvironment.getApplication())
            .createIntent(BrandHubItemEffects.OpenFullScreenVideo(url, "Live from the studio", "", Brand.RADIOX))!!.intent
        val activity = Robolectric.buildActivity(FullScreenExoPlayerActivity::class.java, intent).setup().get()
        settle()
        // Robolectric starts no service by itself, so the app's start request goes to the real one.
        val start = nextAudioCommand()!!
        // The start command carries the video URL inside its PlayBundle, so the activity asked for
        // exactly this stream.
        assertEquals(url, PlayBundle.unpack(start.extras)?.track?.uri?.toString())
        val states = mutableListOf<StreamStatus>()
        // The subscription is made before the service is created, so every status the service
        // publishes from its first command on is collected.
        KoinJavaComponent.get<IStreamObservable>(IStreamObservable::class.java).onStreamStatusChanged().subscribe { states.add(it) }
        // startCommand(0, 1) passes the captured intent to onStartCommand with flags 0 and start
        // id 1; the stop later uses id 2 on the same instance.
        val service = Robolectric.buildService(AudioService::class.java, start).create().startCommand(0, 1)
        // The player's clock moves only with the main looper's.
        runPlayerUntil { states.any { it.state == StreamStatus.State.PLAYING } }
        assertTrue(states.toString(), states.any { it.streamIdentifier is LiveVideoStreamIdentifier && it.state == StreamStatus.State.PLAYING })
        // A segment request shows the player fetched media from the playlist and not only the
        // playlist itself.
        assertTrue(StandInApplication.server.requests().any { it.startsWith("GET /video/segment-1.m4s") })
        settle()
        // The spinner is hidden once the stream plays and the screen has caught up.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fullscreen_video_spinner).visibility)

        activity.findViewById<View>(R.id.close_video_layout).performClick()
        settle()
        assertTrue(activity.isFinishing)
        // The host's part: the stop goes to the service. Nothing played before the video, so nothing plays after it.
        startedServices().forEach { service.withIntent(it).startCommand(0, 2) }
        settle()
        assertEquals(emptyList<String>(), playedUris())
    }

    @Test
    fun closeLeavesAVideoWhoseLinkHasNoSchemeOrHost() {
        val intent = ActivityIntentFactory(RuntimeEnvironment.getApplication())
            .createIntent(BrandHubItemEffects.OpenFullScreenVideo("video/radiox-live.m3u8", "Live from the studio", "", Brand.RADIOX))!!.intent
        val activity = Robolectric.buildActivity(FullScreenExoPlayerActivity::class.java, intent).setup().get()
        settle()
        // A relative path such as this one makes the screen show its invalid-link text.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.invalid_video_link_text_view).visibility)

        activity.findViewById<View>(R.id.close_video_layout).performClick()
        settle()
        assertTrue(activity.isFinishing)
    }
}
