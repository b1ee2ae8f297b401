package com.global.brandhub

import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.views.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class BrandHubTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun brandHubShowsItsItems() {
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertTrue(texts(main).containsAll(listOf("Music", "Capital", "Heart", "Talk", "LBC")))
    }
}
