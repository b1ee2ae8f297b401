/*
 * Gives the foreground graph the catch-up stream model passed at construction and binds
 * CatchUpPlaybarPresenter as the playbar presenter.
 */
package com.global.catchup.injection

import com.global.catchup.playback.playbar.CatchUpPlaybarPresenter
import com.global.guacamole.injection.scopes.ForegroundScope
import com.global.guacamole.mvp.IPresenter
import com.global.guacamole.playback.playbar.view.IPlaybarView
import com.global.guacamole.playback.streams.CatchUpStreamModel
import dagger.Module
import dagger.Provides

@Module
class CatchUpForegroundModule(private val model: CatchUpStreamModel) {

    /**
     * Unscoped, yet it returns the same constructor-held model every time.
     */
    @Provides
    @JvmName("provideModel\$catchup_release")
    fun provideModel(): CatchUpStreamModel = model

    /**
     * Scoped to the foreground, so one presenter serves that scope.
     */
    @Provides
    @ForegroundScope
    @JvmName("providePlaybarPresenter\$catchup_release")
    fun providePlaybarPresenter(catchUpPlaybarPresenter: CatchUpPlaybarPresenter): IPresenter<IPlaybarView> =
        catchUpPlaybarPresenter
}
