/*
 * Supplies Koin with the Impl variant of CatchupDBMigration, built from the scope's Context, while
 * callers receive it typed as the CatchupDBMigration interface.
 */
package com.sylerio.guacamole

import android.content.Context
import com.global.catchup.db.migration.CatchupDBMigration
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CatchupDBMigrationDefinition : Function2<Scope, DefinitionParameters, CatchupDBMigration> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CatchupDBMigration {
        return CatchupDBMigration.Impl(scope.get<Context>())
    }
}
