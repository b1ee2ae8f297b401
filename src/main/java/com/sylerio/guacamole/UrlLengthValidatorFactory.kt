/*
 * Provides Koin with a UrlLengthValidator built from the fixed value 1800; changing that value
 * means changing this literal.
 */
package com.sylerio.guacamole

import com.global.guacamole.UrlLengthValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UrlLengthValidatorFactory : Function2<Scope, DefinitionParameters, UrlLengthValidator> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UrlLengthValidator =
        UrlLengthValidator(1800)
}
