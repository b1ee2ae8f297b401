package com.global.layout

import com.global.core.injection.SchedulersProvider
import com.global.layout.api.Api
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** The layout APIs, on the BFF factory that follows the endpoint setting. */
internal fun apiDefinition(scope: Scope, params: DefinitionParameters): Api = Api.Impl(scope.get())

internal fun schedulersProviderDefinition(scope: Scope, params: DefinitionParameters): SchedulersProvider =
    SchedulersProvider.Impl()
