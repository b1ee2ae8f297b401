package com.sylerio.guacamole.settings

import com.global.guacamole.brand.Brand

/** The settings of the brand given as the "brand" extra, in the brand's style. */
class BrandSettingsActivity : SettingsActivity() {

    override val brand: Brand? get() = intent.getSerializableExtra( "brand" ) as Brand?
}
