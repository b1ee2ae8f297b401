package com.global.playbar.expanded

import android.net.Uri
import android.view.MotionEvent
import androidx.mediarouter.app.CastingMediaRouteButton
import com.global.guacamole.UrlLengthValidator
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.global.playbar.PlaybarIntentResolver
import com.global.playbar.R
import com.google.android.gms.cast.CastMediaControlIntent
import com.sylerio.audioservice.client.MediaSessionConnection
import com.sylerio.audioservice.client.legacy.AudioPlayerData
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.audioservice.service.playback.cast.CastPlaybackPreparer
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The expanded playbar's cast button looks for cast devices; with none around it stays hidden and harmless. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class CastButtonTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theCastButtonLooksForCastDevicesAndTheCastPreparerQueuesTheStream() {
        val stream = LiveStreamIdentifier(Brand.RADIOX, 2301)
        val intent = PlaybarIntentResolver().fromStreamIdentifier(stream)
        val playbar = Robolectric.buildActivity(ExpandedPlaybarActivity::class.java, intent).setup().get()
        KoinJavaComponent.get(MediaSessionConnection::class.java).publishStatus(StreamStatus(stream, StreamStatus.State.STOPPED))
        settle()

        val cast = playbar.findViewById<CastingMediaRouteButton>(R.id.expanded_playbar_cast)
        assertTrue(cast.isShown)
        val category = CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
        assertTrue(cast.routeSelector.hasControlCategory(category))
        assertEquals(0f, cast.alpha)
        assertFalse(cast.isClickable)
        cast.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        cast.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        settle()
        assertFalse(playbar.isFinishing)

        val preparer = CastPlaybackPreparer(RuntimeEnvironment.getApplication(), KoinJavaComponent.get(UrlLengthValidator::class.java))
        val uri = Uri.parse(StandInApplication.server.url() + "media/live-2301.wav")
        preparer.onPrepareFromUri(uri, true, PlayBundle.create(AudioPlayerData(AudioPlayerData.Track(uri, "Radio X London"), stream)))
        val item = preparer.getPlayer().currentMediaItem!!
        assertEquals(uri, item.playbackProperties!!.uri)
        assertEquals("Radio X London", item.mediaMetadata.title)
    }
}
