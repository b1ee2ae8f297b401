package com.global.user

import android.view.View
import com.global.myradio.views.MyRadioComplianceDialog
import com.global.myradio.views.MyRadioFragment
import com.global.user.views.signin.SignInActivity
import com.google.android.material.textfield.TextInputLayout
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.views.MainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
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
    fun theMyRadioPlaybarSkipsOnceSignedIn() {
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val myRadio = MyRadioFragment()
        main.supportFragmentManager.beginTransaction().replace(AppR.id.main_content, myRadio).commitNow()
        settle()
        myRadio.requireView().findViewById<View>(AppR.id.myradio_play).performClick()
        settle()
        (main.supportFragmentManager.findFragmentByTag("MyRadioComplianceDialog") as MyRadioComplianceDialog)
            .requireView().findViewById<View>(AppR.id.myradio_compliance_accept).performClick()
        settle()
        myRadio.requireView().findViewById<View>(AppR.id.myradio_play).performClick()
        settle()
        val app = shadowOf(main.application)
        while (app.nextStartedService != null) Unit

        main.supportFragmentManager.findFragmentByTag("main_playbar")!!.requireView().findViewById<View>(AppR.id.skip).performClick()
        val signIn = launchNext() as SignInActivity
        assertNull(app.nextStartedService)
        signIn.findViewById<View>(R.id.sign_in_gate_continue).performClick()
        settle()
        submit(signIn, "listener@example.com")
        submit(signIn, "listener@example.com", "password1")
        shadowOf(main).receiveResult(signIn.intent, shadowOf(signIn).resultCode, null)
        settle()

        assertNotNull("skipping restarts the stream", app.nextStartedService)
    }

    private fun submit(activity: SignInActivity, email: String, password: String? = null) {
        activity.findViewById<TextInputLayout>(R.id.sign_in_email_layout).editText!!.setText(email)
        password?.let { activity.findViewById<TextInputLayout>(R.id.sign_in_password_layout).editText!!.setText(it) }
        activity.findViewById<View>(R.id.sign_in_button).performClick()
        settle()
    }
}
