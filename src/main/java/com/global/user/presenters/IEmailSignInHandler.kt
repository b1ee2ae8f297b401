package com.global.user.presenters

/** Signs in through the sign-in service; a success stores the signed-in account. */
interface IEmailSignInHandler {

    fun signIn( email: String, password: String, listener: SignInListener )

    fun register( email: String, password: String, listener: SignInListener )

    fun isRegistered( email: String ): Boolean
}
