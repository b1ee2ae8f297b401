package com.global.brandhub

import com.global.brandhub.state.BrandHubItemEffects
import com.global.brandhub.video.FullScreenExoPlayerActivity
import com.global.guacamole.brand.Brand
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.behaviors.navigation.ActivityIntentFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        assertEquals(listOf(url), playedUris())

        activity.onBackPressed()
        settle()
        assertTrue(activity.isFinishing)
    }

    /** The tracks the app handed to the audio service. */
    private fun playedUris(): List<String> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedService }.mapNotNull { PlayBundle.unpack(it.extras)?.track?.uri?.toString() }.toList()
    }
}
