/*
 * Submit shows the loader and calls register. Success only logs completion with the origin screen
 * and leaves the loader on, since SignInActivity finishes when the signed-in state arrives.
 * Failure hides the loader and posts an ErrorMessage, which SignInActivity shows as a toast while
 * it is started.
 */
package com.global.user.views.signin

import com.global.guacamole.data.signin.UserAccountDetails
import com.global.guacamole.messages.ErrorMessage
import com.global.guacamole.messages.IMessageBus
import com.global.user.R
import com.global.user.UserAnalytics
import com.global.user.gigya.error.GigyaCustomError
import com.global.user.presenters.IEmailSignInHandler
import com.global.user.presenters.SignInListener
import org.koin.android.ext.android.inject

/** Registers a new account, which signs it in. */
class CreateAccountFragment : SignInFormFragment( R.string.sign_in_create_account_button ) {

    private val handler: IEmailSignInHandler by inject()
    private val messageBus: IMessageBus by inject()
    private val analytics: UserAnalytics by inject()

    override fun onSubmit() {
        setLoading( true )
        handler.register( email, password, object : SignInListener {
            override fun onSuccess( account: UserAccountDetails ) = analytics.logSignInCompleted( signInActivity.originScreen )

            override fun onSignInFailed( description: GigyaCustomError ) {
                // Hiding the loader lets the form be submitted again.
                setLoading( false )
                messageBus.postMessage( ErrorMessage( description.message ) )
            }
        } )
    }
}
