/*
 * Shows a station's schedule from the href in the ScheduleLink extra and plays a tapped episode
 * through the base class's play. Rows show the time slot as title and the episode title below it.
 */
package com.global.catchup.views.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.global.catchup.api.CatchUpApi
import com.global.catchup.views.CatchUpListActivity
import com.global.guacamole.data.bff.catchup.CatchUpEpisode
import com.global.navigation.links.ScheduleLink
import com.sylerio.guacamole.R
import org.koin.android.ext.android.inject

/** A station's schedule; its past, published episodes play as catch-up. */
class CatchUpScheduleActivity : CatchUpListActivity<CatchUpEpisode>() {

    private val api: CatchUpApi by inject()
    /**
     * Read lazily from the intent; a missing extra fails the cast at first use.
     */
    private val link by lazy { intent.getSerializableExtra(EXTRA_LINK) as ScheduleLink }

    override val emptyMessage = R.string.catch_up_no_episodes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate has already started load, which reads link first.
        title = link.brand.title
        analytics.listBrandClick(link.brand.brandId)
    }

    override fun load() = api.schedule(link.scheduleHref)

    override fun texts(item: CatchUpEpisode) = item.timeSlot to item.title

    override fun onItemClicked(item: CatchUpEpisode) = play(item, ORIGIN)

    companion object {
        private const val EXTRA_LINK = "schedule_link"
        private const val ORIGIN = "schedule"

        @JvmStatic
        fun createIntent(context: Context, link: ScheduleLink): Intent =
            Intent(context, CatchUpScheduleActivity::class.java).putExtra(EXTRA_LINK, link)
    }
}
