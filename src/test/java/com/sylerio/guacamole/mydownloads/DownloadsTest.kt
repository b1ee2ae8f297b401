package com.sylerio.guacamole.mydownloads

import android.app.DownloadManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sylerio.guacamole.behaviors.navigation.ActivityIntentFactory
import com.global.catchup.expire.ExpireDownloadsJobService
import com.global.catchup.expire.ExpireWorkerManager
import com.global.db.CatchupEpisodeEntity
import com.global.db.CatchupEpisodesDao
import com.global.db.CatchupShowEntity
import com.global.db.RadioEpisodeDownloadDao
import com.global.core.behavioral.behaviors.MyLibraryLink
import com.global.core.view.ViewPagerActivity
import com.global.layout.views.itemlist.ItemListFragment
import com.global.guacamole.download.DownloadState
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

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
        val library = Robolectric.buildActivity(ViewPagerActivity::class.java,
            ActivityIntentFactory(show).createIntent(MyLibraryLink)!!.intent).setup().get()
        library.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        settle()
        val podcasts = library.supportFragmentManager.fragments.first { it is ItemListFragment }.requireView()
            .findViewById<RecyclerView>(R.id.item_list)
        podcasts.measure(0, 0)
        podcasts.layout(0, 0, 1080, 4000)
        assertTrue(texts(library).contains("Night Owls Book Club"))
        podcasts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val downloads = launchNext() as MyDownloadsShowActivity
        assertTrue(texts(downloads).contains("The Lighthouse Keeper's Ledger"))
    }

    @Test
    fun deletingDropsFileAndRow() {
        val (show, file) = downloadAnEpisode()
        MyDownloadsShowActivity.Launcher(show).showPodcastDownloads("night-owls", "Night Owls Book Club", "Iris Calloway", "")
        val downloads = launchNext() as MyDownloadsShowActivity
        val list = downloads.findViewById<RecyclerView>(R.id.episodes_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.episode_delete).performClick()
        settle()
        assertFalse(file.exists())
        assertNull(offMain { KoinJavaComponent.get(RadioEpisodeDownloadDao::class.java).loadByEpisodeId("night-owls-12") })
        assertFalse(texts(downloads).contains("The Lighthouse Keeper's Ledger"))
    }

    @Test
    fun expiryJobRemovesOldCatchUp() {
        val context = RuntimeEnvironment.getApplication()
        val dao = KoinJavaComponent.get(CatchupEpisodesDao::class.java)
        val now = System.currentTimeMillis()
        val files = listOf("old" to now - TimeUnit.DAYS.toMillis(8), "new" to now - TimeUnit.DAYS.toMillis(6)).map { (id, downloaded) ->
            File(context.filesDir, "$id.mp3").apply { writeText(id) }.also { file ->
                offMain { dao.insert(CatchupShowEntity("late-show", "Late Show", "", "", "GLOBAL"),
                    CatchupEpisodeEntity(id, "late-show", Date(downloaded), fileRemoteUrl = "", filePath = file.path,
                        downloadState = DownloadState.DONE, downloadDate = Date(downloaded))) }
            }
        }

        val job = context.getSystemService(JobScheduler::class.java).getPendingJob(ExpireWorkerManager.JOB_ID)!!
        assertEquals(ExpireDownloadsJobService::class.java.name, job.service.className)
        Robolectric.buildService(ExpireDownloadsJobService::class.java).create().get().onStartJob(jobParameters())
        settle()

        assertEquals(listOf(false, true), files.map { it.exists() })
        assertEquals(listOf("new"), offMain { dao.loadByEpisodesIds(listOf("old", "new")).blockingGet().map { it.episodeId } })
    }

    /** Runs a database call off the main thread, as Room asks. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** The parameters the system hands a job; the service reads none of them. */
    private fun jobParameters(): JobParameters {
        val constructor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        return constructor.newInstance(*constructor.parameterTypes.map {
            when (it) { Int::class.java -> 0; Long::class.java -> 0L; Boolean::class.java -> false; else -> null }
        }.toTypedArray()) as JobParameters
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
