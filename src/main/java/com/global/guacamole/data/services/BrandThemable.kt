/*
 * Anything that can give a BrandTheme; ServiceDTO builds one from its fields.
 */
package com.global.guacamole.data.services

interface BrandThemable {
    fun brandTheme(): BrandTheme
}
