/*
 * Reducer that returns the given widget state unchanged.
 */
package com.global.user.settings

internal object SignOutStateReducer: ( SignOutWidgetState ) -> SignOutWidgetState {

    override fun invoke( state: SignOutWidgetState ): SignOutWidgetState = state
}
