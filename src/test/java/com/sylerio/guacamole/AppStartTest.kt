package com.sylerio.guacamole

import android.view.View
import com.global.navigation.MainSection
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.main.views.MainActivity
import com.sylerio.guacamole.main.views.SplashActivity
import com.sylerio.guacamole.onboarding.views.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AppStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstRunShowsOnboardingThenTheMainScreenWithItsSections() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(launchNext() is MainActivity)
        val onboarding = launchNext() as OnboardingActivity
        onboarding.findViewById<View>(R.id.skip).performClick()

        val main = launchNext() as MainActivity
        assertEquals(MainSection.BRANDHUB, main.currentSection)
        assertTrue(texts(main).containsAll(listOf("Stations", "Catch Up", "Playlists", "Podcasts", "My Library", "Radio X")))
        main.recreate()
        assertNull(launchNext())
    }
}
