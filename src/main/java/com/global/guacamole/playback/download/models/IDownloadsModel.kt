/*
 * Contract for episode downloads: starting and retrying them, looking up a downloaded file's URL
 * and an episode's status, listing downloads and failures, and deleting them. Most lookups are
 * keyed by episode id together with a ShowType, and the failed list is fetched per ShowType.
 */
package com.global.guacamole.playback.download.models

import com.global.core.download.DownloadingStatus
import com.global.db.CatchupEpisodeEntity
import com.global.db.EpisodesEntity
import com.global.db.ShowDownload
import com.global.guacamole.download.DownloadItemModel
import com.global.guacamole.download.ShowType
import io.reactivex.Observable
import io.reactivex.Single
import java8.util.Optional

interface IDownloadsModel {
    fun download(downloadItem: DownloadItemModel)
    fun retryDownloadEpisode(episode: DownloadEpisodeFailed)
    fun getDownloadedEpisodeUrl(episodeId: String, showType: ShowType): Single<String>
    /**
     * The status is wrapped in Optional; an empty value means no status is known for that episode.
     */
    fun getDownloadStatus(episodeId: String, showType: ShowType): Observable<Optional<DownloadingStatus>>
    fun getDownloadStatusFromDownloads(download: CatchupEpisodeEntity): Observable<Optional<DownloadingStatus>>
    fun getEpisodeDownloadsByShowId(showId: String): Observable<List<EpisodesEntity>>
    fun getFailedEpisodesDownloads(showType: ShowType): Observable<List<DownloadEpisodeFailed>>
    /**
     * Here the show type may be null, unlike in deleteAll.
     */
    fun delete(episodeId: String, showType: ShowType?)
    fun deleteAll(episodesIds: List<String>, showType: ShowType)
    fun getDownloadedEpisodes(scheduleIds: List<String>): Single<List<ShowDownload>>
}
