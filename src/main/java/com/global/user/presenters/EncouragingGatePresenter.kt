/*
 * When a gate screen attaches, the stored visit count is read once and used twice. It is formatted
 * into the gate message through the string resource, and it is logged with the view's origin
 * screen. Nothing is held between attach and detach.
 */
package com.global.user.presenters

import com.global.core.IResourceProvider
import com.global.core.injection.SchedulersProvider
import com.global.corecontracts.configuration.EndpointConfigInteractor
import com.global.guacamole.mvp.IPresenter
import com.global.user.R
import com.global.user.UserAnalytics
import com.global.user.utils.SignInGateManager
import com.global.user.views.signin.ISignInGateView

/** The soft gate: tells how many visits were made without signing in, and logs each showing. */
class EncouragingGatePresenter( private val signInGateManager: SignInGateManager,
                                private val analytics: UserAnalytics,
                                endpointConfigInteractor: EndpointConfigInteractor,
                                schedulersProvider: SchedulersProvider,
                                private val resourceProvider: IResourceProvider ) : IPresenter<ISignInGateView> {

    override fun onAttach( view: ISignInGateView ) {
        // A single read keeps the number shown and the number logged equal.
        val visits = signInGateManager.getTotalVisits().get()
        view.setMessage( resourceProvider.getString( R.string.sign_in_encouraging_gate_message, visits ) )
        analytics.logSignInGateViewed( view.originScreen, visits )
    }

    override fun onDetach( view: ISignInGateView ) {}
}
