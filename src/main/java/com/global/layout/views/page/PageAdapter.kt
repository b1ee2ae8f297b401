/*
 * Draws a page's strips in a RecyclerView, one row per entry of data, picking a banner or a strip
 * row from the entry's viewType ordinal. A strip row hosts a nested list of its elements. Clicks
 * are not handled here: they are pushed to linkClicks for a strip's "see all", and to itemClicks
 * for an element or a banner, along with its image view. Each nested list reports settled scroll
 * positions to scrollEvents through createListenerForScrollEvents. scrollEvents is read when a
 * strip holder is created, so replacing it after rows exist leaves those rows emitting to the old
 * subject.
 */
package com.global.layout.views.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.core.utils.view.load
import com.global.guacamole.data.bff.layout.ItemStyleType
import com.global.layout.R
import com.global.layout.views.RecyclerListAdapter
import com.global.layout.views.carousel.CarouselItem
import com.global.layout.views.carousel.ItemViewType
import com.global.layout.views.carousel.ViewItemPair
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The strips of a page, one row each: a title with an optional "see all" over its elements, or a
 * banner. [data] may hold other entries only in a subclass that draws them.
 */
open class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are cast to PageItemObj in getItemViewType and onBindViewHolder, so any other entry
     * throws ClassCastException unless a subclass overrides both.
     */
    var data: MutableList<Any> = mutableListOf()
    var refreshedAt = 0L
    /** Gets an event each time a strip's row of elements comes to rest on a new element. */
    var scrollEvents: Subject<PageScrollEvent> = PublishSubject.create()
    private val linkClickSubject = PublishSubject.create<PageItemObj>()
    private val itemClickSubject = PublishSubject.create<ViewItemPair>()
    /**
     * Callers get plain Observables to subscribe to, while only this adapter's holders can emit.
     */
    val linkClicks: Observable<PageItemObj> = linkClickSubject
    val itemClicks: Observable<ViewItemPair> = itemClickSubject

    override fun getItemCount() = data.size

    /**
     * The view type is the PageItemViewType ordinal, so a banner and a strip never share recycled
     * holders.
     */
    override fun getItemViewType(position: Int) = (data[position] as PageItemObj).viewType.ordinal

    /**
     * Only BANNER gets a BannerHolder; CAROUSEL, STACK, PROMO_STACK and SOCIAL all get a
     * StripHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == PageItemViewType.BANNER.ordinal) BannerHolder(parent) else StripHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val strip = data[position] as PageItemObj
        // Holders of any other class are left unbound here, for a subclass to handle.
        when (holder) {
            is StripHolder -> holder.bind(strip)
            is BannerHolder -> holder.bind(strip)
        }
    }

    /**
     * The banner layout's root must be an ImageView, because bind casts itemView to one.
     */
    private inner class BannerHolder(parent: ViewGroup) : RecyclerView.ViewHolder(inflate(parent, R.layout.view_page_banner)) {
        fun bind(strip: PageItemObj) {
            val image = itemView as ImageView
            image.load(strip.imageUrl)
            image.contentDescription = strip.title
            // The strip itself is sent as the clicked item, so its link is the strip's link and
            // its image is the first element's image.
            image.setOnClickListener { itemClickSubject.onNext(ViewItemPair(strip, image)) }
        }
    }

    private inner class StripHolder(parent: ViewGroup) : RecyclerView.ViewHolder(inflate(parent, R.layout.view_page_strip)) {
        /**
         * The scroll listener's lambda reads this field when it fires, so after recycling it
         * reports the strip bound at that moment.
         */
        private lateinit var strip: PageItemObj
        private val items = StripItemsAdapter()
        /**
         * Nested scrolling is off so that vertical drags go to the outer page list.
         */
        private val list = itemView.findViewById<RecyclerView>(R.id.strip_items).apply {
            adapter = items
            isNestedScrollingEnabled = false
            addOnScrollListener(createListenerForScrollEvents(scrollEvents) {
                PageScrollEvent(strip.index, strip.title, strip.name, it)
            })
        }

        fun bind(strip: PageItemObj) {
            this.strip = strip
            itemView.findViewById<TextView>(R.id.strip_title).text = strip.title
            itemView.findViewById<View>(R.id.strip_more).apply {
                // An empty href hides "see all", though its click listener is still set.
                visibility = if (strip.link.href.isEmpty()) View.GONE else View.VISIBLE
                setOnClickListener { linkClickSubject.onNext(strip) }
            }
            // CAROUSEL and BANNER map to SHOW and SOCIAL maps to SOCIAL, so these scroll
            // horizontally as carousel cards. STACK and PROMO_STACK map to stack types and scroll
            // vertically as list rows.
            val type = strip.viewType.itemViewType
            val horizontal = type == ItemViewType.SHOW || type == ItemViewType.SOCIAL
            // A new layout manager is made on each bind, which also resets the scroll listener's
            // duplicate check.
            list.layoutManager = LinearLayoutManager(itemView.context,
                if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
            // The layout is set before items.set, so the holders created for the new items inflate
            // the right layout.
            items.layout = if (horizontal) R.layout.view_carousel_item else R.layout.view_list_item
            // An ORDERED style switches the element text to the chart styles.
            items.ordered = strip.styles.contains(ItemStyleType.ORDERED)
            items.set(strip.items)
        }
    }

    /**
     * The view type is the layout resource id itself, so onCreateViewHolder inflates it directly,
     * and holders of one layout are never reused for the other.
     */
    private inner class StripItemsAdapter : RecyclerListAdapter<ItemHolder, CarouselItem>() {
        var layout = R.layout.view_carousel_item
        var ordered = false

        override fun getItemViewType(position: Int) = layout

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(inflate(parent, viewType))

        override fun onBindViewHolder(holder: ItemHolder, position: Int) = holder.bind(get(position), ordered)
    }

    /**
     * Both element layouts must contain the title, subtitle and item_image views, since they are
     * looked up unchecked.
     */
    private inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById<TextView>(R.id.title)
        private val subtitle = view.findViewById<TextView>(R.id.subtitle)
        private val image = view.findViewById<ImageView>(R.id.item_image)

        fun bind(item: CarouselItem, ordered: Boolean) {
            title.text = item.title
            subtitle.text = item.subtitle
            TextViewCompat.setTextAppearance(title,
                if (ordered) R.style.BlockItemTitle_Carousel_Chart else R.style.BlockItemTitle_Carousel)
            TextViewCompat.setTextAppearance(subtitle,
                if (ordered) R.style.BlockItemSubtitle_Carousel_Chart else R.style.BlockItemSubtitle_Carousel)
            // An empty image URL hides the image view, but load is still called with it.
            image.visibility = if (item.imageUrl.isEmpty()) View.GONE else View.VISIBLE
            image.load(item.imageUrl)
            itemView.setOnClickListener { itemClickSubject.onNext(ViewItemPair(item, image)) }
        }
    }

    private fun inflate(parent: ViewGroup, layout: Int) =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
}

/**
 * Emits the event built for the last fully shown position each time a scroll comes to rest on a
 * new one.
 */
fun createListenerForScrollEvents(events: Subject<PageScrollEvent>, event: (Int) -> PageScrollEvent) =
    object : RecyclerView.OnScrollListener() {
        // These hold the last reported position and the layout manager it was reported for, so the
        // same position on a new manager is reported again.
        private var reported = RecyclerView.NO_POSITION
        private var reportedFor: RecyclerView.LayoutManager? = null

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only a scroll that has come to rest counts; dragging and settling are ignored.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val manager = recyclerView.layoutManager
            // A manager that is not a LinearLayoutManager gives null, and NO_POSITION comes back
            // when no element is fully visible; either way nothing is emitted.
            val position = (manager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
            if (position == null || position == RecyclerView.NO_POSITION || (position == reported && manager === reportedFor)) return
            reported = position
            reportedFor = manager
            // For example, coming to rest on position 3 emits event(3); resting on 3 again emits
            // nothing; moving to 5 emits event(5).
            events.onNext(event(position))
        }
    }
