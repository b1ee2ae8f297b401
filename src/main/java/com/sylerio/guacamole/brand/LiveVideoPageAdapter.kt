/*
 * Maintains a page list whose push opt-in item stays in place and whose head is a live video item
 * only while the brand's live status is active. start subscribes to that status on the main thread
 * and marks the socket started, stop undoes both, and each status rebuilds the live item and
 * redraws the list.
 */
package com.sylerio.guacamole.brand

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.brandhub.lifecycle.SocketLifecycleRepository
import com.global.brandhub.lifecycle.SocketLifecycleState
import com.global.brandhub.livevideo.LiveVideoInteractor
import com.global.brandhub.state.BrandHubItemEffects
import com.global.brandhub.state.LiveVideoStatus
import com.global.core.utils.view.load
import com.global.guacamole.brand.Brand
import com.global.guacamole.navigation.INavigator
import com.global.layout.R
import com.global.layout.views.page.PageAdapter
import com.global.layout.views.page.PageViewType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import org.koin.java.KoinJavaComponent

/**
 * A brand hub page led by the brand's live video while the status socket says it is on, then its
 * push opt-in item; a click opens either.
 */
class LiveVideoPageAdapter(private val brand: Brand) : PageAdapter() {

    private val interactor = KoinJavaComponent.get(LiveVideoInteractor::class.java)
    private val lifecycle = KoinJavaComponent.get(SocketLifecycleRepository::class.java)
    /**
     * Starts as an already-disposed placeholder, so a stop before any start has nothing live to
     * dispose.
     */
    private var status = Disposables.disposed()

    init {
        data.add(PushOptIn)
    }

    fun start() {
        // The field holds only the newest subscription, so start and stop are expected to
        // alternate.
        status = interactor.liveVideo(brand).observeOn(AndroidSchedulers.mainThread()).subscribe { show(it) }
        lifecycle.updateState(SocketLifecycleState.Started)
    }

    fun stop() {
        lifecycle.updateState(SocketLifecycleState.Stopped)
        status.dispose()
    }

    private fun show(video: LiveVideoStatus) {
        // Old live items are removed first, so at most one leads the list; e.g. an ACTIVE status
        // followed by an inactive one leaves just the opt-in item.
        data = data.filterNot { it is LiveVideo }.toMutableList()
        if (video is LiveVideoStatus.ACTIVE) {
            val it = video.liveVideoData
            data.add(0, LiveVideo(BrandHubItemEffects.OpenFullScreenVideo(it.videoLink.videoUrl, it.title, it.thumbnail, brand)))
        }
        notifyDataSetChanged()
    }

    /**
     * Negative view types mark the two local rows, and other items keep the page adapter's types.
     */
    override fun getItemViewType(position: Int) = when (data[position]) {
        is LiveVideo -> LIVE_VIDEO
        PushOptIn -> PUSH_OPT_IN
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Live video rows reuse the carousel item layout, which holds the title and item_image
        // views bound below.
        LIVE_VIDEO -> object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_carousel_item, parent, false)) {}
        // The platform's one-line layout has a TextView root, which is why onBindViewHolder casts
        // itemView to TextView.
        PUSH_OPT_IN -> object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (data[position] == PushOptIn) {
            (holder.itemView as TextView).setText(R.string.push_opt_in_title)
            holder.itemView.setOnClickListener { KoinJavaComponent.get(INavigator::class.java).navigate(BrandHubItemEffects.OpenPushOptInFeature) }
            return
        }
        // Rows other than the two local ones are bound through the page adapter.
        val video = (data[position] as? LiveVideo)?.link ?: return super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<TextView>(R.id.title).text = video.title
        holder.itemView.findViewById<ImageView>(R.id.item_image).load(video.thumbnail)
        // A click passes the full-screen video effect to the navigator as its link.
        holder.itemView.setOnClickListener { KoinJavaComponent.get(INavigator::class.java).navigate(video) }
    }

    private class LiveVideo(val link: BrandHubItemEffects.OpenFullScreenVideo) : PageViewType {
        override val title get() = link.title
        override val name get() = "LIVE_VIDEO"
    }

    private object PushOptIn : PageViewType {
        override val name = "PUSH_OPT_IN"
        override val title = name
    }

    private companion object {
        const val LIVE_VIDEO = -1
        const val PUSH_OPT_IN = -2
    }
}
