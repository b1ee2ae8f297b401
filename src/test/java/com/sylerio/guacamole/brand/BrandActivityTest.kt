package com.sylerio.guacamole.brand

import android.content.Intent
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.views.MainActivity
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
class BrandActivityTest {

    @After
    fun tearDown() {
        // The application and its Koin context are rebuilt for each test in this one process, so
        // Koin is stopped after every test to let the next one start it again.
        stopKoin()
    }

    @Test
    fun theMainMenuOpensTheBrandPageWhoseMenuGoesBackToTheStationPicker() {
        // Marks the onboarding pages done before the main screen is built, so the test starts past
        // the first-run flow.
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        shadowOf(main).clickMenuItem(R.id.go_to_brand)
        val brand = launchNext() as BrandActivity
        // The server and its request log are shared by every test of the run, so this shows the
        // hub was fetched at some point, not by this test alone.
        assertTrue(StandInApplication.server.requests().contains("GET /pages/brandhub/23"))
        assertTrue(texts(brand).contains("Listen again"))

        shadowOf(brand).clickMenuItem(R.id.go_to_station_picker)
        // The started intent is only read, not launched: its target class and flags are all that
        // is checked.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(brand.isFinishing)
    }
}
