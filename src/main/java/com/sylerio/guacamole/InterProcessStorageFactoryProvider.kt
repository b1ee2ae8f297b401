/*
 * Gives Koin a factory for inter-process storage whose create method builds a new
 * InterProcessStorage for each requested name, using the Context from the scope Koin passed in.
 */
package com.sylerio.guacamole

import android.content.Context
import com.global.guacamole.storage.IInterProcessStorage
import com.global.guacamole.storage.IInterProcessStorageFactory
import com.sylerio.guacamole.storage.InterProcessStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InterProcessStorageFactoryProvider : Function2<Scope, DefinitionParameters, IInterProcessStorageFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IInterProcessStorageFactory {
        return object : IInterProcessStorageFactory {
            override fun create(name: String): IInterProcessStorage {
                // The Context is looked up from the captured scope on every create call, so a
                // missing Context binding fails only here, and repeated names still yield separate
                // objects.
                return InterProcessStorage(scope.get<Context>(), name)
            }
        }
    }
}
