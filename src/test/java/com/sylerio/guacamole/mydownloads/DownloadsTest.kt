package com.sylerio.guacamole.mydownloads

import android.app.Activity
import android.app.DownloadManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.global.catchup.expire.ExpireDownloadsJobService
import com.global.catchup.expire.ExpireWorkerManager
import com.global.db.CatchupEpisodeEntity
import com.global.db.CatchupEpisodesDao
import com.global.db.CatchupShowEntity
import com.global.db.RadioEpisodeDownloadDao
import androidx.appcompat.widget.Toolbar
import com.global.catchup.views.shows.CatchUpShowActivity
import com.global.catchup.views.shows.CatchUpShowsActivity
import com.global.core.view.ViewPagerActivity
import com.global.layout.views.itemlist.ItemListFragment
import com.global.guacamole.download.DownloadState
import com.global.podcasts.views.showdetail.ShowDetailActivity
import com.global.guacamole.storage.UserPreferences
import com.sylerio.guacamole.AppTestSupport.clickText
import com.sylerio.guacamole.AppTestSupport.itemAt
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.playedUris
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.mydownloads.listing.views.MyDownloadsShowActivity
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.views.MainActivity
import com.sylerio.guacamole.main.views.SplashActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDownloadManager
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
        val (show, file) = downloadAnEpisode(openMain())
        // Row 2 of the show's detail list is the same row whose download button downloadAnEpisode
        // pressed.
        itemAt(show.findViewById(R.id.show_detail_list), 2).findViewById<View>(R.id.episode_play).performClick()
        settle()
        // The player must be handed the local file's path, not the server URL the episode was
        // fetched from.
        assertEquals(file.path, playedUris().last())
    }

    /**
     * My Library lists the downloads under their shows and deletes one. A short name: Robolectric
     * puts it in the files' paths, which the app cuts at 127 characters.
     */
    @Test
    fun libraryListsAndDeletes() {
        val main = openMain()
        val (show, file) = downloadAnEpisode(main)
        // Closes the show detail so the main screen is resumed before the Catch Up flow uses its
        // tabs.
        back(show, main)
        autoDownloadACatchUpShow(main)
        clickTab(main.get(), "My Library")
        // The toolbar's my_library action, run on the My Library tab, starts the library screen
        // that launchNext hands back.
        main.get().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.my_library, 0)
        val library = launchNext() as ViewPagerActivity

        // Row 0 of the downloaded shows is the catch-up show subscribed to above, whose two
        // episodes were completed.
        itemAt(library.findViewById(R.id.downloaded_shows_list), 0).performClick()
        val catchUp = launchNext() as MyDownloadsShowActivity
        assertTrue(texts(catchUp).containsAll(listOf("Mornings with Dara Finch", "Yesterday's show", "The show before")))

        // Page 1 of the library pager holds the podcast downloads; the fragment is then found by
        // type among the activity's fragments.
        library.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        settle()
        val podcasts = library.supportFragmentManager.fragments.first { it is ItemListFragment }.requireView()
        assertTrue(texts(library).contains("Night Owls Book Club"))
        itemAt(podcasts.findViewById(R.id.item_list), 0).performClick()
        val downloads = launchNext() as MyDownloadsShowActivity
        assertTrue(texts(downloads).contains("The Lighthouse Keeper's Ledger"))

        // Deleting must remove the file, the database row and the listed title, which the next
        // three checks test in turn.
        itemAt(downloads.findViewById(R.id.episodes_list), 0).findViewById<View>(R.id.episode_delete).performClick()
        settle()
        assertFalse(file.exists())
        // The dao is queried off the main thread through offMain; null means no download row
        // remains for that episode id.
        assertNull(offMain { KoinJavaComponent.get(RadioEpisodeDownloadDao::class.java).loadByEpisodeId("night-owls-12") })
        assertFalse(texts(downloads).contains("The Lighthouse Keeper's Ledger"))
    }

    @Test
    fun expiryJobRemovesOldCatchUp() {
        val context = RuntimeEnvironment.getApplication()
        val dao = KoinJavaComponent.get(CatchupEpisodesDao::class.java)
        val now = System.currentTimeMillis()
        // Two catch-up episodes, downloaded 8 and 6 days ago, each get a real file and a database
        // row, so the job's cutoff must fall between those ages for the test to pass.
        val files = listOf("old" to now - TimeUnit.DAYS.toMillis(8), "new" to now - TimeUnit.DAYS.toMillis(6)).map { (id, downloaded) ->
            File(context.filesDir, "$id.mp3").apply { writeText(id) }.also { file ->
                offMain { dao.insert(CatchupShowEntity("late-show", "Late Show", "", "", "GLOBAL"),
                    CatchupEpisodeEntity(id, "late-show", Date(downloaded), fileRemoteUrl = "", filePath = file.path,
                        downloadState = DownloadState.DONE, downloadDate = Date(downloaded))) }
            }
        }

        // The expiry job must already be scheduled once the app has started; !! fails the test if
        // no job has that id.
        val job = context.getSystemService(JobScheduler::class.java).getPendingJob(ExpireWorkerManager.JOB_ID)!!
        assertEquals(ExpireDownloadsJobService::class.java.name, job.service.className)
        Robolectric.buildService(ExpireDownloadsJobService::class.java).create().get().onStartJob(jobParameters())
        settle()

        // The order follows the list above: the old file is gone and the new one is kept.
        assertEquals(listOf(false, true), files.map { it.exists() })
        assertEquals(listOf("new"), offMain { dao.loadByEpisodesIds(listOf("old", "new")).blockingGet().map { it.episodeId } })
    }

    /** Runs a database call off the main thread, as Room asks. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // join waits for the thread, so result is set before it is read; runCatching carries any
        // exception back to the test thread, where getOrThrow rethrows it.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** The parameters the system hands a job; the service reads none of them. */
    private fun jobParameters(): JobParameters {
        // Takes the declared constructor with the most parameters and feeds each a zero, false or
        // null by type, whatever parameter list the platform's class has.
        val constructor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        return constructor.newInstance(*constructor.parameterTypes.map {
            when (it) { Int::class.java -> 0; Long::class.java -> 0L; Boolean::class.java -> false; else -> null }
        }.toTypedArray()) as JobParameters
    }

    /** The main screen, opened from the launcher by a signed-in user past the onboarding; kept to come back to. */
    private fun openMain(): ActivityController<MainActivity> {
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        KoinJavaComponent.get(UserPreferences::class.java).signInState.put(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash may need several settles before it starts the next screen. Up to five rounds
        // are tried, and firstNotNullOf throws if none started anything. The started intent is
        // reused so the main screen gets its extras.
        val intent = (1..5).firstNotNullOf { settle(); shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** The back key on [top]: it closes and the main screen shows again. */
    private fun back(top: Activity, main: ActivityController<MainActivity>) {
        top.finish()
        // The main screen's controller is paused and resumed by hand, so it runs its resume path
        // once the top screen has finished.
        main.pause().resume()
        settle()
    }

    /** Downloads the newest episode of a show on the Podcasts tab, as the download manager would. */
    private fun downloadAnEpisode(main: ActivityController<MainActivity>): Pair<ShowDetailActivity, File> {
        // Allows downloads over a metered network, so this setting does not hold back the download
        // press.
        InjectorProvider.getMainInjector().preferences.downloadOverMeteredNetwork.set(true)
        clickTab(main.get(), "Podcasts")
        clickText(main.get().window.decorView, "Night Owls Book Club")
        val show = launchNext() as ShowDetailActivity
        itemAt(show.findViewById(R.id.show_detail_list), 2).findViewById<View>(R.id.episode_download).performClick()
        settle()

        // single() fails the test if the press made no download request or more than one.
        val request = downloadRequests().single()
        assertEquals("${StandInApplication.server.url()}media/night-owls-12.wav", request.uri.toString())
        // complete() writes the file and marks the request done; its returned file is the one the
        // playback and deletion checks look for.
        return show to complete(request)
    }

    /** Subscribes to a catch-up show on the Catch Up tab; its episodes download, as the download manager would. */
    private fun autoDownloadACatchUpShow(main: ActivityController<MainActivity>) {
        clickTab(main.get(), "Catch Up")
        itemAt(main.get().findViewById(R.id.film_strip), 0).performClick()
        val shows = launchNext() as CatchUpShowsActivity
        itemAt(shows.findViewById(R.id.catch_up_list), 0).performClick()
        val show = launchNext() as CatchUpShowActivity
        show.findViewById<View>(R.id.catch_up_subscribe).performClick()
        settle()

        // Filtered by "catchup" in the URL, since the podcast request made earlier in the same
        // test is still held by the manager.
        val requests = downloadRequests().filter { "catchup" in it.uri.toString() }
        // Subscribing must queue both of the show's episodes, d1 and d2, in that order.
        assertEquals(listOf("catchup-rx-dara-finch-d1.wav", "catchup-rx-dara-finch-d2.wav"), requests.map { it.uri.lastPathSegment })
        requests.forEach(::complete)
        // The show screen is closed directly, then back() closes the list of shows and resumes the
        // main screen.
        show.finish()
        back(shows, main)
    }

    private fun clickTab(main: MainActivity, title: String) {
        clickText(main.findViewById(R.id.bottom_navigation), title)
        settle()
    }

    private fun downloadRequests() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        .let { manager -> (0L..9L).mapNotNull { manager.getRequest(it) }.map { shadowOf(it) } }

    /** Writes the requested file and marks its download done. */
    private fun complete(request: ShadowDownloadManager.ShadowRequest): File {
        val file = File(request.destination.path!!)
        file.writeBytes(URL(request.uri.toString()).readBytes())
        // The status is set to successful and then settled, so the app's download handling runs
        // before the file is returned.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        settle()
        return file
    }
}
