/*
 * Subclasses pass the button text and whether the password shows, and implement onSubmit, which
 * the button calls. The email and password getters read the current field text on each access and
 * need the view to exist. signInActivity assumes the host is a SignInActivity. withEmail stores
 * the email that onCreateView later puts in the field.
 */
package com.global.user.views.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StringRes
import com.global.core.behavioral.fragment.BehaviorFragment
import com.global.core.view.InputLayoutText
import com.global.user.R
import com.google.android.material.textfield.TextInputLayout

/** A sign-in step on the shared form: an email field (filled from the "email" argument), a password field and a button. */
abstract class SignInFormFragment( @StringRes private val buttonText: Int,
                                   private val withPassword: Boolean = true ) : BehaviorFragment() {

    /**
     * The !! throws when this is called outside the view's lifetime, so read it only from view
     * callbacks such as onSubmit.
     */
    protected val email get() = InputLayoutText( view!!.findViewById( R.id.sign_in_email_layout ) )()

    protected val password get() = InputLayoutText( view!!.findViewById( R.id.sign_in_password_layout ) )()

    protected val signInActivity get() = activity as SignInActivity

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View =
        inflater.inflate( R.layout.fragment_sign_in_form, container, false ).apply {
            // With no argument, setText gets null, which leaves the field empty.
            findViewById<TextInputLayout>( R.id.sign_in_email_layout ).editText?.setText( arguments?.getString( EMAIL_KEY ) )
            findViewById<View>( R.id.sign_in_password_layout ).visibility = if ( withPassword ) View.VISIBLE else View.GONE
            findViewById<Button>( R.id.sign_in_button ).apply {
                setText( buttonText )
                setOnClickListener { onSubmit() }
            }
        }

    protected abstract fun onSubmit()

    protected fun setLoading( loading: Boolean ) {
        view?.findViewById<View>( R.id.sign_in_loader )?.visibility = if ( loading ) View.VISIBLE else View.GONE
    }

    companion object {
        private const val EMAIL_KEY = "email"

        /**
         * Replaces any earlier arguments and returns the same fragment, so it chains onto a
         * constructor call.
         */
        fun <T : SignInFormFragment> T.withEmail( email: String ) = apply { arguments = Bundle().apply { putString( EMAIL_KEY, email ) } }
    }
}
