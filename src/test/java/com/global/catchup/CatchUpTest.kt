package com.global.catchup

import android.view.View
import android.widget.Button
import com.global.catchup.views.schedule.CatchUpScheduleActivity
import com.global.catchup.views.settings.CatchUpSettingsActivity
import com.global.catchup.views.shows.CatchUpShowActivity
import com.global.catchup.views.shows.CatchUpShowsActivity
import com.global.guacamole.brand.Brand
import com.global.navigation.MainSection
import com.global.playbar.expanded.ExpandedPlaybarActivity
import com.sylerio.audioservice.client.MediaSessionConnection
import com.sylerio.audioservice.service.AudioService
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.views.MainActivity
import com.sylerio.guacamole.AppTestSupport.itemAt
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.playedUris
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.startedServices
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.R
import com.sylerio.guacamole.brand.BrandActivity
import com.sylerio.guacamole.StandInApplication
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class CatchUpTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theCatchUpTabLeadsToAShowWhoseEpisodePlaysAndSubscribingShowsInTheSettings() {
        val main = openCatchUpTab()
        val shows = launchNext() as CatchUpShowsActivity
        assertTrue(texts(shows).containsAll(listOf("Radio X", "Mornings with Dara Finch", "The Afternoon Drift")))

        itemAt(shows.findViewById(R.id.catch_up_list), 0).performClick()
        val show = launchNext() as CatchUpShowActivity
        assertTrue(texts(show).containsAll(listOf("Yesterday's show", "The show before")))

        itemAt(show.findViewById(R.id.catch_up_list), 0).performClick()
        settle()
        assertEquals("${StandInApplication.server.url()}media/catchup-rx-dara-finch-d1.wav", playedUris().last())

        // The episode is seekable: the expanded playbar's seek forward reaches the audio service.
        main.findViewById<View>(R.id.playbar).performClick()
        val expanded = launchNext() as ExpandedPlaybarActivity
        get<MediaSessionConnection>(MediaSessionConnection::class.java).publishProgress(60_000, 1_800_000)
        settle()
        val seekForward = expanded.findViewById<View>(R.id.expanded_playbar_seek_forward)
        assertTrue(seekForward.isShown)
        seekForward.performClick()
        settle()
        val seek = startedServices().last { it.action == AudioService.ACTION_SEEK }
        assertEquals(90_000L, seek.getLongExtra(AudioService.EXTRA_POSITION, -1))

        val subscribe = show.findViewById<Button>(R.id.catch_up_subscribe)
        assertEquals("Subscribe", subscribe.text)
        subscribe.performClick()
        settle()
        assertEquals("Unsubscribe", subscribe.text)
        val settings = Robolectric.buildActivity(CatchUpSettingsActivity::class.java).setup().get()
        settle()
        assertTrue(texts(settings).contains("Mornings with Dara Finch"))
    }

    @Test
    fun theCatchUpTabFollowsTheChosenStation() {
        InjectorProvider.getMainInjector().userPreferences.lastPlayedStation.put(Brand.CAPITAL.name)
        openCatchUpTab()
        val shows = launchNext() as CatchUpShowsActivity
        assertTrue(texts(shows).containsAll(listOf("Capital", shows.getString(R.string.catch_up_no_shows))))
    }

    @Test
    fun theOnAirBannerOfAStationOpensItsScheduleWhosePastShowPlays() {
        val hub = Robolectric.buildActivity(BrandActivity::class.java,
            BrandActivity.createIntent(RuntimeEnvironment.getApplication(), Brand.RADIOX)).setup().get()
        settle()
        val banner = ArrayList<View>().also { hub.window.decorView.findViewsWithText(it, "On air now", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        banner.single().performClick()
        val schedule = launchNext() as CatchUpScheduleActivity
        assertEquals("Radio X", schedule.title)
        itemAt(schedule.findViewById(R.id.catch_up_list), 0).performClick()
        settle()
        assertEquals("${StandInApplication.server.url()}media/catchup-rx-early-shift-d0.wav", playedUris().last())
    }

    /** The main screen on its Catch Up tab, with the tab's banner clicked. */
    private fun openCatchUpTab(): MainActivity {
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showSection(MainSection.CATCH_UP)
        settle()
        itemAt(main.findViewById(com.global.layout.R.id.film_strip), 0).performClick()
        return main
    }
}
