/*
 * Fills the show-detail header layout from a ShowHeaderItem: title, author, expandable
 * description, and an image that gets the item's shared-element transition name before loading its
 * URL. Subscribe-button taps become the item's id and go into the supplied subject.
 */
package com.global.podcasts.views.showdetail

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.global.core.utils.view.load
import com.global.layout.views.custom.ExpandableTextLayout
import com.global.podcasts.R
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.subjects.PublishSubject

class ShowHeaderViewHolder(
    parent: ViewGroup,
    private val subscribeClicks: PublishSubject<String>
) : ShowViewHolder(parent, R.layout.view_show_detail_header) {

    /**
     * Items that are not ShowHeaderItem are ignored, so the views keep whatever was bound before.
     */
    override fun <T : ShowAdapterItem> bind(item: T) {
        if (item is ShowHeaderItem) {
            itemView.findViewById<TextView>(R.id.show_title).text = item.title
            itemView.findViewById<TextView>(R.id.show_author).text = item.author
            itemView.findViewById<ExpandableTextLayout>(R.id.show_description).setText(item.description)

            ViewCompat.setTransitionName(itemView.findViewById<AppCompatImageView>(R.id.show_image), item.imageTransitionName)
            itemView.findViewById<AppCompatImageView>(R.id.show_image).load(item.imageUrl)

            // Each bind adds a new clicks subscription that maps every tap to this item's id and
            // feeds subscribeClicks.
            itemView.findViewById<MaterialButton>(R.id.subscribe_button).clicks()
                .map { item.id }
                .subscribe(subscribeClicks)

            // When hasData is false, the description is hidden even though its text was set above.
            itemView.findViewById<ExpandableTextLayout>(R.id.show_description).isVisible = item.hasData
        }
    }
}
