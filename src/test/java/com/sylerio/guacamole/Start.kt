package com.sylerio.guacamole

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.main.views.SplashActivity
import com.sylerio.guacamole.onboarding.views.OnboardingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's host: boots the app against the stand-in server, opens the launcher and each
 * screen it asks for (on first run the onboarding, skipped as a first-time user would), prints the
 * texts each screen shows and writes the last one to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StandInApplication::class)
class Start {

    @Test
    fun start() {
        try {
            var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            while (true) {
                val next = launchNext()
                if (next != null) {
                    screen = next
                } else if (screen is OnboardingActivity) {
                    print(screen)
                    screen.findViewById<View>(R.id.skip).performClick()
                } else {
                    break
                }
            }
            print(screen)
            val root = screen.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/start.png")
        } finally {
            stopKoin()
        }
    }

    private fun print(screen: Activity) {
        println("== ${screen.javaClass.simpleName}")
        texts(screen).forEach { println("  $it") }
    }
}
