package com.global.settings.qrcode

import android.graphics.Bitmap
import com.global.guacamole.mvi.MviState

/** The QR code shown, which of the device's ids it holds, and its size in pixels. */
data class NotificationQRState(
    val generating: Boolean = false,
    val index: Int = 0,
    val label: String = "",
    val qrCode: Bitmap? = null,
    val dimension: Int = 0
) : MviState
