/*
 * Koin module that creates a new GetSourcePointParamsInteractor on each request, with its
 * dependency resolved from Koin.
 */
package com.global.settings

import com.global.userconsent.GetSourcePointParamsInteractor
import org.koin.dsl.module

val settingsModule = module {

    factory { GetSourcePointParamsInteractor( get() ) }
}
