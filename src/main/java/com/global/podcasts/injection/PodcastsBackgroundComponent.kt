/*
 * Dagger subcomponent in the podcasts background scope that hands out the stream player model.
 */
package com.global.podcasts.injection

import com.global.core.player.IStreamPlayerModel
import com.global.guacamole.injection.scopes.PodcastsBackgroundScope
import dagger.Subcomponent

@PodcastsBackgroundScope
@Subcomponent(modules = [PodcastsBackgroundModule::class])
interface PodcastsBackgroundComponent {
    fun getStreamModel(): IStreamPlayerModel
}
