/*
 * Dagger subcomponent in the catch-up background scope that exposes the stream player model bound
 * by CatchUpBackgroundModule.
 */
package com.global.catchup.injection

import com.global.core.player.IStreamPlayerModel
import com.global.guacamole.injection.scopes.CatchUpBackgroundScope
import dagger.Subcomponent

@CatchUpBackgroundScope
@Subcomponent(modules = [CatchUpBackgroundModule::class])
interface CatchUpBackgroundComponent {
    fun getStreamModel(): IStreamPlayerModel
}
