package com.global.guacamole.navigation

import com.global.guacamole.data.bff.navigation.Link

/** Opens the screen a link leads to, from the current activity. */
interface INavigator {
    fun navigate(link: Link)

    fun closeActivity()
}
