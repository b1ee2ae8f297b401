/*
 * Navigation targets emitted as Link values by the settings rows; destinations needing data carry
 * it (a brand, feedback mail details or consent parameters), the others are plain objects.
 */
package com.global.settings.ui

import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.navigation.Link
import com.global.userconsent.sourcepoint.SourcePointParams

/** Where the rows of the settings lead. */
sealed class SettingsEffects : Link() {
    object OpenCatchup : SettingsEffects()
    class OpenBrand( val brand: Brand ) : SettingsEffects()
    class OpenFeedback( val feedbackInfo: FeedbackInfo ) : SettingsEffects()
    object Open3rdPartyLicenses : SettingsEffects()
    class OpenUserConsent( val params: SourcePointParams ) : SettingsEffects()
}
