/*
 * Requests the debug configuration fragment sends to its host activity.
 */
package com.global.configuration.ui

interface DebugConfigListener {
    fun openNotificationQRCode()

    fun restartMainActivity()
}
