package com.global.user.views.signin

import com.global.user.R
import com.global.user.presenters.IEmailSignInHandler
import com.global.user.views.signin.SignInFormFragment.Companion.withEmail
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject

/** Asks for the email first: a known one goes on to sign in, a new one to create an account. */
class SignInRequireEmailFragment : SignInFormFragment( R.string.sign_in_continue_button, withPassword = false ) {

    private val handler: IEmailSignInHandler by inject()

    override fun onSubmit() {
        val email = email.trim()
        val emailLayout = view!!.findViewById<TextInputLayout>( R.id.sign_in_email_layout )
        if ( email.isEmpty() ) {
            emailLayout.error = getString( R.string.sign_in_error_email_empty )
            return
        }
        emailLayout.error = null
        signInActivity.show( ( if ( handler.isRegistered( email ) ) EmailSignInFragment() else CreateAccountFragment() ).withEmail( email ) )
    }
}
