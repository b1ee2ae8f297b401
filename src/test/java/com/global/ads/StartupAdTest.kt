/*
 * Checks in a Robolectric run that opening the main screen, with onboarding done and a last played
 * station stored, starts the startup ad screen. It also checks that coming back from the
 * background soon after starts nothing. The preferences are set through the main injector before
 * MainActivity is built, so its launch sees them. The @After stops Koin so the next test's
 * application can start its own context.
 */
package com.global.ads

import android.content.Intent
import com.global.ads.startup.views.StartupAdActivity
import com.global.guacamole.brand.Brand
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.views.MainActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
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
class StartupAdTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aStartupAdShowsOnFirstForegroundAndNotAgainWithinTheBackgroundPeriod() {
        val injector = InjectorProvider.getMainInjector()
        injector.preferences.onboardingPagesDone.set(true)
        injector.userPreferences.lastPlayedStation.put(Brand.LBC.name)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        var next: Intent? = null
        // The ad starts some time after setup, so up to ten settle rounds are tried. continue
        // retries while no activity has started, and break keeps the first one found. If none
        // comes, next stays null and the !! below fails the test.
        for (i in 0 until 10) {
            settle()
            next = shadowOf(app).nextStartedActivity ?: continue
            break
        }
        assertEquals(StartupAdActivity::class.java.name, next!!.component!!.className)
        val ad = Robolectric.buildActivity(StartupAdActivity::class.java, next).setup()

        // Both screens go to the background and the ad is destroyed, so the resume below is a
        // return to the foreground that must start no second ad.
        main.pause().stop()
        ad.pause().stop().destroy()
        settle()
        main.start().resume()
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
