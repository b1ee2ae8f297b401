package com.global.navigation

import com.global.guacamole.data.bff.navigation.Link

/**
 * Gives the link a clicked element leads to, or null when it leads nowhere. Bound in Koin under
 * the simple name of T, the key [subscribeWithNavigation] looks it up by.
 */
interface LinkMapper<T> {
    fun map(item: T): Link?
}
