/*
 * Drives live playback from the main screen through a real AudioService under Robolectric and
 * checks what the listener would see. Most tests tap the playbar, take the audio command the app
 * asked to start with nextAudioCommand, and hand it to a service built by Robolectric. Later
 * commands the app starts go to that same service with rising start ids. Stream states come from
 * the IStreamObservable held in Koin. With ShadowChoreographer paused, playback moves only as the
 * test advances the main looper, and results are checked in the notification, the playbar's text
 * and StandInApplication.server's request log.
 */
package com.sylerio.guacamole.playback

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.session.MediaSession
import android.media.session.MediaSessionManager.RemoteUserInfo
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylerio.audioservice.service.AudioService
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.guacamole.AppTestSupport.assertManchesterShownStoppedAndPlayedOnPlay
import com.sylerio.guacamole.AppTestSupport.nextAudioCommand
import com.sylerio.guacamole.localization.views.LocalizationActivity
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.pickStation
import com.sylerio.guacamole.AppTestSupport.runPlayerUntil
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.startedServices
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.PacedAudioTrack
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [PacedAudioTrack::class])
class LivePlaybackTest {

    @After
    fun tearDown() {
        // Koin's context is global and outlives a test, so stopping it after each one lets the
        // next test's application start its own.
        stopKoin()
    }

