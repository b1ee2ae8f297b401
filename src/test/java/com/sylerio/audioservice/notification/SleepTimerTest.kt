/*
 * Drives a catch-up episode through the sleep timer on the expanded playbar. The episode is
 * played, paused and dragged on its seek bar. A 15-minute timer is then set, and the main looper
 * is moved 15 minutes on: a stop command must follow, the timer notification must go and the
 * button must be deselected. Playing again must resume at the dragged position. A 30-minute timer
 * that is set and then turned off must leave nothing to send after an hour. AudioServiceHost plays
 * the system's part: hand passes each queued audio command to a service it builds or reuses, runs
 * the player until a condition holds, and returns the actions it handed over.
 */
package com.sylerio.audioservice.notification

import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.playbar.R
import com.global.playbar.expanded.ExpandedPlaybarActivity
import com.sylerio.audioservice.client.MediaSessionConnection
import com.sylerio.audioservice.service.AudioService
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.guacamole.AppTestSupport.itemAt
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.nextAudioCommand
import com.sylerio.guacamole.AppTestSupport.openShow
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AudioServiceHost
import com.sylerio.guacamole.PacedAudioTrack
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The sleep timer chosen on the expanded playbar stops playback when it ends; turned off, playback goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [PacedAudioTrack::class])
class SleepTimerTest {

    /**
     * A getter, so the application is read when used, after Robolectric has created it for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The shadow notification manager lets the test read a posted notification by its id.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * JUnit makes a new instance for each test method, so each test gets its own host.
     */
    private val audio = AudioServiceHost()

    @After
    fun tearDown() {
        // Any service the host built is destroyed before Koin is stopped.
        audio.destroy()
        stopKoin()
    }

    @Test
    fun theTimerStopsAnEpisodeWhereItIsWhenItEndsAndTurnedOffKeepsItPlaying() {
        val (main, show) = openShow()
        itemAt(show.findViewById(com.sylerio.guacamole.R.id.catch_up_list), 0).performClick()
        settle()
        val status = get<IStreamObservable>(IStreamObservable::class.java)
        // Exactly one command, a play, must be pending, and the player runs until the stream
        // reports PLAYING.
        assertEquals(listOf(AudioService.ACTION_PLAY), audio.hand { status.streamStatus.state == StreamStatus.State.PLAYING })
        main.findViewById<View>(com.sylerio.guacamole.R.id.playback_layout).performClick()
        // With the episode playing, the collapsed playbar's tap must send a pause.
        assertEquals(listOf(AudioService.ACTION_PAUSE), audio.hand { status.streamStatus.state == StreamStatus.State.PAUSED })
        // The host's part: screen frames don't move the clock.
        ShadowChoreographer.setPaused(true)
        main.findViewById<View>(com.sylerio.guacamole.R.id.playbar).performClick()
        val playbar = launchNext() as ExpandedPlaybarActivity

        // The paused episode is dragged on its seek bar: where the service is moves, its status doesn't.
        dragToMiddle(playbar.findViewById(R.id.expanded_playbar_seek_bar))
        settle()
        // progress is the media session's progress stream; blockingFirst waits for its first
        // value.
        val progress = get<MediaSessionConnection>(MediaSessionConnection::class.java).onProgress()
        // The drag must yield exactly one seek, and the reported progress must land in 100..200
        // before hand returns.
        assertEquals(listOf(AudioService.ACTION_SEEK), audio.hand { progress.blockingFirst().first in 100..200 })
        // The position after the seek is kept to compare with the one a later play carries.
        val moved = progress.blockingFirst().first.toLong()

        val timerButton = playbar.findViewById<View>(R.id.expanded_playbar_sleep_timer)
        // choose opens the timer dialog and picks an item by its label.
        choose(timerButton, "15 minutes")
        assertTrue(timerButton.isSelected)
        val notification = notifications.getNotification(SleepNotificationBuilder.NOTIFICATION_ID)
        // The timer posts a notification whose text begins with the stop time.
        assertTrue(notification.extras.getString("android.text")!!.startsWith("Playback stops at"))
        // The main looper is idled through 15 minutes of its clock, the chosen timer length.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES)
        // The timer's end must send a stop, and the stream must reach STOPPED.
        assertEquals(listOf(AudioService.ACTION_STOP), audio.hand { status.streamStatus.state == StreamStatus.State.STOPPED })
        settle()
        assertNull(notifications.getNotification(SleepNotificationBuilder.NOTIFICATION_ID))
        assertFalse(timerButton.isSelected)
        // Played again, it starts where the timer stopped it.
        playbar.findViewById<View>(R.id.expanded_playbar_play).performClick()
        settle()
        // The play command carries the position the stop left, which must be the dragged one.
        assertEquals(moved, PlayBundle.unpack(nextAudioCommand()!!.extras)!!.position)

        choose(timerButton, "30 minutes")
        // Turning the timer off must cancel the notification right away.
        choose(timerButton, "Turn off sleep timer")
        assertNull(notifications.getNotification(SleepNotificationBuilder.NOTIFICATION_ID))
        // An hour on the clock covers the 30-minute timer twice over; no audio command may follow.
        ShadowLooper.idleMainLooper(60, TimeUnit.MINUTES)
        settle()
        assertNull(nextAudioCommand())
    }

    /**
     * The dialog item is matched by its text; a missing label gives index -1 to clickOnItem.
     */
    private fun choose(timerButton: View, choice: String) {
        timerButton.performClick()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        dialog.clickOnItem(dialog.items.indexOfFirst { it.toString() == choice })
        settle()
    }

    /** A finger put on the bar's start, moved to its middle and lifted. */
    private fun dragToMiddle(bar: SeekBar) {
        // All three events share this down time, so the seek bar reads them as one gesture.
        val down = SystemClock.uptimeMillis()
        // The finger moves along the bar's vertical middle; the bar must already be laid out, or
        // height and width are zero.
        val y = bar.height / 2f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to bar.paddingLeft.toFloat(),
                MotionEvent.ACTION_MOVE to bar.width / 2f, MotionEvent.ACTION_UP to bar.width / 2f)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        }
    }
}
