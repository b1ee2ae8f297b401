/*
 * Builds a MyRadioComplianceModel for Koin from the UserPreferences bound in the scope,
 * constructing a new model on each call.
 */
package com.sylerio.guacamole

import com.global.guacamole.MyRadioComplianceModel
import com.global.guacamole.storage.UserPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyRadioComplianceModelFactory :
    Function2<Scope, DefinitionParameters, MyRadioComplianceModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyRadioComplianceModel =
        MyRadioComplianceModel(scope.get<UserPreferences>())
}
