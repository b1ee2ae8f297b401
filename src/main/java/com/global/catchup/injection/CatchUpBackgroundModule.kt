/*
 * Hands the catch-up background scope its dependencies: the stream model given at construction,
 * and CatchUpPlayerModel exposed as IStreamPlayerModel. Both providers are scoped, so each
 * subcomponent keeps one instance of each.
 */
package com.global.catchup.injection

import com.global.catchup.playback.player.CatchUpPlayerModel
import com.global.core.player.IStreamPlayerModel
import com.global.guacamole.injection.scopes.CatchUpBackgroundScope
import com.global.guacamole.playback.streams.CatchUpStreamModel
import dagger.Module
import dagger.Provides

@Module
class CatchUpBackgroundModule(private val model: CatchUpStreamModel) {

    @Provides
    @CatchUpBackgroundScope
    @JvmName("provideCatchUpModel\$catchup_release")
    fun provideCatchUpModel(): CatchUpStreamModel = model

    @Provides
    @CatchUpBackgroundScope
    @JvmName("provideCatchUpStreamModel\$catchup_release")
    fun provideCatchUpStreamModel(model: CatchUpPlayerModel): IStreamPlayerModel = model
}
