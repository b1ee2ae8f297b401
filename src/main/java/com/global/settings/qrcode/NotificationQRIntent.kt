/*
 * The closed set of MVI intents for the notification QR feature; only FetchQRCodeIntent carries
 * data, an Int dimension.
 */
package com.global.settings.qrcode

import com.global.guacamole.mvi.MviIntent

sealed class NotificationQRIntent : MviIntent {
    object InitialIntent : NotificationQRIntent()
    data class FetchQRCodeIntent(val dimension: Int): NotificationQRIntent()
    object QRCodeClickedIntent: NotificationQRIntent()
}
