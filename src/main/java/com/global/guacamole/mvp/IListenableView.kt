/*
 * A view that accepts listeners of type L and lets them be removed.
 */
package com.global.guacamole.mvp

interface IListenableView<L> {
    fun addListener(listener: L)

    fun removeListener(listener: L)
}
