/*
 * A theme name paired with a sub-theme name, as ServiceDTO carries them.
 */
package com.global.guacamole.data.services

data class BrandTheme(val name: String, val subThemeName: String)
