package com.global.brandhub

import com.global.guacamole.brand.Brand
import com.sylerio.guacamole.AppTestSupport.clickText
import com.sylerio.guacamole.AppTestSupport.itemAt
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.brand.BrandActivity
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

    @Test
    fun eachBrandOnTheStationsTabOpensItsOwnHub() {
        val main = openMain()
        val hubs = listOf("Heart" to "Singalong songs for the weekend", "Capital" to "The week's biggest new songs").map { (brand, article) ->
            clickText(main.findViewById(R.id.main_content), brand)
            val hub = launchNext() as BrandActivity
            assertEquals(brand, hub.title)
            assertTrue(texts(hub).contains(article))
            hub.brand
        }
        assertEquals(listOf(Brand.HEART, Brand.CAPITAL), hubs)

        // Gold, the Music carousel's fifth brand, has no hub in the stand-in.
        itemAt(main.findViewById(R.id.strip_items), 4).performClick()
        assertTrue(texts(launchNext()!!).containsAll(listOf("Something went wrong", "Please try again later.")))
    }
}
