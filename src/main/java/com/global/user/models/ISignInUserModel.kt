package com.global.user.models

import com.global.guacamole.data.signin.UserAccountDetails
import io.reactivex.Observable

interface ISignInUserModel {

    /** True while nobody is signed in, so gated actions must go through sign in first. */
    fun shouldShowSignInGate(): Boolean

    /** The state now and after each change. */
    val signInStateObservable: Observable<SignInState>

    val account: UserAccountDetails

    fun signIn(account: UserAccountDetails)

    fun signOut()
}
