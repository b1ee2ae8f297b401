/*
 * Unlike the encouraging gate, this sets no message: on attach it only logs the gate view with the
 * origin screen and the current visit count, and there is nothing to undo on detach.
 */
package com.global.user.presenters

import com.global.guacamole.mvp.IPresenter
import com.global.user.UserAnalytics
import com.global.user.utils.SignInGateManager
import com.global.user.views.signin.ISignInGateView

/** The hard gate: logs each showing with the visits counted so far. */
class SignInGatePresenter( private val signInGateManager: SignInGateManager,
                           private val analytics: UserAnalytics ) : IPresenter<ISignInGateView> {

    override fun onAttach( view: ISignInGateView ) {
        analytics.logSignInGateViewed( view.originScreen, signInGateManager.getTotalVisits().get() )
    }

    override fun onDetach( view: ISignInGateView ) {}
}
