/*
 * Binds the auto-download switches to the subscribed-shows stream. Every emission redraws the
 * master switch and rebuilds the per-show list. Flipping a switch writes through
 * ShowSubscriptionsModel, and the change comes back as a new emission. The master switch is on
 * only when at least one show is subscribed and all have auto-download on.
 */
package com.global.catchup.views.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.catchup.api.ShowSubscriptionsModel
import com.global.core.behavioral.activity.BehaviorActivity
import com.global.db.CatchupShowEntity
import com.sylerio.guacamole.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

/** Auto-download of the subscribed catch-up shows: one switch for all, one per show. */
class CatchUpSettingsActivity : BehaviorActivity() {

    private val subscriptions: ShowSubscriptionsModel by inject()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_catch_up_settings)
        setTitle(R.string.settings_catch_up)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val all = findViewById<SwitchCompat>(R.id.catch_up_auto_download_all)
        val empty = findViewById<TextView>(R.id.catch_up_settings_empty)
        val list = findViewById<RecyclerView>(R.id.catch_up_settings_list)
        list.layoutManager = LinearLayoutManager(this)
        // Subscribed for the activity's life; onDestroy clears it along with the write
        // subscriptions.
        disposables.add(subscriptions.subscribedShows
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { shows ->
                empty.visibility = if (shows.isEmpty()) View.VISIBLE else View.GONE
                all.isEnabled = shows.isNotEmpty()
                // The listener is removed before isChecked is set, so the programmatic change
                // doesn't call setAllAutoDownloads back.
                all.setOnCheckedChangeListener(null)
                // For example, three shows with two on leave it off; an empty list leaves it off
                // and disabled.
                all.isChecked = shows.isNotEmpty() && shows.all { it.autoDownload }
                // Each toggle adds its write to disposables, and they are released only in
                // onDestroy.
                all.setOnCheckedChangeListener { _, checked -> disposables.add(subscriptions.setAllAutoDownloads(checked).subscribe()) }
                // A new adapter per emission rebinds every row with fresh values.
                list.adapter = Adapter(shows)
            })
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private inner class Adapter(private val shows: List<CatchupShowEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.catch_up_settings_show_row, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val show = shows[position]
            (holder.itemView as SwitchCompat).apply {
                // Cleared first because the recycled row may still hold the previous show's
                // listener, which setting isChecked would fire.
                setOnCheckedChangeListener(null)
                text = show.title
                isChecked = show.autoDownload
                setOnCheckedChangeListener { _, checked ->
                    disposables.add(subscriptions.setAutoDownload(show.showId, checked).subscribe())
                }
            }
        }

        override fun getItemCount() = shows.size
    }
}
