/*
 * Schedules a periodic JobScheduler job and implements it. About every six hours the platform may
 * start ExpireDownloadsJobService. It asks the episodes DAO for downloads older than the expiry
 * cutoff and deletes them through the downloads model on the io scheduler.
 */
package com.global.catchup.expire

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import com.global.core.schedule.utils.EpisodeUtils
import com.global.db.CatchupEpisodesDao
import com.global.guacamole.download.ShowType
import com.global.guacamole.playback.download.models.IDownloadsModel
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import java.util.Date
import java.util.concurrent.TimeUnit

/** Schedules the periodic removal of catch-up downloads older than [EpisodeUtils.DAYS_TO_EXPIRE] days. */
interface ExpireWorkerManager {
    fun startWork()

    class Impl(private val context: Context) : ExpireWorkerManager {
        override fun startWork() {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Scheduling only when no job with this id is pending keeps repeated startWork calls
            // from replacing the existing schedule.
            if (scheduler.getPendingJob(JOB_ID) == null) {
                scheduler.schedule(
                    JobInfo.Builder(JOB_ID, ComponentName(context, ExpireDownloadsJobService::class.java))
                        .setPeriodic(TimeUnit.HOURS.toMillis(6))
                        .build()
                )
            }
        }
    }

    companion object {
        const val JOB_ID = 7001
    }
}

/** Deletes the files and rows of expired catch-up downloads (podcast downloads never expire). */
class ExpireDownloadsJobService : JobService() {

    private val catchupEpisodesDao by inject<CatchupEpisodesDao>()
    private val downloadsModel by inject<IDownloadsModel>()
    /**
     * Held so onStopJob can cancel work still in progress.
     */
    private var work: Disposable? = null

    override fun onStartJob(params: JobParameters): Boolean {
        work = Completable.fromAction {
            // The cutoff is now minus EXPIRY_ELAPSED_START_MS; rows downloaded before it count as
            // expired.
            val expiredIds = catchupEpisodesDao.loadEpisodeIdsDownloadedBefore(Date(System.currentTimeMillis() - EpisodeUtils.EXPIRY_ELAPSED_START_MS))
            if (expiredIds.isNotEmpty()) downloadsModel.deleteAll(expiredIds, ShowType.RADIO)
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ jobFinished(params, false) }, { jobFinished(params, true) })
        // True tells the system the work goes on elsewhere; the subscriber calls jobFinished,
        // asking for a reschedule only on error.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        work?.dispose()
        // Returning true asks the system to reschedule the stopped job.
        return true
    }
}
