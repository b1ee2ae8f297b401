package com.global.settings

import android.view.View
import android.widget.TextView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.settings.SettingsActivity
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
@Config(application = StandInApplication::class, qualifiers = "h900dp")
class SettingsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun settingsShowItsRowsAndOpenTheLicences() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settle()
        assertTrue(texts(settings).containsAll(listOf("Account", "Sign out", "Privacy settings", "Catch up settings", "Station settings", "Send feedback")))
        val licences = settings.getString(com.sylerio.guacamole.R.string.library_licences)
        clickText(settings.window.decorView, licences)
        val opened = launchNext()
        assertTrue(opened is OssLicensesMenuActivity)
        assertEquals(licences, opened!!.title)
    }

    private fun clickText(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }
}
