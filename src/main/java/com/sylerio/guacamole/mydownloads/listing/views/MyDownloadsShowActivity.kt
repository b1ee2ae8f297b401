/*
 * The screen of one show's downloads. It reads the show's identity lazily from the launch intent
 * and lists the episodes in a RecyclerView. The adapter keeps the episode list, download-state
 * overrides and the playing id; each setter updates one of these and redraws the whole list. Row
 * buttons push items into three PublishSubjects that the presenter subscribes to. The presenter is
 * resolved from Koin and added through a PresenterBehavior. The Launcher and startActivity both
 * build the intent with createIntent, which writes the same keys these properties read.
 */
package com.sylerio.guacamole.mydownloads.listing.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.core.behavioral.activity.BehaviorActivity
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior
import com.global.core.utils.view.load
import com.global.guacamole.brand.Brand
import com.global.guacamole.download.DownloadState
import com.global.guacamole.download.ShowType
import com.global.podcasts.views.itemlists.LibraryItemDetailsActivityLauncher
import com.sylerio.guacamole.R
import com.sylerio.guacamole.mydownloads.listing.presenters.MyDownloadsShowPresenter
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.get

/** The downloaded episodes of one catch-up or podcast show. */
class MyDownloadsShowActivity : BehaviorActivity(), IMyDownloadsShowView {

    /**
     * Read on first access. Missing string extras become empty strings, but a missing type or
     * brand makes the cast throw.
     */
    override val showId by lazy { intent.getStringExtra(SHOW_ID_KEY).orEmpty() }
    override val showType by lazy { intent.getSerializableExtra(SHOW_TYPE_KEY) as ShowType }
    override val brand by lazy { intent.getSerializableExtra(BRAND_KEY) as Brand }
    override val showTitle by lazy { intent.getStringExtra(TITLE_KEY).orEmpty() }
    override val showAuthor by lazy { intent.getStringExtra(AUTHOR_KEY).orEmpty() }
    /**
     * PublishSubjects keep no history, so a click made while nothing is subscribed is dropped.
     */
    override val playClicks = PublishSubject.create<MyDownloadsEpisodeItem>()
    override val deleteClicks = PublishSubject.create<MyDownloadsEpisodeItem>()
    override val retryClicks = PublishSubject.create<MyDownloadsEpisodeItem>()

    private val adapter = EpisodesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mydownloads_show)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = showTitle
        findViewById<TextView>(R.id.show_title).text = showTitle
        // The image URL is passed as read from the extras and may be null if the extra is absent.
        findViewById<ImageView>(R.id.show_image).load(intent.getStringExtra(IMAGE_KEY))
        findViewById<RecyclerView>(R.id.episodes_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MyDownloadsShowActivity.adapter
        }
        // The presenter instance comes from Koin's container, and this activity is given to it as
        // the view.
        addBehavior(PresenterBehavior<IMyDownloadsShowView>(this, get<MyDownloadsShowPresenter>()))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Clearing the overrides makes each row of a new list start from its stored downloadState
     * until the indicator reports again.
     */
    override fun setEpisodes(episodes: List<MyDownloadsEpisodeItem>) {
        adapter.episodes = episodes
        adapter.states.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * The override for one episode id replaces any earlier one and takes precedence over the row's
     * stored state.
     */
    override fun setDownloadState(episodeId: String, state: DownloadState) {
        adapter.states[episodeId] = state
        adapter.notifyDataSetChanged()
    }

    /**
     * An empty id matches no row, so every row then shows the play icon.
     */
    override fun setPlayingEpisode(episodeId: String) {
        adapter.playingId = episodeId
        adapter.notifyDataSetChanged()
    }

    override fun setSubscribed(subscribed: Boolean) {
        findViewById<View>(R.id.show_subscribed).visibility = if (subscribed) View.VISIBLE else View.GONE
    }

    private inner class EpisodesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var episodes: List<MyDownloadsEpisodeItem> = emptyList()
        val states = mutableMapOf<String, DownloadState>()
        var playingId = ""

        /**
         * The holder keeps no view references; the row's views are looked up again on every bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.mydownloads_episode_item, parent, false)) {}

        override fun getItemCount() = episodes.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = episodes[position]
            // A live state from setDownloadState takes precedence over the state stored with the
            // row.
            val state = states[item.episodeId] ?: item.downloadState
            // Both failure states count as failed, which decides the label and whether a row click
            // retries.
            val failed = state == DownloadState.FAILED_UNKNOWN || state == DownloadState.FAILED_INSUFFICIENT_SPACE
            with(holder.itemView) {
                findViewById<TextView>(R.id.episode_title).text = item.episodeTitle
                findViewById<TextView>(R.id.episode_state).setText(when {
                    failed -> R.string.my_downloads_failed
                    state == DownloadState.DONE -> R.string.my_downloads_done
                    else -> R.string.my_downloads_downloading
                })
                // Both values are in milliseconds. For example, a duration of 3,600,000 with
                // progress 900,000 fills a quarter of the bar.
                findViewById<ProgressBar>(R.id.episode_progress).apply {
                    max = item.duration.toInt()
                    progress = item.playProgress.toInt()
                }
                findViewById<ImageButton>(R.id.episode_play).apply {
                    // Only the row whose id equals playingId shows the pause icon.
                    setImageResource(if (item.episodeId == playingId) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
                    setOnClickListener { playClicks.onNext(item) }
                }
                findViewById<View>(R.id.episode_delete).setOnClickListener { deleteClicks.onNext(item) }
                // Listeners are set again on every bind because holders are reused. A row click
                // sends a retry only when that row's state is failed.
                setOnClickListener { if (failed) retryClicks.onNext(item) }
            }
        }
    }

    /** Opens the podcast downloads of the library list. */
    class Launcher(private val context: Context) : LibraryItemDetailsActivityLauncher {
        /**
         * Always opens a GLOBAL podcast show. FLAG_ACTIVITY_NEW_TASK lets the start work from a
         * context that is not an Activity.
         */
        override fun showPodcastDownloads(showId: String, title: String, author: String, imageUrl: String) =
            context.startActivity(createIntent(context, Brand.GLOBAL, ShowType.PODCAST, showId, title, author, imageUrl)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        /**
         * These keys are shared by createIntent and the lazy properties, so a change must keep
         * both sides in step.
         */
        private const val SHOW_ID_KEY = "show_id"
        private const val SHOW_TYPE_KEY = "show_type"
        private const val BRAND_KEY = "brand"
        private const val TITLE_KEY = "title"
        private const val AUTHOR_KEY = "author"
        private const val IMAGE_KEY = "image_url"

        /** Opens the catch-up downloads of a show. */
        fun startActivity(context: Context, brand: Brand, showId: String, title: String, imageUrl: String) =
            context.startActivity(createIntent(context, brand, ShowType.RADIO, showId, title, "", imageUrl))

        /**
         * Builds every launch intent. Catch-up shows pass an empty author, which the lazy
         * showAuthor reads back as empty.
         */
        private fun createIntent(context: Context, brand: Brand, type: ShowType, showId: String, title: String, author: String, imageUrl: String) =
            Intent(context, MyDownloadsShowActivity::class.java)
                .putExtra(SHOW_ID_KEY, showId)
                .putExtra(SHOW_TYPE_KEY, type)
                .putExtra(BRAND_KEY, brand)
                .putExtra(TITLE_KEY, title)
                .putExtra(AUTHOR_KEY, author)
                .putExtra(IMAGE_KEY, imageUrl)
    }
}
