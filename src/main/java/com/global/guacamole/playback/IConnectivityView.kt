/*
 * A view told, true or false, whether the playbar counts as connected.
 */
package com.global.guacamole.playback

import com.global.guacamole.mvp.IView

interface IConnectivityView : IView {
    fun setConnectivity(isConnected: Boolean)
}
