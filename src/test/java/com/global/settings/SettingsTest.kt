/*
 * Opens the settings screen and taps each row in turn, checking the intent the app starts for it.
 * The rows lead to sign-in, user consent, catch-up settings, brand settings carrying a Brand
 * extra, and a mailto feedback email whose text begins with the app version. The private open
 * helper taps a row by its visible text, settles, and takes the next started intent from the
 * application's shadow. Those intents are only read, never launched, so the settings screen stays
 * in front for every tap. Only the licences row is actually launched, so its title can be read.
 */
package com.global.settings

import android.app.Activity
import android.content.Intent
import com.global.catchup.views.settings.CatchUpSettingsActivity
import com.global.guacamole.brand.Brand
import com.global.user.views.signin.SignInActivity
import com.global.userconsent.ui.UserConsentActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.sylerio.guacamole.AppTestSupport.clickText
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.settings.BrandSettingsActivity
import com.sylerio.guacamole.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h900dp")
class SettingsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachSettingsRowOpensItsScreen() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settle()
        // Every row must be shown before any is tapped, because clickText fails when no view
        // carries the text.
        assertTrue(texts(settings).containsAll(listOf("Account", "Sign out", "Privacy settings", "Catch up settings", "Station settings", "Send feedback")))

        // open pops the intent without building its activity, so no sign-in screen is created and
        // settings takes the next tap.
        assertEquals(SignInActivity::class.java.name, open(settings, "Account").component!!.className)
        assertEquals(UserConsentActivity::class.java.name, open(settings, "Privacy settings").component!!.className)
        assertEquals(CatchUpSettingsActivity::class.java.name, open(settings, "Catch up settings").component!!.className)
        val station = open(settings, "Station settings")
        assertEquals(BrandSettingsActivity::class.java.name, station.component!!.className)
        // The brand extra must be a Serializable Brand, read back with getSerializableExtra.
        assertTrue(station.getSerializableExtra("brand") is Brand)
        val feedback = open(settings, "Send feedback")
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("mailto", feedback.data!!.scheme)
        // The email body must begin with the version line followed by a newline.
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("App version: 47.2.0\n"))

        // The licences row text comes from a string resource, and the same string is then expected
        // as the opened screen's title.
        val licences = settings.getString(com.sylerio.guacamole.R.string.library_licences)
        clickText(settings.window.decorView, licences)
        // Unlike the rows above, this intent is launched, so the licences activity is built and
        // its title can be checked.
        val opened = launchNext()
        assertTrue(opened is OssLicensesMenuActivity)
        assertEquals(licences, opened!!.title)
    }

    /** Taps the row titled [text] and gives the intent the app started for it. */
    private fun open(settings: Activity, text: String): Intent {
        // clickText walks up from the matching text view to the nearest parent with a click
        // listener.
        clickText(settings.window.decorView, text)
        settle()
        // nextStartedActivity removes the intent from the shadow's queue; the !! fails the test
        // when the tap started nothing.
        return shadowOf(settings.application).nextStartedActivity!!
    }
}
