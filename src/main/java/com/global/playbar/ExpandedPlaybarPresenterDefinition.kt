/*
 * Koin factory that builds ExpandedPlaybarPresenter from caller parameters and scope bindings.
 */
package com.global.playbar

import com.global.playbar.expanded.ExpandedPlaybarPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExpandedPlaybarPresenterDefinition : Function2<Scope, DefinitionParameters, ExpandedPlaybarPresenter> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ExpandedPlaybarPresenter {
        // The first two arguments are taken from the definition parameters in order, so callers
        // must supply at least two. The remaining six are resolved from the scope by type.
        return ExpandedPlaybarPresenter(
        params.component1(),
        params.component2(),

        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get())
    }
}
