/*
 * Turns email sign-in view events into sign-in requests and analytics. A sign-in click passes the
 * credentials to the presenter's handler with a callback. On success it logs completion, adding
 * the gate visit count and gate screen when the view carries a gate state. On failure it hides the
 * loader and posts the error text on the message bus.
 */
package com.global.user.presenters

import com.global.guacamole.data.signin.UserAccountDetails
import com.global.guacamole.messages.ErrorMessage
import com.global.user.gigya.error.GigyaCustomError
import com.global.user.views.signin.EmailSignInViewListener

internal class EmailSignInViewListenerImpl(private val presenter: EmailSignInPresenter ) : EmailSignInViewListener  {

    override fun onSignInClicked( password: String, email: String ) {
        // The view supplies the password before the email, while the handler takes the email
        // first.
        presenter.signInWithEmail.signIn( email, password, object : SignInListener {
            override fun onSuccess( account: UserAccountDetails ) {
                val originScreen = presenter.attachedView?.originScreen
                if ( !isLaunchGate() ) {
                    presenter.analytics.logSignInCompleted( originScreen )
                }
                else {
                    presenter.analytics.logSignInCompleted( originScreen,
                                                       presenter.signInGateManager.getTotalVisits().get(),
                                                       presenter.attachedView?.currentGateScreen )
                }
            }

            override fun onSignInFailed( description: GigyaCustomError ) {
                // If the view has already detached, apply is skipped, so the loader is not hidden
                // and the error is not posted.
                presenter.attachedView?.apply {
                    hideLoader()
                    presenter.messageBus.postMessage( ErrorMessage( description.message ) )
                }
            }
        } )
    }

    override fun onWhyToSignInClicked() {
        presenter.analytics.logWhyToRegisterSelected( presenter.attachedView?.originScreen, EmailSignInPresenter.Companion.ANALYTICS_SCREEN )
    }

    // A sign-in gate state on the view means the sign in was opened by the launch gate
    internal fun isLaunchGate() = presenter.attachedView?.signInGateState != null

}
