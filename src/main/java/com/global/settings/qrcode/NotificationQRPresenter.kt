/*
 * Renders one of several label/content pairs as a black-and-white QR bitmap and cycles through
 * them on clicks. Each intent is resolved to one action, and each action is processed in order by
 * a reducer from NotificationQRReducer that returns a new state. The initial intent only flags
 * generating, a fetch renders the current pair at the given pixel size, and a click moves to the
 * next pair at the size already stored. Encoding runs inside the reducer.
 */
package com.global.settings.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.global.guacamole.mvi.BaseMviPresenter
import com.global.guacamole.mvi.MviView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

interface NotificationQRView : MviView<NotificationQRIntent, NotificationQRState>

/**
 * Shows the device's ids that push tools target, one at a time as a QR code; a click switches to
 * the next.
 */
class NotificationQRPresenter(codes: List<Pair<String, String>>) :
    BaseMviPresenter<NotificationQRView, NotificationQRState, NotificationQRIntent, NotificationQRAction>(
        NotificationQRState(), NotificationQRIntent.InitialIntent, {
            registerIntentResolvers {
                intentResolverMap[NotificationQRIntent.InitialIntent::class] = { NotificationQRAction.SetGeneratingAction }
                // The fetch intent's dimension travels in the action, so the reducer knows the
                // pixel size to render.
                intentResolverMap[NotificationQRIntent.FetchQRCodeIntent::class] = { NotificationQRAction.GenerateQRCodeAction((it as NotificationQRIntent.FetchQRCodeIntent).dimension) }
                intentResolverMap[NotificationQRIntent.QRCodeClickedIntent::class] = { NotificationQRAction.SwitchQRCodeAction }
            }
            applySequentialProcessor<NotificationQRAction.SetGeneratingAction> { NotificationQRReducer.generating }
            applySequentialProcessor<NotificationQRAction.GenerateQRCodeAction> { NotificationQRReducer.show(codes, null, it.dimension) }
            /**
             * Step 1 with no dimension advances and reuses the stored size; with three codes at
             * index 2, (2 + 1) % 3 gives 0, wrapping back to the first.
             */
            applySequentialProcessor<NotificationQRAction.SwitchQRCodeAction> { NotificationQRReducer.show(codes, 1, null) }
        })

/**
 * show keeps the index when step is null, and leaves qrCode null while the size is still 0, as it
 * is before any fetch, instead of encoding.
 */
object NotificationQRReducer {
    val generating: (NotificationQRState) -> NotificationQRState = { it.copy(generating = true) }

    /** Shows the code [step] places on from the current one, at [dimension] or the current size. */
    fun show(codes: List<Pair<String, String>>, step: Int?, dimension: Int?): (NotificationQRState) -> NotificationQRState = { state ->
        val index = (state.index + (step ?: 0)) % codes.size
        val size = dimension ?: state.dimension
        val (label, content) = codes[index]
        state.copy(generating = false, index = index, label = label, dimension = size, qrCode = if (size > 0) encode(content, size) else null)
    }

    private fun encode(content: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        // Pixels are row-major, so index it maps to column it % size and row it / size; at size 4,
        // index 6 is column 2, row 1.
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
