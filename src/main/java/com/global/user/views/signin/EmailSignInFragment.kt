/*
 * Submitting shows the loader and hands the form's password and email to each
 * EmailSignInViewListener, in the interface's order; the loader stays until hideLoader is called.
 * The why-register link notifies the listeners, then pushes the gate step. setWebLinks rebuilds a
 * row of links, each opening its URL through an ACTION_VIEW intent. The presenter is attached
 * through PresenterBehavior.
 */
package com.global.user.views.signin

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior
import com.global.corecontracts.configuration.WebLink
import com.global.user.R
import com.global.user.presenters.EmailSignInPresenter
import javax.inject.Provider
import org.koin.android.ext.android.inject

/** Signs in with an email and a password. */
class EmailSignInFragment : SignInFormFragment( R.string.sign_in_button ), IEmailSignInView {

    private val presenter: EmailSignInPresenter by inject()
    private val listeners = mutableListOf<EmailSignInViewListener>()

    override val originScreen: String? get() = signInActivity.originScreen

    /**
     * This is non-null only while a gate state is set: a present gate state gives "email_sign_in",
     * and a null one gives null.
     */
    override val currentGateScreen: String? get() = signInGateState?.let { GATE_SCREEN }

    override val signInGateState: String? get() = signInActivity.signInGateState

    init {
        // The Provider delays the lookup of the injected presenter until the behavior asks for it.
        addBehavior( PresenterBehavior<IEmailSignInView>( this, Provider { presenter } ) )
    }

    override fun onViewCreated( view: View, savedInstanceState: android.os.Bundle? ) {
        super.onViewCreated( view, savedInstanceState )
        view.findViewById<View>( R.id.sign_in_why_register ).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                listeners.forEach { it.onWhyToSignInClicked() }
                signInActivity.show( SignInGateFragment() )
            }
        }
    }

    override fun onSubmit() {
        setLoading( true )
        // Iterating over a copy lets a listener remove itself during the call without a
        // ConcurrentModificationException.
        listeners.toList().forEach { it.onSignInClicked( password, email ) }
    }

    override fun addListener( listener: EmailSignInViewListener ) {
        listeners.add( listener )
    }

    override fun removeListener( listener: EmailSignInViewListener ) {
        listeners.remove( listener )
    }

    override fun setWebLinks( links: List<WebLink> ) {
        // Without a view there is nowhere to put the links, so the call does nothing.
        val container = view?.findViewById<LinearLayout>( R.id.sign_in_web_links ) ?: return
        // Old links are removed first, so repeated calls don't pile up rows.
        container.removeAllViews()
        links.forEach { link ->
            container.addView( TextView( context ).apply {
                text = link.title
                setOnClickListener { startActivity( Intent( Intent.ACTION_VIEW, Uri.parse( link.url ) ) ) }
            } )
        }
    }

    override fun hideLoader() = setLoading( false )

    private companion object {
        const val GATE_SCREEN = "email_sign_in"
    }
}
