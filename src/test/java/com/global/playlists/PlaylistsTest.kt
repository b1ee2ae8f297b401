package com.global.playlists

import com.global.corecontracts.playlists.IPlaylistServicesProvider
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.PlaylistModel
import com.global.guacamole.playback.streams.PlaylistStreamModel
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier
import com.global.navigation.MainSection
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.views.MainActivity
import com.sylerio.guacamole.main.views.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PlaylistsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aMoodPlaylistOfThePlaylistsSectionPlaysWithItsTracklist() {
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = launchNext() as MainActivity
        main.showSection(MainSection.PLAYLISTS)
        settle()
        assertTrue(texts(main).containsAll(listOf("Rainy Day Acoustic", "Gym Floor Mix")))

        get<IStreamMultiplexer>(IStreamMultiplexer::class.java).play(PlaylistStreamIdentifier(PlaylistStreamModel(PlaylistModel("playlists/rainy-day", "Rainy Day Acoustic"))))
        settle()
        val base = StandInApplication.server.url()
        assertTrue(playedUris().last().startsWith("${base}media/playlist-rainy-day.wav"))
        val tracklist = get<IPlaylistServicesProvider>(IPlaylistServicesProvider::class.java).getTracklistModel("playlists/rainy-day").tracklist.toBlocking().first()
        // No track of the playlist is known yet: the playlist itself stands as the track on air.
        assertEquals("Rainy Day Acoustic" to "Playlist", tracklist.currentTrack.title to tracklist.currentTrack.artist)
        assertTrue(tracklist.tracks.isEmpty())
    }

    /** The tracks the app handed to the audio service. */
    private fun playedUris(): List<String> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedService }.mapNotNull { PlayBundle.unpack(it.extras)?.track?.uri?.toString() }.toList()
    }
}
