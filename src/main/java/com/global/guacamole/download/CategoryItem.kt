/*
 * A category with a display name, slug and navigation Link.
 */
package com.global.guacamole.download

import com.global.guacamole.data.bff.navigation.Link

data class CategoryItem(val name: String, val slug: String, val link: Link)
