/*
 * Provides for the podcasts background scope: the PodcastStreamModel given at construction, and
 * the player model bound as IStreamPlayerModel.
 */
package com.global.podcasts.injection

import com.global.core.player.IStreamPlayerModel
import com.global.guacamole.injection.scopes.PodcastsBackgroundScope
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.podcasts.playback.player.PodcastPlayerModel
import dagger.Module
import dagger.Provides

@Module
class PodcastsBackgroundModule(private val model: PodcastStreamModel) {

    @Provides
    @PodcastsBackgroundScope
    @JvmName("providePodcastModel\$podcasts_release")
    fun providePodcastModel(): PodcastStreamModel = model

    /**
     * Dagger builds PodcastPlayerModel itself, and this method exposes it under the interface, one
     * instance per scope.
     */
    @Provides
    @PodcastsBackgroundScope
    @JvmName("providePodcastStreamModel\$podcasts_release")
    fun providePodcastStreamModel(model: PodcastPlayerModel): IStreamPlayerModel = model
}
