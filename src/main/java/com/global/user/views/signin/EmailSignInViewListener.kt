/*
 * Form events; onSignInClicked takes the password before the email.
 */
package com.global.user.views.signin

interface EmailSignInViewListener {

    fun onSignInClicked( password: String, email: String )

    fun onWhyToSignInClicked()
}
