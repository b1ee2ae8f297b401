/*
 * Dagger module that bridges to Koin: each provision fetches LiveVideoPlayerModel from Koin, where
 * it is registered as a factory, so a new instance comes back each time. The live video id given
 * at construction is provided as a String.
 */
package com.global.brandhub.injection

import com.global.brandhub.livevideo.LiveVideoPlayerModel
import com.global.core.player.IStreamPlayerModel
import dagger.Module
import dagger.Provides
import org.koin.java.KoinJavaComponent

@Module
class LiveVideoBackgroundModule(private val liveVideoId: String) {

    @Provides
    @JvmName("provideLiveVideoId\$brandhub_release")
    fun provideLiveVideoId(): String = liveVideoId

    @Provides
    @JvmName("provideLiveVideoPlayerModel\$brandhub_release")
    fun provideLiveVideoPlayerModel(): IStreamPlayerModel =
        KoinJavaComponent.get(LiveVideoPlayerModel::class.java)
}
