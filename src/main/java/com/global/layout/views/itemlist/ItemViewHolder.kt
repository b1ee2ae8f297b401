/*
 * Inflates one list row and binds a ListItem into it: title and subtitle text, a text style chosen
 * from the item's styles or the list type, a loaded image and a transition name. Clicks on the
 * whole row become ClickedListItemData and are pushed into the PublishSubject supplied by the
 * caller. That record carries the row's image view, so the receiver can start a shared-element
 * transition from it.
 */
package com.global.layout.views.itemlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.global.core.utils.view.load
import com.global.guacamole.data.bff.layout.ItemStyleType
import com.global.layout.R
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.subjects.PublishSubject

/**
 * itemListTypes defaults to null, which leads to the carousel styles unless the item is ORDERED.
 */
class ItemViewHolder(
    parent: ViewGroup,
    private val itemClicks: PublishSubject<ClickedListItemData>,
    private val itemListTypes: ItemListTypes? = null
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
    .inflate(R.layout.view_list_item, parent, false)) {

    fun bind(item: ListItem, position: Int) = with(itemView) {
        findViewById<TextView>(R.id.title).text = item.title
        findViewById<TextView>(R.id.subtitle).text = item.subtitle

        // ORDERED is checked first, so an ordered item in a LIBRARY list still gets the chart
        // styles and the two-line subtitle limit.
        if (item.styles.contains(ItemStyleType.ORDERED)) {
            TextViewCompat.setTextAppearance(findViewById(R.id.title),
                R.style.BlockItemTitle_Carousel_Chart)
            TextViewCompat.setTextAppearance(findViewById(R.id.subtitle),
                R.style.BlockItemSubtitle_Carousel_Chart)
            findViewById<TextView>(R.id.subtitle)?.maxLines = 2
        } else if (itemListTypes == ItemListTypes.LIBRARY) {
            TextViewCompat.setTextAppearance(findViewById(R.id.title),
                R.style.BlockItemTitle_MyLibrary)
            TextViewCompat.setTextAppearance(findViewById(R.id.subtitle),
                R.style.BlockItemSubtitle_MyLibrary)
        } else {
            TextViewCompat.setTextAppearance(findViewById(R.id.title),
                R.style.BlockItemTitle_Carousel)
            TextViewCompat.setTextAppearance(findViewById(R.id.subtitle),
                R.style.BlockItemSubtitle_Carousel)
        }

        // IMAGE_SIZE, 512, is passed as the size argument of load for every row, whatever the list
        // type.
        findViewById<ImageView>(R.id.item_image).load(item.imageUrl, size = IMAGE_SIZE)
        // Uses the index_id name built in mapToListItem, so the image view handed out on click
        // already carries a name unique to this position.
        ViewCompat.setTransitionName(findViewById<ImageView>(R.id.item_image), item.imageTransitionName)

        // Each click emits the item together with its image view for shared-element transitions
        itemView.clicks()
            .map {
                ClickedListItemData(
                    view = findViewById(R.id.item_image),
                    listItem = item,
                    position = position
                )
            }
            .subscribe(itemClicks)
    }

    companion object {
        const val IMAGE_SIZE = 512
    }
}
