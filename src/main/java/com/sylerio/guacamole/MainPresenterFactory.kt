/*
 * Builds a new MainPresenter on each call from six dependencies resolved from the given Koin
 * scope.
 */
package com.sylerio.guacamole

import com.global.core.IForegroundAnalytics
import com.global.core.injection.SchedulersProvider
import com.global.corecontracts.configuration.GlobalConfigInteractor
import com.global.guacamole.navigation.INavigator
import com.global.guacamole.storage.Preferences
import com.global.guacamole.storage.UserPreferences
import com.sylerio.guacamole.main.presenters.MainPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainPresenterFactory : Function2<Scope, DefinitionParameters, MainPresenter> {
    /**
     * Each scope.get resolves by type alone, with no qualifier, in argument order, so a missing
     * binding throws from Koin before the presenter exists; definition parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainPresenter = MainPresenter(
        scope.get<GlobalConfigInteractor>(), scope.get<Preferences>(), scope.get<UserPreferences>(),
        scope.get<SchedulersProvider>(), scope.get<IForegroundAnalytics>(), scope.get<INavigator>()
    )
}
