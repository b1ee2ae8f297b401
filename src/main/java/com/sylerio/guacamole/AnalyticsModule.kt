/*
 * Koin module for analytics. It builds the RudderStack facade and client itself and takes the
 * crash logger and foreground analytics from the Dagger injectors.
 */
package com.sylerio.guacamole

import com.global.core.IForegroundAnalytics
import com.global.core.analytics.AnalyticsLogger
import com.global.core.analytics.crashlytics.CrashlyticsLogger
import com.sylerio.guacamole.analytics.RudderStackAnalyticsFacade
import com.sylerio.guacamole.injection.InjectorProvider
import com.rudderstack.android.sdk.core.RudderClient
import org.koin.dsl.module

val analyticsModule = module {
    single<RudderStackAnalyticsFacade>(definition = RudderStackAnalyticsFacadeFactory)
    // The injector is read on the first request, not when the module is declared.
    single<CrashlyticsLogger> { InjectorProvider.getMainInjector().crashlyticsLogger }
    single<IForegroundAnalytics> { InjectorProvider.getForegroundInjector().foregroundAnalytics }
    // AnalyticsLogger resolves to the same singleton as IForegroundAnalytics.
    single<AnalyticsLogger> { get<IForegroundAnalytics>() }
    // Constructed with no arguments and shared as one instance.
    single { RudderClient() }
}
