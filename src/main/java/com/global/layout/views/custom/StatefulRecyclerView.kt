package com.global.layout.views.custom

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that keeps its restored scroll position until its adapter has items to show it
 * on, as when a page's strips arrive after the view is recreated.
 */
class StatefulRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var pendingState: Parcelable? = null

    private val restoreOnData = object : AdapterDataObserver() {
        override fun onChanged() = restore()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = restore()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        pendingState = layoutManager?.onSaveInstanceState()
        restore()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(restoreOnData)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(restoreOnData)
        restore()
    }

    private fun restore() {
        val state = pendingState ?: return
        if ((adapter?.itemCount ?: 0) == 0) return
        layoutManager?.onRestoreInstanceState(state)
        pendingState = null
    }
}
