/*
 * Joins the rows of several widget adapters into one RecyclerView list. onAttach subscribes to
 * every widget's row-count stream and redraws the whole list whenever a count changes. Each
 * position is mapped to a widget and an offset inside it by walking the counts in order. onDetach
 * ends that subscription.
 */
package com.global.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.global.core.adapter.WidgetAdapter
import com.global.core.adapter.WidgetViewHolder
import com.global.guacamole.types.Mapper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Lists the rows of [widgets] one after another; each widget's type is its view type. */
class SettingsListAdapter( private val widgets: List<WidgetAdapter> ) : RecyclerView.Adapter<WidgetViewHolder>() {

    /**
     * Zero for every widget until counts arrive, so the list is empty before the first emission.
     */
    private var counts = IntArray( widgets.size )
    private var countsSubscription: Disposable? = null

    fun onAttach() {
        widgets.forEach { it.onAttach() }
        // combineLatest emits only once each widget has reported a count, then on every later
        // change.
        countsSubscription = Observable.combineLatest( widgets.map { it.getItemsCount() } ) { latest -> latest.map { it as Int }.toIntArray() }
            .subscribe {
                counts = it
                notifyDataSetChanged()
            }
    }

    fun onDetach() {
        countsSubscription?.dispose()
        widgets.forEach { it.onDetach() }
    }

    fun onDestroy() = widgets.forEach { it.onDestroy() }

    override fun getItemCount() = counts.sum()

    override fun getItemViewType( position: Int ) = widgets[ widgetAt( position ).first ].type

    /**
     * View types are widget types, so the first widget with a matching type builds the holder.
     */
    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int ): WidgetViewHolder =
        widgets.first { it.type == viewType }.createViewHolder( Mapper { layout -> LayoutInflater.from( parent.context ).inflate( layout, parent, false ) } )

    override fun onBindViewHolder( holder: WidgetViewHolder, position: Int ) {
        val ( widget, offset ) = widgetAt( position )
        widgets[ widget ].onBind( holder, offset )
    }

    /** The index of the widget showing [position], and the position within it. */
    private fun widgetAt( position: Int ): Pair<Int, Int> {
        var offset = position
        // E.g. counts [1, 3]: position 2 passes widget 0 leaving offset 1, then 1 < 3 gives widget
        // 1, offset 1.
        counts.forEachIndexed { index, count ->
            if ( offset < count ) return index to offset
            offset -= count
        }
        throw IndexOutOfBoundsException( "No row at $position" )
    }
}
