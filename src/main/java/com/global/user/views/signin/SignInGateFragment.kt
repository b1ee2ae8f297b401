/*
 * The presenter is attached through PresenterBehavior. The continue button pushes the email step
 * onto SignInActivity's back stack, so going back returns here. setMessage fills in the message
 * text only while the view exists.
 */
package com.global.user.views.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.core.behavioral.fragment.BehaviorFragment
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior
import com.global.user.R
import com.global.user.presenters.SignInGatePresenter
import javax.inject.Provider
import org.koin.android.ext.android.inject

/** Tells why to sign in before a gated action, then leads on to the email step. */
class SignInGateFragment : BehaviorFragment(), ISignInGateView {

    private val presenter: SignInGatePresenter by inject()

    /**
     * The safe cast gives null when the host is not a SignInActivity, so the presenter still gets
     * a value.
     */
    override val originScreen: String? get() = ( activity as? SignInActivity )?.originScreen

    init {
        addBehavior( PresenterBehavior<ISignInGateView>( this, Provider { presenter } ) )
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View =
        inflater.inflate( R.layout.fragment_sign_in_gate, container, false ).apply {
            // Unlike the one in originScreen, this cast throws if the host is not a
            // SignInActivity.
            findViewById<View>( R.id.sign_in_gate_continue ).setOnClickListener {
                ( activity as SignInActivity ).show( SignInRequireEmailFragment() )
            }
        }

    override fun setMessage( message: String ) {
        view?.findViewById<TextView>( R.id.sign_in_gate_message )?.text = message
    }
}
