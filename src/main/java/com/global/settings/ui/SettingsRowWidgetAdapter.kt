/*
 * A widget with exactly one row: a TextView inflated from the row layout, given the title and a
 * click listener that runs the callback.
 */
package com.global.settings.ui

import android.view.View
import android.widget.TextView
import com.global.core.adapter.WidgetAdapter
import com.global.core.adapter.WidgetViewHolder
import com.global.guacamole.types.Mapper
import com.sylerio.guacamole.R
import io.reactivex.Observable

/** One settings row showing [title]; a tap runs [onClick]. */
class SettingsRowWidgetAdapter( type: Int, private val title: String, private val onClick: () -> Unit ) : WidgetAdapter( type ) {

    /**
     * A fixed count emits once, which is enough for the list adapter's combineLatest.
     */
    override fun getItemsCount(): Observable<Int> = Observable.just( 1 )

    override fun getPresenter(): Any = this

    override fun createViewHolder( layoutViewMapper: Mapper<Int, View> ) =
        WidgetViewHolder( layoutViewMapper.map( R.layout.settings_item_row ) )

    override fun onBind( widgetViewHolder: WidgetViewHolder, position: Int ) {
        ( widgetViewHolder.itemView as TextView ).apply {
            text = title
            setOnClickListener { onClick() }
        }
    }

    /**
     * Nothing is subscribed or held, so the lifecycle hooks do nothing.
     */
    override fun onAttach() {}

    override fun onDetach() {}

    override fun onDestroy() {}
}
