/*
 * Widget state holding the signed-in flag, with SIGNED_OUT as the signed-out default.
 */
package com.global.user.settings

import com.global.guacamole.mvi.MviState

data class SignOutWidgetState(var signedIn: Boolean ): MviState {

    companion object {
        val SIGNED_OUT = SignOutWidgetState( false )
    }
}
