/*
 * A Koin definition function that builds a UserConsentChecker for the GOOGLE_IMA consent item,
 * taking the LocalConsentRepo from the resolving scope.
 */
package com.global.ads

import com.global.userconsent.consent.ConsentableItem
import com.global.userconsent.consent.LocalConsentRepo
import com.global.userconsent.consent.UserConsentChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserConsentCheckerDefinition : Function2<Scope, DefinitionParameters, UserConsentChecker> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UserConsentChecker =
        UserConsentChecker(scope.get<LocalConsentRepo>(), ConsentableItem.GOOGLE_IMA)
}
