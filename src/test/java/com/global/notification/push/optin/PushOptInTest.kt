/*
 * Walks from the main screen's menu through the brand hub and the opt-in screen to the list of
 * push topics. Each step takes the activity that the previous step started.
 */
package com.global.notification.push.optin

import android.view.ViewGroup
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.clickText
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PushOptInTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The main menu opens the brand's hub, whose push opt-in item opens the opt-in screens. */
    @Test
    fun theBrandHubsOptInItemOpensTheOptInScreensWhichListThePushTopics() {
        // Robolectric's shadow clicks the menu item as if it were picked, and launchNext then
        // reads the hub from the started activities.
        shadowOf(openMain()).clickMenuItem(R.id.go_to_brand)
        val hub = launchNext()!!
        clickText(hub.findViewById(R.id.film_strip), "Notifications")
        val optIn = launchNext() as PushOptInMainActivity

        // Its one button, Choose stations, opens the list of push topics.
        optIn.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        val topics = launchNext() as PushOptInBrandSelectorActivity
        // containsAll checks that the three topic names are among the screen's texts, in any order
        // and alongside other texts.
        assertTrue(texts(topics).containsAll(listOf("Radio X news", "Capital news", "LBC breaking news")))
    }
}
