/*
 * Shows one show's episodes, passed in as Gson JSON, with a subscribe toggle driven by
 * isSubscribed. Loading stores the episodes and asks the model to auto-download them. Toggling
 * writes the new subscription state and then runs the same auto-download with the stored episodes.
 */
package com.global.catchup.views.shows

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.global.catchup.api.CatchUpApi
import com.global.catchup.api.ShowSubscriptionsModel
import com.global.catchup.views.CatchUpListActivity
import com.global.guacamole.data.bff.catchup.CatchUpEpisode
import com.global.guacamole.data.bff.catchup.CatchUpShow
import com.google.gson.Gson
import com.sylerio.guacamole.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject

/** A show's catch-up episodes, with its subscribe button; new episodes of a subscribed show download by themselves. */
class CatchUpShowActivity : CatchUpListActivity<CatchUpEpisode>() {

    private val api: CatchUpApi by inject()
    private val subscriptions: ShowSubscriptionsModel by inject()
    /**
     * Empty until load succeeds, so a tap before then auto-downloads nothing.
     */
    private var episodes = emptyList<CatchUpEpisode>()
    /**
     * Gson round-trip of the intent extra; a missing extra gives null from fromJson and fails at
     * first use.
     */
    private val show by lazy { Gson().fromJson(intent.getStringExtra(EXTRA_SHOW), CatchUpShow::class.java) }

    override val emptyMessage = R.string.catch_up_no_episodes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = show.title
        // Runs after super.onCreate, when subscribeButton has been set.
        subscribeButton.visibility = View.VISIBLE
        disposables.add(subscriptions.isSubscribed(show.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { subscribed ->
                subscribeButton.setText(if (subscribed) R.string.catch_up_unsubscribe else R.string.catch_up_subscribe)
                // Rebound on each emission, so the click captures the current subscribed value.
                subscribeButton.setOnClickListener {
                    // Subscribing downloads the published episodes at once when auto-download is on.
                    disposables.add(subscriptions.setSubscribed(show, !subscribed)
                        .andThen(subscriptions.autoDownload(show.id, episodes)).onErrorComplete().subscribe())
                }
            })
    }

    override fun load(): Single<List<CatchUpEpisode>> = api.episodes(show.id).doOnSuccess {
        episodes = it
        // A failed auto-download completes quietly and never reaches the list load.
        disposables.add(subscriptions.autoDownload(show.id, it).onErrorComplete().subscribe())
    }

    override fun texts(item: CatchUpEpisode) = item.title to item.timeSlot

    override fun onItemClicked(item: CatchUpEpisode) = play(item, ORIGIN)

    companion object {
        private const val EXTRA_SHOW = "show"
        private const val ORIGIN = "catch_up_show"

        @JvmStatic
        fun createIntent(context: Context, show: CatchUpShow): Intent =
            Intent(context, CatchUpShowActivity::class.java).putExtra(EXTRA_SHOW, Gson().toJson(show))
    }
}
