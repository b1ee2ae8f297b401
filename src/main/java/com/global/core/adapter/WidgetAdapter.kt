package com.global.core.adapter

import android.view.View
import com.global.guacamole.types.Mapper
import io.reactivex.Observable

/**
 * One self-contained block of a widget list. [type] is its view type in the host list; the host
 * asks it for its item count and holders, binds them through it and passes on its lifecycle.
 */
abstract class WidgetAdapter(val type: Int) {

    abstract fun getItemsCount(): Observable<Int>

    abstract fun getPresenter(): Any

    /**
     * [layoutViewMapper] inflates a layout resource into a row view of the host list.
     */
    abstract fun createViewHolder(layoutViewMapper: Mapper<Int, View>): WidgetViewHolder

    abstract fun onBind(widgetViewHolder: WidgetViewHolder, position: Int)

    abstract fun onAttach()

    abstract fun onDetach()

    abstract fun onDestroy()
}
