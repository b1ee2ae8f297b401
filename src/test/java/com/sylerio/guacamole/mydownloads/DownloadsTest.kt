package com.sylerio.guacamole.mydownloads

import android.app.DownloadManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.global.podcasts.views.showdetail.ShowDetailActivity
import com.global.guacamole.storage.UserPreferences
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.mydownloads.listing.views.MyDownloadsShowActivity
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class DownloadsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aDownloadedEpisodePlaysFromItsFile() {
        val (show, file) = downloadAnEpisode()
        show.findViewById<RecyclerView>(R.id.show_detail_list).findViewHolderForAdapterPosition(2)!!
            .itemView.findViewById<View>(R.id.episode_play).performClick()
        settle()
        val played = PlayBundle.unpack(shadowOf(show.application).nextStartedService.extras)!!
        assertEquals(file.path, played.track.uri.toString())
    }

    @Test
    fun myLibraryListsTheDownloadUnderItsShow() {
        val (show, _) = downloadAnEpisode()
        MyDownloadsShowActivity.Launcher(show).showPodcastDownloads("night-owls", "Night Owls Book Club", "Iris Calloway", "")
        val downloads = launchNext() as MyDownloadsShowActivity
        assertTrue(texts(downloads).contains("The Lighthouse Keeper's Ledger"))
    }

    /** Downloads the newest episode of a show from the stand-in server, as the download manager would. */
    private fun downloadAnEpisode(): Pair<ShowDetailActivity, File> {
        val preferences = InjectorProvider.getMainInjector().preferences
        preferences.onboardingPagesDone.set(true)
        preferences.downloadOverMeteredNetwork.set(true)
        KoinJavaComponent.get(UserPreferences::class.java).signInState.put(true)
        val context = RuntimeEnvironment.getApplication()
        val show = Robolectric.buildActivity(ShowDetailActivity::class.java,
            ShowDetailActivity.createIntent(context, "podcasts/night-owls")).setup().get()
        settle()
        val list = show.findViewById<RecyclerView>(R.id.show_detail_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.episode_download).performClick()
        settle()

        val downloads = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        val request = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals("${StandInApplication.server.url()}media/night-owls-12.wav", request.uri.toString())
        val file = File(request.destination.path!!)
        file.writeBytes(URL(request.uri.toString()).readBytes())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        settle()
        return show to file
    }
}
