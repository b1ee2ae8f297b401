/*
 * Tests the page fragment behind the main screen's Podcasts tab. The tests cover the page's
 * sections coming from StandInApplication.server, an item click starting the show screen with its
 * href, and See all opening a list fetched from the server. They also cover the search field
 * querying the server with back leaving the page as it was, pull-to-refresh fetching the page
 * again, and a failing brand hub page showing the error texts. openPodcasts at the end opens the
 * main screen and its Podcasts tab for every test.
 */
package com.global.layout.views.page

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.global.core.view.ViewPagerActivity
import com.global.layout.R
import com.global.navigation.MainSection
import com.global.navigation.links.SectionLink
import com.global.podcasts.views.showdetail.ShowDetailActivity
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.clickText
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.main.views.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.sylerio.guacamole.R as AppR

// One class per test: each starts the app afresh.

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class SectionPageTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSectionShowsItsPageFromTheServer() {
        val main = openPodcasts()
        assertTrue(texts(main).containsAll(listOf("Popular podcasts", "See all", "Night Owls Book Club", "New episodes", "Late Winners")))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PageLinkTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aClickedItemOpensItsScreenAndSeeAllOpensTheList() {
        val main = openPodcasts()
        clickText(main.window.decorView, "Pitch Side Chat")
        settle()
        // The intent is read from the application shadow because only it is checked, not a built
        // activity.
        val show = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ShowDetailActivity::class.java.name, show.component!!.className)
        // The clicked item's href reaches the show screen as the string extra named href.
        assertEquals("podcasts/pitch-side", show.getStringExtra("href"))

        clickText(main.window.decorView, "See all")
        val list = launchNext() as ViewPagerActivity
        assertTrue(texts(list).containsAll(listOf("Night Owls Book Club", "Pitch Side Chat")))
        // The exact request line shows the list came from the server's list endpoint.
        assertTrue("GET /lists/podcasts/popular" in StandInApplication.server.requests())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PageSearchTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSearchFieldShowsThePodcastsFoundOrThatNoneWas() {
        val main = openPodcasts()
        val menu = main.findViewById<Toolbar>(AppR.id.toolbar).menu
        // The search item is the first toolbar menu item whose action view is a SearchView.
        val search = (0 until menu.size()).map(menu::getItem).first { it.actionView is SearchView }
        search.expandActionView()
        (search.actionView as SearchView).setQuery("night", true)
        settle()
        // The typed text goes to the server unchanged as the query parameter.
        assertTrue("GET /podcasts/search?query=night" in StandInApplication.server.requests())
        assertEquals(listOf("Night Owls Book Club", "Iris Calloway"), texts(main.findViewById<View>(R.id.search_results)))

        (search.actionView as SearchView).setQuery("zzqx-no-such-show", true)
        settle()
        // A query that matches nothing leaves only the no-results text in the results view.
        assertEquals(listOf("No podcasts found"), texts(main.findViewById<View>(R.id.search_results)))

        // Back closes the search field, then the results, and stays on the page.
        main.onBackPressed()
        main.onBackPressed()
        settle()
        assertEquals(emptyList<String>(), texts(main.findViewById<View>(R.id.search_results)))
        assertTrue(texts(main).contains("Popular podcasts"))
        // The activity is not finishing, so neither back press reached the activity's own finish.
        assertFalse(main.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PageErrorTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aFailingPageShowsTheErrorAndPullingToRefreshReloads() {
        val main = openPodcasts()
        // Counted beforehand, so the refresh has to add exactly one more page request.
        val before = StandInApplication.server.requests().count { it == "GET /pages/podcasts" }
        // The refresh listener is read by reflection from the private mListener field and called
        // directly, as SwipeRefreshLayout offers no getter for it.
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        assertEquals(before + 1, StandInApplication.server.requests().count { it == "GET /pages/podcasts" })
        // The refresh indicator is off again once the reload has settled.
        assertEquals(false, refresh.isRefreshing)

        // The stand-in answers 500 for brand 99's hub page.
        val failing = PageFragment.createBrandHubSection(SectionLink(MainSection.BRANDHUB), extraArguments = bundleOf("brand" to 99))
        // commitNow replaces the content at once, so settle only waits for the failing load.
        main.supportFragmentManager.beginTransaction().replace(AppR.id.main_content, failing).commitNow()
        settle()
        assertTrue(texts(main).containsAll(listOf("Something went wrong", "Please try again later.")))
    }
}

/**
 * Opens the main screen, taps Podcasts in the bottom navigation and settles, so the page has
 * loaded before a test reads it.
 */
private fun openPodcasts(): MainActivity {
    val main = openMain()
    clickText(main.findViewById(AppR.id.bottom_navigation), "Podcasts")
    settle()
    return main
}
