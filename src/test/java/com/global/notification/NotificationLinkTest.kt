/*
 * Checks that push data carrying a content link opens that link: an article link becomes a view
 * intent on its URL, and a podcast link opens the show's detail screen. Each test either starts
 * the main screen with the push fields as its launch data, or posts a push through the messaging
 * service and fires the resulting notification's tap intent. A blank herald_id leaves an article
 * link unopened.
 */
package com.global.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.global.notification.push.PushMessagingService
import com.global.podcasts.views.showdetail.ShowDetailActivity
import com.google.firebase.messaging.RemoteMessage
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class NotificationLinkTest {

    @After
    fun tearDown() {
        // Koin is started by the application each test builds, so stopping it here lets the next
        // test's application start it again.
        stopKoin()
    }

    @Test
    fun aNotificationWithAnArticleLinkGivenToTheLauncherOpensTheArticle() {
        // The push fields reach the main screen as its launch data, as a tapped notification
        // handed to the launcher would deliver them.
        openMain("nacho_id" to "n-7", "title" to "Big news", "body" to "Read it",
            "content_type" to "article", "content_url" to "https://news.example/story-7", "herald_id" to "101")
        settle()

        // nextStartedActivity takes the oldest intent started since the last call, or null when
        // none was started.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://news.example/story-7", opened.dataString)
    }

    @Test
    fun aNotificationWithAShowLinkGivenToTheLauncherOpensTheShow() {
        openMain("nacho_id" to "n-8", "title" to "New episode", "body" to "Listen now",
            "content_type" to "podcast", "content_url" to "podcasts/pitch-side")

        val show = launchNext()
        assertTrue(show is ShowDetailActivity)
        // The screen's texts are the failure message, so a missing title shows what the screen did
        // show.
        assertTrue(texts(show!!).toString(), "Pitch Side Chat" in texts(show))
    }

    @Test
    fun anArticleLinkWhoseLocalizationIdIsBlankLeavesTheMainScreenOpen() {
        val main = openMain("nacho_id" to "n-9", "title" to "Big news", "body" to "Read it",
            "content_type" to "article", "content_url" to "https://news.example/story-7", "herald_id" to "")
        settle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(main.isFinishing)
    }

    @Test
    fun pushesTappedWhileTheMainScreenIsOpenOpenTheirLinks() {
        val main = openMain()
        // Posts a push through the service and picks the one notification whose title matches the
        // push's title. It then fires that notification's tap intent and checks that the intent
        // reached the main screen already open rather than a new one.
        fun tap(vararg data: Pair<String, String>) {
            Robolectric.setupService(PushMessagingService::class.java).onMessageReceived(RemoteMessage(mapOf(*data)))
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
                .single { it.extras.getString(Notification.EXTRA_TITLE) == mapOf(*data)["title"] }.contentIntent.send()
            assertSame(main, launchNext())
        }
        tap("nacho_id" to "n-7", "title" to "Big news", "content_type" to "article", "content_url" to "https://news.example/story-7", "herald_id" to "101")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // After the tap, the article's URL is started from the main screen, as in the first test.
        assertEquals("https://news.example/story-7", opened.dataString)

        tap("nacho_id" to "n-8", "title" to "New episode", "content_type" to "podcast", "content_url" to "podcasts/pitch-side")
        val show = launchNext()
        assertTrue(show is ShowDetailActivity)
        assertTrue(texts(show!!).toString(), "Pitch Side Chat" in texts(show))
    }
}
