/*
 * Opens the main screen, clicks a brand's name in the main content and checks that the next
 * started activity is a BrandActivity for that brand, showing the brand's title and a text from
 * its hub page. launchNext's result is cast, so any other activity fails the test with a
 * ClassCastException.
 */
package com.global.brandhub

import com.global.guacamole.brand.Brand
import com.sylerio.guacamole.AppTestSupport.clickText
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.brand.BrandActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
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
    fun aBrandOnTheStationsTabOpensItsOwnHub() {
        val main = openMain()
        clickText(main.findViewById(R.id.main_content), "Heart")
        val hub = launchNext() as BrandActivity
        assertEquals("Heart", hub.title)
        assertEquals(Brand.HEART, hub.brand)
        assertTrue(texts(hub).contains("Singalong songs for the weekend"))
    }
}
