/*
 * Checks that skipping on the live playbar is gated behind sign-in. A signed-out tap on skip opens
 * the sign-in screen and starts no service. After signing in, the sign-in result is handed back to
 * the main screen, and the app must then start a service on a MyRadio stream and show the MyRadio
 * compliance dialog.
 */
package com.global.user

import android.view.View
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamType
import com.global.user.views.signin.SignInActivity
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.submit
import com.sylerio.guacamole.AppTestSupport.startedServices
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.sylerio.guacamole.R as AppR

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h900dp")
class PlaybarSkipGateTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theLivePlaybarSkipsToMyRadioOnceSignedIn() {
        val main = openMain()
        main.findViewById<View>(AppR.id.playback_layout).performClick()
        settle()
        // Drains the services started by the play tap, so the emptiness check below sees only what
        // skip started.
        startedServices()

        main.findViewById<View>(AppR.id.skip).performClick()
        val signIn = launchNext() as SignInActivity
        // Before sign-in, skip must start no service at all.
        assertTrue(startedServices().isEmpty())
        signIn.findViewById<View>(R.id.sign_in_gate_continue).performClick()
        settle()
        // The email is sent alone first and then again with the password, the same two steps the
        // sign-in test takes.
        submit(signIn, "listener@example.com")
        submit(signIn, "listener@example.com", "password1")
        // Robolectric does not deliver activity results by itself, so the sign-in screen's result
        // code is handed to the main screen here, with no result data.
        shadowOf(main).receiveResult(signIn.intent, shadowOf(signIn).resultCode, null)
        settle()

        assertTrue("skipping plays MyRadio", startedServices().isNotEmpty())
        // The stream type is read from the stream observable in Koin, not from the started intent.
        assertEquals(StreamType.MYRADIO, KoinJavaComponent.get(IStreamObservable::class.java).streamStatus.streamIdentifier.streamType)
        assertNotNull("its terms are asked for on first use", main.supportFragmentManager.findFragmentByTag("MyRadioComplianceDialog"))
    }
}
