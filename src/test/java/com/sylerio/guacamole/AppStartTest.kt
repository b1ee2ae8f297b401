/*
 * Checks app start. The first test covers a first run: the splash screen opens the main screen,
 * then the onboarding over it. Skipping onboarding must bring the same main screen back, request
 * its brand hub page only once, show the sections, start nothing when recreated, and finish on
 * back. The second test sends the main screen to the background and back three times, then taps
 * the Podcasts tab, and expects exactly one navigation event in the analytics log.
 */
package com.sylerio.guacamole

import android.view.View
import com.global.navigation.MainSection
import com.sylerio.guacamole.AppTestSupport.clickText
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.views.MainActivity
import com.sylerio.guacamole.main.views.SplashActivity
import com.sylerio.guacamole.onboarding.views.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AppStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstRunShowsOnboardingThenTheMainScreenWithItsSections() {
        // Counts the brand hub page requests in the server log; the difference from the count
        // before start shows how many the main screen made.
        fun pageRequests() = StandInApplication.server.requests().count { it == "GET /pages/brandhub/0" }
        val before = pageRequests()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // On a first run the splash starts the main screen, and the main screen starts onboarding.
        val first = launchNext() as MainActivity
        val onboarding = launchNext() as OnboardingActivity
        onboarding.findViewById<View>(R.id.skip).performClick()

        // The main screen under the onboarding is brought back, not made anew.
        val main = launchNext() as MainActivity
        // launchNext brings back an open single-task activity instead of building a new one, so
        // the same instance must return.
        assertSame(first, main)
        // Exactly one request: showing the main screen again must not load the page a second time.
        assertEquals(before + 1, pageRequests())
        assertEquals(MainSection.BRANDHUB, main.currentSection)
        assertTrue(texts(main).containsAll(listOf("Stations", "Catch Up", "Playlists", "Podcasts", "My Library", "Radio X")))
        main.recreate()
        // A recreated main screen must start no activity, so launchNext finds nothing after its
        // retries and returns null.
        assertNull(launchNext())
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun afterReturnsToTheAppOneTabClickNavigatesOnce() {
        // With onboarding done, the splash starts the main screen directly.
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle()
        // The host's part: the main screen the launcher asks for, left and returned to three times.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        // Each cycle pauses, stops, restarts and resumes the same activity.
        repeat(3) { main.pause().stop().restart().resume() }
        settle()

        clickText(main.get().findViewById(R.id.bottom_navigation), "Podcasts")
        settle()
        assertEquals(MainSection.PODCASTS, main.get().currentSection)
        // Navigation events are read from the analytics client's log lines; the list is shown in
        // the failure message, so a duplicate is visible.
        val navigations = ShadowLog.getLogsForTag("RudderClient").map { it.msg }.filter { it.startsWith("track navigated_to ") }
        assertEquals(navigations.toString(), 1, navigations.size)
    }
}
