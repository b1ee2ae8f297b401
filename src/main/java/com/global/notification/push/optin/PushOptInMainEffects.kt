package com.global.notification.push.optin

import com.global.guacamole.data.bff.navigation.Link

/**
 * The links the push opt-in main screen hands to the navigator.
 */
sealed class PushOptInMainEffects : Link() {
    object OpenBrandSelectorScreen : PushOptInMainEffects()
}
