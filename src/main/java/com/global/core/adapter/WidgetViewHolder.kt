package com.global.core.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one row made by a [WidgetAdapter].
 */
open class WidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
