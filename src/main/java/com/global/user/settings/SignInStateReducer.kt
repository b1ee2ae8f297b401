/*
 * Reducer that copies the widget state, setting signedIn true only when the captured SignInState
 * is SIGNED_IN.
 */
package com.global.user.settings

import com.global.user.models.SignInState

internal class SignInStateReducer( private val signInState: SignInState) : ( SignOutWidgetState ) -> SignOutWidgetState {

    override fun invoke( state: SignOutWidgetState ): SignOutWidgetState =
            state.copy( signedIn = ( signInState == SignInState.SIGNED_IN ) )
}
