/*
 * Dagger module that hands out the podcast stream model it was built with. It also exposes the
 * podcast playbar presenter under the generic playbar presenter type, one instance per foreground
 * scope.
 */
package com.global.podcasts.injection

import com.global.guacamole.injection.scopes.ForegroundScope
import com.global.guacamole.mvp.IPresenter
import com.global.guacamole.playback.playbar.view.IPlaybarView
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.podcasts.playback.playbar.PodcastsPlaybarPresenter
import dagger.Module
import dagger.Provides

@Module
class PodcastsForegroundModule(private val model: PodcastStreamModel) {

    @Provides
    @JvmName("provideModel\$podcasts_release")
    fun provideModel(): PodcastStreamModel = model

    /**
     * Dagger builds the presenter through its injectable constructor, and this method only exposes
     * it under the interface type.
     */
    @Provides
    @ForegroundScope
    @JvmName("providePlaybarPresenter\$podcasts_release")
    fun providePlaybarPresenter(podcastsPlaybarPresenter: PodcastsPlaybarPresenter): IPresenter<IPlaybarView> =
        podcastsPlaybarPresenter
}
