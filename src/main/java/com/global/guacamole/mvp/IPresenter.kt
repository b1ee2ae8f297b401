/*
 * A presenter is attached to a view, then detached from the same view.
 */
package com.global.guacamole.mvp

interface IPresenter<V> {
    fun onAttach(view: V)

    fun onDetach(view: V)
}
