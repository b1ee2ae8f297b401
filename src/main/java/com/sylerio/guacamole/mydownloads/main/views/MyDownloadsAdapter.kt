/*
 * Shows DownloadedShow rows in a RecyclerView: set swaps in the list and redraws, each row binds
 * image, title and count from its show, and a tap on a row passes that show to the listener.
 */
package com.sylerio.guacamole.mydownloads.main.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.core.utils.view.load
import com.sylerio.guacamole.R
import com.sylerio.guacamole.mydownloads.models.DownloadedShow
import com.sylerio.guacamole.types.OnItemClickListener

/** The downloaded shows of My Library; a count of 0 is not shown. */
class MyDownloadsAdapter(private val listener: OnItemClickListener<DownloadedShow>) :
    RecyclerView.Adapter<MyDownloadsAdapter.ViewHolder>() {

    /**
     * Empty until set is called, so the list shows no rows before then.
     */
    private var shows: List<DownloadedShow> = emptyList()

    /**
     * Keeps the list reference as given and redraws every row, without diffing against the old
     * list.
     */
    fun set(shows: List<DownloadedShow>) {
        this.shows = shows
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mydownloads_show_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(shows[position])

    override fun getItemCount() = shows.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(show: DownloadedShow) {
            itemView.findViewById<ImageView>(R.id.show_image).load(show.imageUrl)
            itemView.findViewById<TextView>(R.id.show_title).text = show.title
            // A count of 3 shows "3"; 0 or a negative count clears the text.
            itemView.findViewById<TextView>(R.id.show_count).text = if (show.count > 0) show.count.toString() else ""
            itemView.setOnClickListener { listener.onItemClick(show) }
        }
    }
}
