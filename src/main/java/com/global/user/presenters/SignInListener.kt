/*
 * Reports how a sign-in or registration ends: with the signed-in account, or with the error.
 */
package com.global.user.presenters

import com.global.guacamole.data.signin.UserAccountDetails
import com.global.user.gigya.error.GigyaCustomError

interface SignInListener {

    fun onSuccess( account: UserAccountDetails )

    fun onSignInFailed( description: GigyaCustomError )
}
