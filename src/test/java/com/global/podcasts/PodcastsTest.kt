package com.global.podcasts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.global.podcasts.views.episodedetail.PodcastEpisodeActivity
import com.global.podcasts.views.showdetail.ShowDetailActivity
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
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
class PodcastsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anEpisodeOpensItsShowWhoseEpisodePlays() {
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        val context = RuntimeEnvironment.getApplication()
        val episode = Robolectric.buildActivity(PodcastEpisodeActivity::class.java,
            PodcastEpisodeActivity.createIntent(context, "episodes/night-owls-12")).setup().get()
        settle()
        episode.findViewById<View>(R.id.episode_show).performClick()

        val show = launchNext() as ShowDetailActivity
        val list = show.findViewById<RecyclerView>(R.id.show_detail_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        assertTrue(texts(show).containsAll(listOf("Night Owls Book Club", "Books", "The Lighthouse Keeper's Ledger", "Salt and Silver")))

        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.episode_play).performClick()
        settle()
        val played = PlayBundle.unpack(shadowOf(context).nextStartedService.extras)!!
        assertEquals("${StandInApplication.server.url()}media/night-owls-11.wav", played.track.uri.toString())
    }

    @Test
    fun aShowTheServerDoesNotKnowShowsTheErrorRow() {
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        val show = Robolectric.buildActivity(ShowDetailActivity::class.java,
            ShowDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "podcasts/no-such-show")).setup().get()
        settle()
        val list = show.findViewById<RecyclerView>(R.id.show_detail_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        assertTrue(StandInApplication.server.requests().contains("GET /podcasts/no-such-show"))
        assertTrue(texts(show).contains(show.getString(R.string.podcasts_error)))
    }
}
