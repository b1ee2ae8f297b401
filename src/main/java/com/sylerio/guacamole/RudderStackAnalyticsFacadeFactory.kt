/*
 * Builds a RudderStackAnalyticsFacade for Koin from six dependencies in its scope, among them the
 * RudderClient, the feature configuration and the local consent repository.
 */
package com.sylerio.guacamole

import android.content.Context
import com.global.core.injection.SchedulersProvider
import com.global.corecontracts.configuration.IFeaturesConfigModel
import com.global.guacamole.storage.UserPreferences
import com.global.userconsent.consent.LocalConsentRepo
import com.rudderstack.android.sdk.core.RudderClient
import com.sylerio.guacamole.analytics.RudderStackAnalyticsFacade
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RudderStackAnalyticsFacadeFactory :
    Function2<Scope, DefinitionParameters, RudderStackAnalyticsFacade> {
    /**
     * All six values are resolved by type in argument order on each call, so a new facade is built
     * every time and a missing binding makes Koin throw before construction.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RudderStackAnalyticsFacade =
        RudderStackAnalyticsFacade(scope.get<Context>(), scope.get<RudderClient>(), scope.get<IFeaturesConfigModel>(), scope.get<LocalConsentRepo>(), scope.get<SchedulersProvider>(), scope.get<UserPreferences>())
}
