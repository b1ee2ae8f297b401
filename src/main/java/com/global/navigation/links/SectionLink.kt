package com.global.navigation.links

import com.global.guacamole.data.bff.navigation.Link
import com.global.navigation.MainSection

/** Link to one section of the main screen. */
data class SectionLink(val section: MainSection) : Link(href = section.name)
