/*
 * Checks that choices made on DebugConfigActivity take effect only at the app's next start. The
 * home tab is toggled on and the second BFF endpoint is picked from a dialog, after which the
 * endpoint interactor gives the staging URL. Destroying the screen then kills the process and
 * starts SplashActivity, and the main screen started next shows Home in its bottom navigation.
 */
package com.global.configuration

import android.app.AlertDialog
import android.os.Process
import android.view.View
import com.global.configuration.ui.DebugConfigActivity
import com.global.corecontracts.configuration.EndpointConfigInteractor
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.main.views.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class DebugConfigTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun settingsChosenOnTheDebugScreenShapeTheAppsNextStart() {
        val app = RuntimeEnvironment.getApplication()
        val main = openMain()
        // Home is absent at first, so finding it at the end shows the toggle took effect only
        // after the restart.
        assertFalse("Home" in texts(main.findViewById<View>(R.id.bottom_navigation)))
        shadowOf(main).clickMenuItem(R.id.debug_config)
        // The activity started by the menu item is built from the intent that started it.
        val controller = Robolectric.buildActivity(DebugConfigActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val debug = controller.get()
        debug.findViewById<View>(R.id.home_toggle_button).performClick()
        debug.findViewById<View>(R.id.bff_endpoint_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // Where the next start reads its BFF.
        assertEquals(BuildConfig.STAGING_URL, KoinJavaComponent.get<EndpointConfigInteractor>(EndpointConfigInteractor::class.java).bffUrl)

        // Leaving the screen starts the app again in a new process, as the graphs keep the BFF they were built with.
        controller.pause().stop().destroy()
        // ShadowProcess records the kill instead of ending the JVM running the test.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertTrue(launchNext() is SplashActivity)
        // The second launchNext gives the screen started after the splash.
        assertTrue("Home" in texts(launchNext()!!.findViewById<View>(R.id.bottom_navigation)))
    }
}
