/*
 * Opens the debug configuration screen from the main menu, then the notification QR screen, and
 * checks that tapping the code swaps both label and image. code() walks the window's views depth
 * first, takes the first ImageView and reads its bitmap. The first label must read "Installation
 * id" and the code must be square. After a click and a settle, both the first text and the bitmap
 * must differ from before.
 */
package com.global.settings.qrcode

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.global.configuration.ui.DebugConfigActivity
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class NotificationQRTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A drawable that is not a BitmapDrawable fails the cast and so fails the test.
     */
    private fun code(screen: NotificationQRActivity): Bitmap {
        val image = screen.window.decorView.findViewsWithType().first()
        return (image.drawable as BitmapDrawable).bitmap
    }

    /**
     * Children are visited in index order, so the list follows layout order and first() is the
     * topmost-first image in the tree.
     */
    private fun android.view.View.findViewsWithType(): List<ImageView> = when (this) {
        is ImageView -> listOf(this)
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsWithType() }
        else -> emptyList()
    }

    @Test
    fun theMainMenuOpensTheDebugScreenWhoseButtonOpensTheQrCodeWhichSwitchesOnClick() {
        val main = openMain()
        shadowOf(main).clickMenuItem(R.id.debug_config)
        val debug = launchNext() as DebugConfigActivity
        debug.findViewById<android.view.View>(R.id.notification_qr_button).performClick()
        val screen = launchNext() as NotificationQRActivity

        val first = code(screen)
        val firstLabel = texts(screen).first()
        assertEquals("Installation id", firstLabel)
        assertEquals(first.width, first.height)
        // The click goes to the same first ImageView the code was read from.
        screen.window.decorView.findViewsWithType().first().performClick()
        settle()
        assertFalse(firstLabel == texts(screen).first())
        // sameAs compares size, configuration and pixels, so a redraw of an identical code would
        // fail here.
        assertFalse(first.sameAs(code(screen)))
    }
}
