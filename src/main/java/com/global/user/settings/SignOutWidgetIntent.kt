/*
 * Initial starts observing the sign-in state; SignOutClicked asks for a sign out.
 */
package com.global.user.settings

import com.global.guacamole.mvi.MviIntent

sealed class SignOutWidgetIntent : MviIntent {
    object Initial : SignOutWidgetIntent()
    object SignOutClicked : SignOutWidgetIntent()
}
