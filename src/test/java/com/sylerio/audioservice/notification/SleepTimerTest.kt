package com.sylerio.audioservice.notification

import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.global.playbar.PlaybarIntentResolver
import com.global.playbar.R
import com.global.playbar.expanded.ExpandedPlaybarActivity
import com.sylerio.audioservice.service.AudioService
import com.sylerio.guacamole.AppTestSupport.nextAudioCommand
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The sleep timer chosen on the expanded playbar stops playback when it ends; turned off, playback goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class SleepTimerTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theTimerStopsPlaybackWhenItEndsAndTurnedOffKeepsItPlaying() {
        val intent = PlaybarIntentResolver().fromStreamIdentifier(LiveStreamIdentifier(Brand.RADIOX, 2301))
        val playbar = Robolectric.buildActivity(ExpandedPlaybarActivity::class.java, intent).setup().get()
        settle()
        val timerButton = playbar.findViewById<View>(R.id.expanded_playbar_sleep_timer)

        choose(timerButton, "15 minutes")
        assertTrue(timerButton.isSelected)
        val notification = notifications.getNotification(SleepNotificationBuilder.NOTIFICATION_ID)
        assertTrue(notification.extras.getString("android.text")!!.startsWith("Playback stops at"))
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES)
        settle()
        assertEquals(AudioService.ACTION_STOP, nextAudioCommand()!!.action)
        assertNull(notifications.getNotification(SleepNotificationBuilder.NOTIFICATION_ID))
        assertFalse(timerButton.isSelected)

        choose(timerButton, "30 minutes")
        choose(timerButton, "Turn off sleep timer")
        assertNull(notifications.getNotification(SleepNotificationBuilder.NOTIFICATION_ID))
        ShadowLooper.idleMainLooper(60, TimeUnit.MINUTES)
        settle()
        assertNull(nextAudioCommand())
    }

    private fun choose(timerButton: View, choice: String) {
        timerButton.performClick()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        dialog.clickOnItem(dialog.items.indexOfFirst { it.toString() == choice })
        settle()
    }
}
