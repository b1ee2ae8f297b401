package com.global.brandhub.state

import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.navigation.Link

/** Navigation effects of the brand hub items, opened by ActivityIntentFactory. */
sealed class BrandHubItemEffects : Link() {
    class OpenFullScreenVideo(
        val videoUrl: String,
        val title: String,
        val thumbnail: String,
        val brand: Brand
    ) : BrandHubItemEffects()

    object OpenPushOptInFeature : BrandHubItemEffects()
}
