package com.global.podcasts

import android.view.View
import com.global.podcasts.views.showdetail.ShowDetailActivity
import com.sylerio.guacamole.AppTestSupport.openEpisode
import com.sylerio.guacamole.AppTestSupport.itemAt
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.playedUris
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PodcastsTest {

    @After
    fun tearDown() {
        // Koin keeps one global context in the process; stopping it after each test lets the next
        // test's application set up its own.
        stopKoin()
    }

    @Test
    fun anEpisodeOfAShowWithAdsPlaysDecoratedAndOpensItsShowWhoseEpisodePlays() {
        val episode = openEpisode()
        episode.findViewById<View>(R.id.episode_play).performClick()
        settle()
        // The trailing "?" in the prefix and the logged_in= check require the episode's media URL
        // to come back with query parameters added, not as the bare file URL.
        assertTrue(playedUris().last().let { it.startsWith("${StandInApplication.server.url()}media/pitch-side-40.wav?") && "logged_in=" in it })
        episode.findViewById<View>(R.id.episode_show).performClick()

        // launchNext builds the activity the episode screen asked to start, so the show screen
        // exists only from here on.
        val show = launchNext() as ShowDetailActivity
        // itemAt lays the list out on a tall screen first, so the row at adapter position 3 has a
        // view holder to return.
        val row = itemAt(show.findViewById(R.id.show_detail_list), 3)
        assertTrue(texts(show).containsAll(listOf("Pitch Side Chat", "Sport", "Late Winners", "The Long Throw")))
        row.findViewById<View>(R.id.episode_play).performClick()
        settle()
        assertTrue(playedUris().last().let { it.startsWith("${StandInApplication.server.url()}media/pitch-side-39.wav?") && "logged_in=" in it })
    }

    @Test
    fun aShowTheServerDoesNotKnowShowsTheErrorRow() {
        // The show screen is built directly rather than through the splash screen, so the
        // onboarding flag is set by hand first.
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        val show = Robolectric.buildActivity(ShowDetailActivity::class.java,
            ShowDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "podcasts/no-such-show")).setup().get()
        settle()
        // The server's request log shows that the unknown id went out as the request path.
        assertTrue(StandInApplication.server.requests().contains("GET /podcasts/no-such-show"))
        assertTrue(texts(itemAt(show.findViewById(R.id.show_detail_list), 0)).contains(show.getString(R.string.podcasts_error)))
    }
}
