package com.global.navigation

import com.global.guacamole.navigation.INavigator
import com.sylerio.guacamole.behaviors.navigation.NavigatorBehavior
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin module with the bottom navigation badges manager and one NavigatorBehavior, also bound as
 * INavigator so both types share that instance.
 */
val navigationModule = module {
    single<BottomNavBadgesManager> { BottomNavBadgesManagerDefinition(this, it) }
    single { NavigatorBehavior(androidContext()) } bind INavigator::class
}
