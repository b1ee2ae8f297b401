package com.global.configuration

import android.app.AlertDialog
import android.os.Process
import android.view.View
import com.global.configuration.ui.AdsConfigurationHelper
import com.global.configuration.ui.AlexaConfigurationHelper
import com.global.configuration.ui.DebugConfigActivity
import com.global.corecontracts.configuration.EndpointConfigInteractor
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.main.views.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun togglesChangeTheirValuesAndTheEndpointChoiceRestartsTheApp() {
        val controller = Robolectric.buildActivity(DebugConfigActivity::class.java).setup()
        val debug = controller.get()
        settle()
        val ads = AdsConfigurationHelper.isAdsEnabled()
        val alexa = AlexaConfigurationHelper.isEnabled
        debug.findViewById<View>(R.id.ads_toggle_button).performClick()
        debug.findViewById<View>(R.id.alexa_toggle_button).performClick()
        assertEquals(!ads, AdsConfigurationHelper.isAdsEnabled())
        assertEquals(!alexa, AlexaConfigurationHelper.isEnabled)

        val endpoint = KoinJavaComponent.get<EndpointConfigInteractor>(EndpointConfigInteractor::class.java)
        debug.findViewById<View>(R.id.bff_endpoint_button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        assertEquals(BuildConfig.STAGING_URL, endpoint.bffUrl)

        controller.pause().stop().destroy()
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)

        // The graphs keep the BFF they were built with, so the app starts again in a new process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
