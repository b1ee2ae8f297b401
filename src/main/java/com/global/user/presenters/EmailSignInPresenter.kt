/*
 * Connects an email sign-in view to its sign-in handler. Attaching stores the view, registers one
 * listener built around this presenter, and shows the configured sign-in web links. Detaching
 * unregisters that listener and clears the view. The listener reads this presenter's internal
 * collaborators and attachedView directly, so it can reach the view only between attach and
 * detach.
 */
package com.global.user.presenters

import com.global.corecontracts.configuration.GlobalConfigInteractor
import com.global.guacamole.messages.IMessageBus
import com.global.guacamole.mvp.IPresenter
import com.global.user.UserAnalytics
import com.global.user.utils.SignInGateManager
import com.global.user.views.signin.EmailSignInViewListener
import com.global.user.views.signin.IEmailSignInView

class EmailSignInPresenter( internal val signInWithEmail: IEmailSignInHandler,
                            private val globalConfigInteractor: GlobalConfigInteractor,
                            internal val messageBus: IMessageBus,
                            internal val signInGateManager: SignInGateManager,
                            internal val analytics: UserAnalytics
                          ) : IPresenter<IEmailSignInView> {

    var attachedView: IEmailSignInView? = null
    /**
     * The same listener instance is added and removed, so the removal in onDetach matches the
     * registration made in onAttach.
     */
    private val emailSignInViewListener: EmailSignInViewListener = EmailSignInViewListenerImpl( this )


    override fun onAttach( view: IEmailSignInView ) {
        attachedView = view
        view.addListener( emailSignInViewListener )
        view.setWebLinks( globalConfigInteractor.features.signIn.links )
    }

    override fun onDetach( view: IEmailSignInView ) {
        view.removeListener( emailSignInViewListener )
        attachedView = null
    }

    companion object {
        internal const val ANALYTICS_SCREEN = "sign_in"
    }
}
