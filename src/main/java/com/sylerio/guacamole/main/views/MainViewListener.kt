/*
 * A listener interface with a single no-argument callback, onUserInteraction.
 */
package com.sylerio.guacamole.main.views

interface MainViewListener {
    fun onUserInteraction()
}
