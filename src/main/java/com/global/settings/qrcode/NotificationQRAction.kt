/*
 * The closed set of MVI actions for the notification QR feature; only GenerateQRCodeAction carries
 * data, an Int dimension.
 */
package com.global.settings.qrcode

import com.global.guacamole.mvi.MviAction

sealed class NotificationQRAction : MviAction {
    data class GenerateQRCodeAction(val dimension: Int): NotificationQRAction()
    object SetGeneratingAction : NotificationQRAction()
    object SwitchQRCodeAction: NotificationQRAction()
}
