package com.global.user.settings

import com.global.guacamole.data.bff.navigation.Link

/** Where the account row of the settings leads. */
sealed class AccountSettingsEffects : Link() {
    object SignIn : AccountSettingsEffects()
    object ViewProfile : AccountSettingsEffects()
}
