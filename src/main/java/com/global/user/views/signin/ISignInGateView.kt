/*
 * What gate presenters read and set: the origin for analytics and the message.
 */
package com.global.user.views.signin

interface ISignInGateView {

    val originScreen: String?

    fun setMessage( message: String )
}
