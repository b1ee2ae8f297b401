/*
 * Writes a remote podcast over its stored show row when the two differ, then emits the remote
 * podcast in either case.
 */
package com.global.podcasts.api

import com.global.db.ShowsEntity
import com.global.guacamole.data.bff.podcasts.Podcast
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class RemotePodcastMerger(private val flatMapper: PodcastDataFlatMapper, private val remote: Podcast) :
  Function<ShowsEntity, SingleSource<Podcast>>
{
  override fun apply(localEntity: ShowsEntity): SingleSource<Podcast>
  {
    // Copying the local pkId makes both the comparison and the update target the existing row.
    val remotePodcastEntity = remote.toShowEntity().copy(pkId = localEntity.pkId)
    if (localEntity != remotePodcastEntity)
    {
      return flatMapper.repo.db.updateAsSingle(remotePodcastEntity).map { remote }
    }
    return Single.just(remote)
  }
}
