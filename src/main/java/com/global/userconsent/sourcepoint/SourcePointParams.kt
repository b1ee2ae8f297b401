package com.global.userconsent.sourcepoint

import java.io.Serializable

/**
 * Parameters for running consent collection with SOURCEPOINT
 */
data class SourcePointParams(
    val accountId: Int,
    val siteId: Int,
    val siteName: String,
    val privacyManagerId: String,
    val showPrivacyManager: Boolean
) : Serializable