    @Test
    fun playOnTheCollapsedPlaybarPlaysTheStationStreamWithItsTrackInThePlaybarAndNotification() {
        val app = RuntimeEnvironment.getApplication()
        val main = openMain()
        // Tapping the collapsed playbar is the play request; the audio command read below exists
        // only after it.
        main.findViewById<View>(R.id.playback_layout).performClick()
        settle()

        // The host's part: Robolectric starts no service by itself, so the app's start request goes to the real one; screen
        // frames don't move the clock, so the short stand-in stream plays on only as the test moves it.
        ShadowChoreographer.setPaused(true)
        // The command is the Intent the app asked to start, and its extras carry the stream's URI
        // under "play_uri".
        val start = nextAudioCommand()!!
        val url = start.extras!!.getParcelable<android.net.Uri>("play_uri").toString()
        // The URL must point at StandInApplication.server's media path and carry the player
        // parameters; the "&" after 47 fails a value such as 470, or a version at the very end of
        // the query.
        assertTrue(url, url.startsWith("${StandInApplication.server.url()}media/live-2301.wav?") && "dax_player=guacamole-android" in url && "dax_version=47&" in url)
        val states = mutableListOf<StreamStatus>()
        // The subscription is made before the service starts, so the list keeps every state in
        // arrival order, including an early BUFFERING.
        KoinJavaComponent.get<IStreamObservable>(IStreamObservable::class.java).onStreamStatusChanged().subscribe { states.add(it) }
        // startCommand(0, 1) delivers the captured Intent with flags 0 and start id 1, as the
        // system would after the app's start request.
        Robolectric.buildService(AudioService::class.java, start).create().startCommand(0, 1)
        // The player's clock moves only with the main looper's: it stays here, playing, once it has read the stream's ICY metadata.
        val icy = InjectorProvider.getMainInjector().iceCastMetadataModel().getMetadataObservable()
        // Both conditions are checked again on each pass, so the wait ends only once PLAYING was
        // seen and the metadata's first value is non-empty.
        runPlayerUntil { states.any { it.state == StreamStatus.State.PLAYING } && icy.blockingFirst().isNotEmpty() }

        // The stream's ICY metadata names the track on air, in the notification and the playbar.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        var shown: Notification? = null
        // At most 40 rounds of 100 ms real sleep plus a main-looper idle, about four seconds; it
        // leaves early once both notification and playbar show the track, and the asserts after it
        // report whichever never came.
        for (i in 0 until 40) {
            shown = notifications.allNotifications.firstOrNull()
            // The playbar joins title and artist as "title - artist", while the notification keeps
            // them as separate title and text.
            if (shown?.extras?.getString(Notification.EXTRA_TITLE) == "Night Bus Home" && "Night Bus Home - The Sandline" in texts(main)) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Night Bus Home", shown!!.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("The Sandline", shown.extras.getString(Notification.EXTRA_TEXT))
        // The track lookup for station 2301 must have reached the server.
        assertTrue(StandInApplication.server.requests().any { it.startsWith("GET /current/2301/tracks/rx-101") })
        assertTrue(texts(main).toString(), "Night Bus Home - The Sandline" in texts(main))
        // Identifiers are compared by their string form; all() passes on an empty list, so the
        // next check, which needs BUFFERING and PLAYING, also guards this one.
        assertTrue(states.all { it.streamIdentifier.toString() == "LiveStreamIdentifier(LIVE, 2301)" })
        assertTrue(states.map { it.state }.toString(), states.map { it.state }.containsAll(listOf(StreamStatus.State.BUFFERING, StreamStatus.State.PLAYING)))
        assertTrue(StandInApplication.server.requests().any { it.startsWith("GET /media/live-2301.wav?") })
    }

    @Test
    fun anUnreachableStreamStopsAndTellsTheListener() {
        // Set before openMain so the screen opens on station 2302; the request check below shows
        // its stream is asked for on the /offair path.
        InjectorProvider.getMainInjector().localizationModel.setLocalizationId(Brand.RADIOX, 2302)
        val main = openMain()
        main.findViewById<View>(R.id.playback_layout).performClick()
        settle()
        val states = mutableListOf<StreamStatus.State>()
        KoinJavaComponent.get<IStreamObservable>(IStreamObservable::class.java).onStreamStatusChanged().subscribe { states.add(it.state) }
        Robolectric.buildService(AudioService::class.java, nextAudioCommand()).create().startCommand(0, 1)
        // Up to 100 rounds, each 50 ms of real sleep plus 100 ms of looper time, wait for STOPPED
        // to appear.
        for (i in 0 until 100) {
            if (StreamStatus.State.STOPPED in states) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        // Runs whatever is still queued on the main looper before the screen's text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(StandInApplication.server.requests().any { it.startsWith("GET /offair/live-2302.wav?") })
        // last() rather than a contains check: STOPPED must be the final state, with nothing
        // reported after it.
        assertEquals(StreamStatus.State.STOPPED, states.last())
        assertTrue(texts(main).toString(), "The stream can't be played right now" in texts(main))
    }

    @Test
    fun stopBeforeTheServiceHasTheStreamLeavesItStopped() {
        // The server has no details of this station, so its stream never reaches the audio service.
        InjectorProvider.getMainInjector().localizationModel.setLocalizationId(Brand.RADIOX, 2399)
        val main = openMain()
        val status = KoinJavaComponent.get<IStreamObservable>(IStreamObservable::class.java)
        main.findViewById<View>(R.id.playback_layout).performClick()
        settle()
        assertEquals(StreamStatus.State.PRELOADING, status.streamStatus.state)

        // A second tap during PRELOADING acts as stop, and no service is built in this test.
        main.findViewById<View>(R.id.playback_layout).performClick()
        settle()
        assertEquals(StreamStatus.State.STOPPED, status.streamStatus.state)
        assertEquals("Play", main.findViewById<View>(R.id.playback_button).contentDescription)
    }

    @Test
    fun pickingAnotherStationWhileOnePlaysPlaysItUnderItsNameAndId() {
        val app = RuntimeEnvironment.getApplication()
        // Stored before openMain so the playbar plays a station of Brand.CAPITAL.
        InjectorProvider.getMainInjector().userPreferences.lastPlayedStation.put(Brand.CAPITAL.name)
        openMain().findViewById<View>(R.id.playback_layout).performClick()
        settle()
        // The same list serves both picks below.
        val stations = capitalStations()
        ShadowChoreographer.setPaused(true)
        // The service is kept so later commands reach this same instance through withIntent.
        val service = Robolectric.buildService(AudioService::class.java, nextAudioCommand()).create().startCommand(0, 1)
        val status = KoinJavaComponent.get<IStreamObservable>(IStreamObservable::class.java)
        runPlayerUntil { status.streamStatus.state == StreamStatus.State.PLAYING }

        pick(stations, "Capital Manchester")
        val commands = mutableListOf<Intent>()
        // Each pass appends what startedServices returns, until one command carries a PlayBundle
        // titled with the picked station.
        runPlayerUntil { commands.addAll(startedServices()); commands.any { PlayBundle.unpack(it.extras)?.track?.title == "Capital Manchester" } }
        // The notification shows the title handed to the audio service, which reports the stream's status under its id.
        val switched = commands.onEach { service.withIntent(it).startCommand(0, 2) }.mapNotNull { PlayBundle.unpack(it.extras) }.last()
        assertTrue(switched.track.uri.toString().startsWith("${StandInApplication.server.url()}media/live-102.wav?"))
        assertEquals("Capital Manchester", switched.track.title)
        // The status now carries the picked station's id, 102, not the first station's.
        assertEquals(LiveStreamIdentifier(Brand.CAPITAL, 102), status.streamStatus.streamIdentifier)

        // The notification's Stop goes to the service itself; a station picked after it is shown stopped, not played.
        runPlayerUntil { status.streamStatus.state == StreamStatus.State.PLAYING }
        // single() fails the test if more than one notification or action is shown; sending the
        // action's PendingIntent is what a tap on it does.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().actions.single().actionIntent.send()
        // The tap must cause exactly one start, ACTION_STOP, delivered to the service with start
        // id 3 as its action is collected.
        assertEquals(listOf(AudioService.ACTION_STOP), startedServices().map { service.withIntent(it).startCommand(0, 3); it.action })
        pick(stations, "Capital London")
        settle()
        assertTrue(startedServices().none { it.action == AudioService.ACTION_PLAY })
        // Picking station 101 after the stop changes only the identifier; the state stays STOPPED.
        assertEquals(StreamStatus(LiveStreamIdentifier(Brand.CAPITAL, 101), StreamStatus.State.STOPPED), status.streamStatus)
    }

    @Test
    fun aPauseThroughTheMediaSessionOffersPlayAndAStationPickedThenStopsTheStream() {
        val main = openMain()
        main.findViewById<View>(R.id.playback_layout).performClick()
        settle()
        ShadowChoreographer.setPaused(true)
        val service = Robolectric.buildService(AudioService::class.java, nextAudioCommand()).create().startCommand(0, 1)
        val status = KoinJavaComponent.get<IStreamObservable>(IStreamObservable::class.java)
        runPlayerUntil { status.streamStatus.state == StreamStatus.State.PLAYING }

        // The host's part for a headset's or the lock screen's pause: the system hands it to the service's media session.
        val session = ReflectionHelpers.getField<MediaSessionCompat>(service.get(), "mediaSession").mediaSession as MediaSession
        // dispatchPause is a hidden MediaSession method; the RemoteUserInfo names the system UI
        // package as sender, so the pause arrives from outside the app.
        ReflectionHelpers.callInstanceMethod<Unit>(session, "dispatchPause",
            ReflectionHelpers.ClassParameter(RemoteUserInfo::class.java, RemoteUserInfo("com.android.systemui", 1, 1000)))
        runPlayerUntil { status.streamStatus.state == StreamStatus.State.PAUSED }
        settle()
        assertEquals(StreamStatus(LiveStreamIdentifier(Brand.RADIOX, 2301), StreamStatus.State.PAUSED), status.streamStatus)
        assertEquals("Play", main.findViewById<View>(R.id.playback_button).contentDescription)

        pickStation(main, "Radio X Manchester")
        // A pick while paused starts only ACTION_STOP, delivered with start id 2, and no play
        // command follows.
        assertEquals(listOf(AudioService.ACTION_STOP), startedServices().map { service.withIntent(it).startCommand(0, 2); it.action })
        settle()
        assertManchesterShownStoppedAndPlayedOnPlay(main)
    }

    /** Capital's station picker, opened before anything plays: the stand-in's short streams end while a screen loads. */
    private fun capitalStations(): RecyclerView {
        // setup() takes the activity through create, start, resume and visible, so its list lays
        // out rows before they are searched.
        val picker = Robolectric.buildActivity(LocalizationActivity::class.java,
            LocalizationActivity.createIntent(RuntimeEnvironment.getApplication(), Brand.CAPITAL)).setup().get()
        settle()
        return picker.findViewById(R.id.localization_list)
    }

    /**
     * Only attached children are searched, from index 1 on, so child 0 never matches and a row not
     * laid out can't be picked; first() throws when no name matches, failing the test.
     */
    private fun pick(stations: RecyclerView, name: String) =
        (1 until stations.childCount).map(stations::getChildAt).first { it.findViewById<TextView>(R.id.name).text == name }.performClick()
}
