package com.global.user.utils

import com.global.guacamole.storage.InterProcessPersistentInteger
import com.global.guacamole.storage.UserPreferences

/**
 * Holds the count of visits made while signed out, which the sign-in gates report.
 */
class SignInGateManager( private val userPreferences: UserPreferences ) {

    fun getTotalVisits(): InterProcessPersistentInteger = userPreferences.hardSignInGateTotalCount
}
