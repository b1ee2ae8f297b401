/*
 * Base screen for the catch-up lists. onCreate inflates the shared layout and runs the subclass's
 * load on the io scheduler, delivering on the main thread. A non-empty result fills a RecyclerView
 * whose rows take text from texts and clicks from onItemClicked. An empty result or an error hides
 * the spinner and shows a message. Subclasses may call play for episodes and add their own
 * subscriptions to disposables, which are cleared in onDestroy.
 */
package com.global.catchup.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.catchup.CatchUpAnalytics
import com.global.core.behavioral.activity.BehaviorActivity
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.catchup.CatchUpEpisode
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.mapToStreamModel
import com.global.guacamole.types.Logger
import com.sylerio.guacamole.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

/** A catch-up list screen: a loading state, then the items, or a message when there are none or loading failed. */
abstract class CatchUpListActivity<T> : BehaviorActivity() {

    protected val analytics: CatchUpAnalytics by inject()
    private val streamMultiplexer: IStreamMultiplexer by inject()
    /**
     * Shared with subclasses so their subscriptions are cleared together with the load in
     * onDestroy.
     */
    protected val disposables = CompositeDisposable()
    /**
     * Lateinit, so it is valid only after super.onCreate; subclasses touch it after that call.
     */
    protected lateinit var subscribeButton: Button
    private lateinit var progress: View
    private lateinit var message: TextView
    private lateinit var list: RecyclerView

    /**
     * String resource shown when load returns no items.
     */
    protected abstract val emptyMessage: Int

    /**
     * Called from the base onCreate, before any code a subclass runs after super.onCreate, so it
     * must not rely on state set there.
     */
    protected abstract fun load(): Single<List<T>>

    /** The title and subtitle of a row. */
    protected abstract fun texts(item: T): Pair<String, String>

    protected abstract fun onItemClicked(item: T)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_catch_up_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        subscribeButton = findViewById(R.id.catch_up_subscribe)
        progress = findViewById(R.id.catch_up_progress)
        message = findViewById(R.id.catch_up_message)
        list = findViewById(R.id.catch_up_list)
        list.layoutManager = LinearLayoutManager(this)
        disposables.add(load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::show) {
                LOG.e("Unable to load catch-up items", it)
                showMessage(R.string.catch_up_error)
            })
    }

    private fun show(items: List<T>) {
        // An empty list goes to showMessage, and the list gets no adapter.
        if (items.isEmpty()) return showMessage(emptyMessage)
        progress.visibility = View.GONE
        list.adapter = Adapter(items)
    }

    private fun showMessage(text: Int) {
        progress.visibility = View.GONE
        message.setText(text)
        message.visibility = View.VISIBLE
    }

    /** Plays a published episode; other episodes can't be played yet. */
    protected fun play(episode: CatchUpEpisode, origin: String) {
        // Episodes that aren't published are ignored silently, with no playback and no analytics.
        if (episode.status != CatchUpEpisode.StatusType.PUBLISHED) return
        val brand = Brand.getBrandById(episode.brandId)
        val streamModel = episode.mapToStreamModel(brand)
        streamMultiplexer.play(streamModel)
        analytics.onPlay(streamModel.model, brand, origin)
    }

    override fun onDestroy() {
        // Disposes every pending load and subclass subscription so no callback touches the
        // destroyed views.
        disposables.clear()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private inner class Adapter(private val items: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Rows are plain holders; their views are looked up on each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.catch_up_list_item, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val (title, subtitle) = texts(item)
            holder.itemView.findViewById<TextView>(R.id.catch_up_item_title).text = title
            holder.itemView.findViewById<TextView>(R.id.catch_up_item_subtitle).text = subtitle
            // The listener captures this row's item, so rebinding a recycled holder replaces it.
            holder.itemView.setOnClickListener { onItemClicked(item) }
        }

        override fun getItemCount() = items.size
    }

    private companion object {
        val LOG: Logger = Logger.FACTORY.create(CatchUpListActivity::class.java)
    }
}
