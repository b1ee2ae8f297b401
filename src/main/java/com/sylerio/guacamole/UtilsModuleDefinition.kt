/*
 * Registers TelephonyIntentDispatcher in a Koin module as a lazily created singleton that may not
 * override an existing definition.
 */
package com.sylerio.guacamole

import com.sylerio.guacamole.utils.TelephonyIntentDispatcher
import org.koin.core.module.Module

internal object UtilsModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single(createdAtStart = false, override = false) { TelephonyIntentDispatcher() }
    }
}
