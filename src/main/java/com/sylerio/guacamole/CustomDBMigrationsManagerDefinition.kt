/*
 * Assembles a CustomDBMigrationsManager.Impl for Koin, handing it a list of migrations resolved
 * from the scope.
 */
package com.sylerio.guacamole

import com.global.catchup.db.migration.CatchupDBMigration
import com.global.db.migrations.custom.CustomDBMigrationsManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomDBMigrationsManagerDefinition : Function2<Scope, DefinitionParameters, CustomDBMigrationsManager> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CustomDBMigrationsManager {
        // The list holds one entry, the CatchupDBMigration, which must itself be resolvable in
        // this scope.
        return CustomDBMigrationsManager.Impl(
            listOf(
                scope.get<CatchupDBMigration>(),
            )
        )
    }
}
