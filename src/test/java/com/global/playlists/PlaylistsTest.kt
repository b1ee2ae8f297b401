/*
 * Opens the playlists section, plays a mood playlist and feeds the stream's ICY metadata to the
 * app's metadata model to check that the tracklist follows it. The tracklist starts with the
 * playlist itself as the current track. A HAPPENING entry makes a track current, and a COMMITTED
 * entry moves it into the played list. The icy helper builds those metadata strings.
 */
package com.global.playlists

import android.util.Base64
import android.view.View
import com.global.corecontracts.playlists.IPlaylistServicesProvider
import com.global.navigation.MainSection
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.playedUris
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PlaylistsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aMoodPlaylistOfThePlaylistsSectionPlaysAndMovesToItsNextTrack() {
        val main = openMain()
        main.showSection(MainSection.PLAYLISTS)
        settle()
        assertTrue(texts(main).containsAll(listOf("Rainy Day Acoustic", "Gym Floor Mix")))

        // The title is a text view inside a row, so the click goes to its parent, the row.
        val item = ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Rainy Day Acoustic", View.FIND_VIEWS_WITH_TEXT) }.first()
        (item.parent as View).performClick()
        settle()
        val base = StandInApplication.server.url()
        // Only the start of the URI is matched, so any query on the played URI does not matter.
        assertTrue(playedUris().last().startsWith("${base}media/playlist-rainy-day.wav"))
        val tracklistModel = get<IPlaylistServicesProvider>(IPlaylistServicesProvider::class.java).getTracklistModel("playlists/rainy-day")
        // toBlocking().first() waits for the first tracklist the model emits to this subscriber.
        val tracklist = tracklistModel.tracklist.toBlocking().first()
        // No track of the playlist is known yet: the playlist itself stands as the track on air.
        assertEquals("Rainy Day Acoustic" to "Playlist", tracklist.currentTrack.title to tracklist.currentTrack.artist)
        assertTrue(tracklist.tracks.isEmpty())

        // The stream's metadata names a track on air, then the next one with the first played.
        val metadata = InjectorProvider.getMainInjector().iceCastMetadataModel()
        metadata.onMetadata(icy("rd-1" to "HAPPENING"))
        assertEquals("Paper Lanterns", tracklistModel.tracklist.toBlocking().first().currentTrack.title)
        // rd-2 is now on air and rd-1 is committed, so the current track changes and the first
        // track joins the played list.
        metadata.onMetadata(icy("rd-2" to "HAPPENING", "rd-1" to "COMMITTED"))
        val next = tracklistModel.tracklist.toBlocking().first()
        assertEquals("Window Seat", next.currentTrack.title)
        assertEquals(listOf("Paper Lanterns"), next.tracks.map { it.title })
        main.findViewById<View>(R.id.playbar).performClick()
        val expanded = launchNext()!!
        assertTrue(texts(expanded).toString(), texts(expanded).containsAll(listOf("Window Seat", "Mira Vale")))
    }

    /** ICY StreamUrl metadata as the stream carries it: Base64 MessagePack [{id, status}...]. */
    private fun icy(vararg tracks: Pair<String, String>): String {
        // A MessagePack fixarray header is 0x90 plus the element count, so this form fits at most
        // 15 tracks.
        val out = java.io.ByteArrayOutputStream().apply { write(0x90 + tracks.size) }
        // Writes a MessagePack fixstr as 0xa0 plus the length, followed by the bytes. The length
        // is counted in chars, so strings must be ASCII and under 32 long.
        fun str(s: String) = out.run { write(0xa0 + s.length); write(s.toByteArray()) }
        // Each track is a two-entry map, header 0x82, holding id and status.
        tracks.forEach { (id, status) -> out.write(0x82); str("id"); str(id); str("status"); str(status) }
        // NO_WRAP keeps the Base64 on one line, as a single metadata value.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
