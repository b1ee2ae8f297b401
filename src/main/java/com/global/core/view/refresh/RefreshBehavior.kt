package com.global.core.view.refresh

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.global.core.R
import io.reactivex.disposables.Disposable

/**
 * Connects the SwipeRefreshLayout `swipe_refresh` of a view to the shared [RefreshHandler]: a pull
 * asks for a refresh, and the layout's indicator follows the handler's loading state while the
 * view is attached.
 */
class RefreshBehavior(private val refreshHandler: RefreshHandler) {

    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh) ?: return
        layout.setOnRefreshListener { refreshHandler.refresh() }
        layout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            private var loading: Disposable? = null

            override fun onViewAttachedToWindow(v: View) {
                loading = refreshHandler.loading.subscribe { layout.isRefreshing = it }
            }

            override fun onViewDetachedFromWindow(v: View) {
                loading?.dispose()
            }
        })
    }
}
