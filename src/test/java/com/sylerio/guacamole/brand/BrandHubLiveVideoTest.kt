package com.sylerio.guacamole.brand

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.global.brandhub.video.FullScreenExoPlayerActivity
import com.global.guacamole.brand.Brand
import com.global.layout.R
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The brand hub leads with the live video while the status socket says it is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class BrandHubLiveVideoTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theLiveVideoLeadsTheHubAndOpensFullScreen() {
        val hub = openHub(Brand.RADIOX)
        val texts = texts(hub)
        // indexOf gives -1 for a missing text, so this fails if the live title is absent or comes
        // after Latest; indices 2 and 5 pass, while -1 and 5 fail.
        assertTrue(texts.indexOf("Live from the studio") in 0 until texts.indexOf("Latest"))

        liveItem(hub).performClick()
        // server.url() is joined to the path with no separator, so the expected address relies on
        // that URL ending in a slash.
        assertEquals(StandInApplication.server.url() + "video/radiox-live.m3u8",
            (launchNext() as FullScreenExoPlayerActivity).intent.getStringExtra(FullScreenExoPlayerActivity.LIVE_VIDEO_URL_KEY))
    }

    @Test
    fun theLiveVideoStillLeadsTheHubAfterTheScreenTurns() {
        val texts = texts(openHub(Brand.RADIOX, turned = true))
        assertTrue(texts.indexOf("Live from the studio") in 0 until texts.indexOf("Latest"))
    }

    @Test
    fun anOfflineStatusTakesTheLiveVideoAway() {
        val hub = openHub(Brand.LBC)
        // The status socket was on first and then went offline.
        assertTrue(StandInApplication.server.requests().contains("GET /brandhub/${Brand.LBC.brandId}/live"))
        assertFalse(texts(hub).contains("LBC Live debate"))
        assertTrue(texts(hub).contains("Latest"))
    }

    private fun openHub(brand: Brand, turned: Boolean = false): BrandActivity {
        var hub = Robolectric.buildActivity(BrandActivity::class.java,
            BrandActivity.createIntent(RuntimeEnvironment.getApplication(), brand)).setup()
        settle()
        if (turned) {
            // recreate() destroys and rebuilds the activity as on a configuration change; the
            // rebuilt instance is the one returned, after another settle.
            hub = hub.recreate()
            settle()
        }
        return hub.get()
    }

    private fun liveItem(hub: BrandActivity): View =
        hub.findViewById<RecyclerView>(R.id.film_strip).findViewHolderForAdapterPosition(0)!!.itemView
}
