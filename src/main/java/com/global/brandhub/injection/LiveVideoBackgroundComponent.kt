/*
 * Dagger subcomponent whose only entry point is the stream player model LiveVideoBackgroundModule
 * provides.
 */
package com.global.brandhub.injection

import com.global.core.player.IStreamPlayerModel
import dagger.Subcomponent

@Subcomponent(modules = [LiveVideoBackgroundModule::class])
interface LiveVideoBackgroundComponent {
    fun getStreamModel(): IStreamPlayerModel
}
