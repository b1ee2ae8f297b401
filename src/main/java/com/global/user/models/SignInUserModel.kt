/*
 * Backs the sign-in model with a stored flag and account from UserPreferences.
 */
package com.global.user.models

import com.global.guacamole.data.signin.UserAccountDetails
import com.global.guacamole.storage.UserPreferences
import io.reactivex.Observable

/** Keeps the signed-in state and account in [UserPreferences]. */
class SignInUserModel( private val userPreferences: UserPreferences ) : ISignInUserModel {

    /**
     * The gate shows whenever the stored flag is false.
     */
    override fun shouldShowSignInGate() = !userPreferences.signInState.get()

    /**
     * Maps the stored boolean to the enum and drops repeated values.
     */
    override val signInStateObservable: Observable<SignInState>
        get() = userPreferences.signInState.observable
            .map { signedIn -> if ( signedIn ) SignInState.SIGNED_IN else SignInState.SIGNED_OUT }
            .distinctUntilChanged()

    override val account: UserAccountDetails
        get() = userPreferences.signedInAccount.get()

    override fun signIn( account: UserAccountDetails ) {
        // The account is written before the flag turns on.
        userPreferences.signedInAccount.put( account )
        userPreferences.signInState.put( true )
    }

    /**
     * Clearing is left entirely to the preferences.
     */
    override fun signOut() = userPreferences.clearForSignOut()
}
