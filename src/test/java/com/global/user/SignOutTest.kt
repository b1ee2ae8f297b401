/*
 * Signs in straight through the email sign-in handler from Koin, skipping the screens, then opens
 * settings and taps sign out. The sign-out button must be enabled while signed in. After the tap,
 * the sign-in gate must show again and the button must be disabled.
 */
package com.global.user

import android.widget.Button
import com.global.guacamole.data.signin.UserAccountDetails
import com.global.user.gigya.error.GigyaCustomError
import com.global.user.models.ISignInUserModel
import com.global.user.presenters.IEmailSignInHandler
import com.global.user.presenters.SignInListener
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class SignOutTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signOutInSettingsClearsTheSignedInState() {
        val userModel = get<ISignInUserModel>(ISignInUserModel::class.java)
        // The listener ignores both outcomes; the check below runs with no settle in between, so
        // it relies on the sign-in state having changed by the time signIn returns.
        get<IEmailSignInHandler>(IEmailSignInHandler::class.java).signIn("listener@example.com", "password1", object : SignInListener {
            override fun onSuccess(account: UserAccountDetails) {}
            override fun onSignInFailed(description: GigyaCustomError) {}
        })
        assertFalse(userModel.shouldShowSignInGate())

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settle()
        val signOut = settings.findViewById<Button>(R.id.settings_sign_out_button)
        // The button's enabled state follows the signed-in state, as the two checks around
        // sign-out show.
        assertTrue(signOut.isEnabled)
        signOut.performClick()
        settle()

        assertTrue(userModel.shouldShowSignInGate())
        assertFalse(signOut.isEnabled)
    }
}
