/*
 * Email sign-in and registration through the Gigya SDK. Both paths share one check-then-request
 * helper: a blank email or empty password fails at once without a request. Otherwise the SDK call
 * gets a callback that on success stores the account in the user model before telling the
 * listener, and on error maps known codes to app strings. Emails are trimmed before use; passwords
 * pass unchanged.
 */
package com.global.user.gigya

import com.gigya.android.sdk.Gigya
import com.global.core.IResourceProvider
import com.global.guacamole.data.signin.UserAccountDetails
import com.global.user.R
import com.global.user.gigya.error.GigyaCustomError
import com.global.user.models.ISignInUserModel
import com.global.user.presenters.IEmailSignInHandler
import com.global.user.presenters.SignInListener

class GigyaEmailSignInHandler( private val gigya: Gigya,
                               private val userModel: ISignInUserModel,
                               private val resources: IResourceProvider ) : IEmailSignInHandler {

    override fun signIn( email: String, password: String, listener: SignInListener ) =
        call( email, password, listener ) { callback -> gigya.login( email.trim(), password, callback ) }

    override fun register( email: String, password: String, listener: SignInListener ) =
        call( email, password, listener ) { callback -> gigya.register( email.trim(), password, callback ) }

    /**
     * An available login id means nobody has registered it, hence the negation.
     */
    override fun isRegistered( email: String ) = !gigya.isAvailableLoginId( email.trim() )

    private fun call( email: String, password: String, listener: SignInListener, request: ( Gigya.Callback ) -> Unit ) {
        when {
            // Blank covers empty and whitespace-only input such as "  "; local failures use code
            // 0.
            email.isBlank() -> listener.onSignInFailed( error( 0, R.string.sign_in_error_email_empty ) )
            password.isEmpty() -> listener.onSignInFailed( error( 0, R.string.sign_in_error_password_empty ) )
            else -> request( object : Gigya.Callback {
                override fun onSuccess( uid: String ) {
                    // The trimmed email is stored, matching what was sent to the service.
                    val account = UserAccountDetails( gigyaId = uid, email = email.trim() )
                    // The model is updated before the listener runs, so listener code sees the
                    // user signed in.
                    userModel.signIn( account )
                    listener.onSuccess( account )
                }

                override fun onError( errorCode: Int, errorDetails: String ) {
                    // Codes without a mapping keep the service's own details text as the message.
                    listener.onSignInFailed( when ( errorCode ) {
                        Gigya.INVALID_LOGIN_ID -> error( errorCode, R.string.sign_in_error_invalid_credentials )
                        Gigya.LOGIN_ID_EXISTS -> error( errorCode, R.string.sign_in_error_account_exists )
                        else -> GigyaCustomError( errorCode, errorDetails )
                    } )
                }
            } )
        }
    }

    private fun error( code: Int, message: Int ) = GigyaCustomError( code, resources.getString( message ) )
}
