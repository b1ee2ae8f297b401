package com.global.playbar.expanded

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.CastingMediaRouteButton
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.playbar.PlaybarIntentResolver
import com.global.playbar.R
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.sylerio.audioservice.client.MediaSessionConnection
import com.sylerio.audioservice.service.AudioService
import com.sylerio.guacamole.AppTestSupport.nextAudioCommand
import com.sylerio.guacamole.AppTestSupport.openEpisode
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.runPlayerUntil
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.PacedAudioTrack
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A cast session started while a stream plays takes it to the cast device, plays there what is played while connected, and comes back here when it ends; the cast button stays harmless. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [PacedAudioTrack::class])
class CastButtonTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aCastSessionTakesThePlayingStreamToTheCastDevice() {
        val app = RuntimeEnvironment.getApplication()
        val intent = PlaybarIntentResolver().fromStreamIdentifier(LiveStreamIdentifier(Brand.RADIOX, 2301))
        val playbar = Robolectric.buildActivity(ExpandedPlaybarActivity::class.java, intent).setup().get()
        playbar.findViewById<View>(R.id.expanded_playbar_play).performClick()
        settle()
        val service = Robolectric.buildService(AudioService::class.java, nextAudioCommand()).create().startCommand(0, 1).get()

        // With no cast device around the button is in place but see-through and unclickable.
        val cast = playbar.findViewById<CastingMediaRouteButton>(R.id.expanded_playbar_cast)
        assertTrue(cast.isShown)
        val category = CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
        assertTrue(cast.routeSelector.hasControlCategory(category))
        assertEquals(0f, cast.alpha)
        assertFalse(cast.isClickable)

        // What picking a cast device in the button's chooser does: the stream goes on on the cast device.
        val sessions = CastContext.getSharedInstance(app).sessionManager
        sessions.startSession()
        val item = service.castPreparer.getPlayer().currentMediaItem!!
        val uri = item.playbackProperties!!.uri.toString()
        assertTrue(uri, uri.startsWith("${StandInApplication.server.url()}media/live-2301.wav?"))
        assertEquals("Radio X London", item.mediaMetadata.title)
        val streams = KoinJavaComponent.get(IStreamObservable::class.java)
        // The local player's stop is no stop: the stream stays loading or playing, as it was.
        assertTrue(streams.streamStatus.state in listOf(StreamStatus.State.BUFFERING, StreamStatus.State.PLAYING))

        // Stopped and played again while the session is connected, the stream plays on the cast device.
        val play = playbar.findViewById<View>(R.id.expanded_playbar_play)
        for (action in listOf(AudioService.ACTION_STOP, AudioService.ACTION_PLAY)) {
            shadowOf(Looper.getMainLooper()).idle()
            play.performClick()
            settle()
            val command = nextAudioCommand()
            assertEquals(action, command?.action)
            service.onStartCommand(command, 0, 2)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(StreamStatus(LiveStreamIdentifier(Brand.RADIOX, 2301), StreamStatus.State.PLAYING), streams.streamStatus)

        // The session ends: the stream comes back here, paused.
        sessions.endCurrentSession(true)
        assertNull(service.castPreparer.getPlayer().currentMediaItem)
        assertEquals(StreamStatus.State.PAUSED, streams.streamStatus.state)
        assertFalse(playbar.isFinishing)
    }

    @Test
    fun aCastSessionStartedDuringAnEpisodeGoesOnWhereTheEpisodeIs() {
        openEpisode().findViewById<View>(R.id.episode_play).performClick()
        settle()
        val service = Robolectric.buildService(AudioService::class.java, nextAudioCommand()).create().startCommand(0, 1).get()
        val progress = KoinJavaComponent.get(MediaSessionConnection::class.java).onProgress()
        runPlayerUntil { progress.blockingFirst().first > 0 }

        CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).sessionManager.startSession()
        assertTrue(service.castPreparer.getPlayer().currentPosition > 0)
    }
}

/** The main screen's menu carries the cast button, hidden while no cast device is found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MainCastMenuTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMainMenuCarriesTheCastButtonHiddenWhileNoDeviceIsFound() {
        val main = openMain()
        val item = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.media_route_menu_item)
        val category = CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
        assertTrue((MenuItemCompat.getActionProvider(item) as MediaRouteActionProvider).routeSelector.hasControlCategory(category))
        assertFalse(item.isVisible)
    }
}
