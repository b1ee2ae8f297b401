/*
 * Walks email sign-in from the settings Account row. An empty email must show a field error. A
 * wrong password must show a toast and leave the sign-in gate up. The right password must finish
 * the screen with RESULT_SIGNED_IN and drop the gate. Afterwards the same Account row must open
 * the account details screen, which shows the signed-in email.
 */
package com.global.user

import com.global.user.models.ISignInUserModel
import com.global.user.views.UserAccountDetailsActivity
import com.global.user.views.signin.SignInActivity
import com.google.android.material.textfield.TextInputLayout
import com.sylerio.guacamole.AppTestSupport.clickText
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.submit
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.settings.SettingsActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h900dp")
class SignInTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signInByEmailFromSettingsShowsErrorsThenSignsIn() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settle()
        clickText(settings.window.decorView, "Account")
        val signIn = launchNext() as SignInActivity

        // An empty email is reported on the email field's layout error, not in a toast.
        submit(signIn, "")
        assertEquals("Please enter your email address", signIn.findViewById<TextInputLayout>(R.id.sign_in_email_layout).error)
        // The email is sent alone first, the step the form takes before it asks for the password.
        submit(signIn, "listener@example.com")
        submit(signIn, "listener@example.com", "wrong")
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast())
        // The user model is taken from Koin so the gate state can be read independently of the
        // screens.
        val userModel = KoinJavaComponent.get<ISignInUserModel>(ISignInUserModel::class.java)
        assertTrue(userModel.shouldShowSignInGate())

        submit(signIn, "listener@example.com", "password1")
        // A successful sign-in finishes the activity and sets the result code the caller reads.
        assertTrue(signIn.isFinishing)
        assertEquals(SignInActivity.RESULT_SIGNED_IN, org.robolectric.Shadows.shadowOf(signIn).resultCode)
        assertFalse(userModel.shouldShowSignInGate())

        // The settings screen is still open beneath the sign-in screen, so the same row is tapped
        // again and now leads to account details.
        clickText(settings.window.decorView, "Account")
        val details = launchNext() as UserAccountDetailsActivity
        assertTrue(texts(details).any { "listener@example.com" in it })
    }
}
