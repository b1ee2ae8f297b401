package com.global.user.utils

import com.global.guacamole.storage.InterProcessPersistentInteger
import com.global.guacamole.storage.UserPreferences
import com.global.user.models.ISignInUserModel

/**
 * Counts the visits made while signed out; once they pass the free visits the hard gate is due.
 */
class SignInGateManager( private val userPreferences: UserPreferences,
                         private val userModel: ISignInUserModel ) {

    fun getTotalVisits(): InterProcessPersistentInteger = userPreferences.hardSignInGateTotalCount

    /** Counts this visit and says whether the hard gate must be shown. A negative [freeVisits] means no gate. */
    fun registerVisit( freeVisits: Int ): Boolean {
        if ( !userModel.shouldShowSignInGate() || freeVisits < 0 ) return false
        val visits = getTotalVisits().get() + 1
        getTotalVisits().put( visits )
        return visits > freeVisits
    }
}
