/*
 * Keeps the latest host activity in one field, updated from the activity lifecycle, and resolves
 * each link against it in a fixed order: the section, podcast, playlist, schedule and catch-up
 * checks end the call when they match, and only then does the intent-factory chain run. Other code
 * reaches it through INavigator in Koin.
 */
package com.sylerio.guacamole.behaviors.navigation

import android.content.Context
import android.os.Bundle
import com.global.catchup.views.schedule.CatchUpScheduleActivity
import com.global.catchup.views.shows.CatchUpShowsActivity
import com.global.core.behavioral.activity.IBehaviorActivity
import com.global.core.behavioral.lifecycle.behaviors.AbstractActivityBehavior
import com.global.core.view.ViewPagerActivity
import com.global.corecontracts.configuration.GlobalConfigInteractor
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.navigation.Link
import com.global.guacamole.data.bff.navigation.LinkType
import com.global.guacamole.navigation.INavigator
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.PlaylistStreamModel
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier
import com.global.guacamole.types.Logger
import com.global.layout.views.itemlist.ItemListFragment
import com.global.layout.views.itemlist.ItemListTypes
import com.global.navigation.MainSection
import com.global.navigation.links.PlaylistLink
import com.global.navigation.links.ScheduleLink
import com.global.navigation.links.SectionLink
import com.global.podcasts.podcastLinkIntent
import com.sylerio.guacamole.brand.BrandActivity
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.views.MainActivity
import org.koin.java.KoinJavaComponent.get

/**
 * The app's navigator. It acts from the most recently created or resumed activity that carries it:
 * section links switch the main screen's page, a playlist link plays it, a schedule link opens the
 * schedule of its screen's station, a catch-up link there opens the catch-up shows of the main
 * screen's brand, other links open the screen the [ActivityIntentFactory] gives for them, a brand's
 * hub page (the configuration's Stations path for its id) opens that brand's screen, and another
 * plain content path (a strip's "see all") opens as an item list.
 */
class NavigatorBehavior(context: Context) : AbstractActivityBehavior(), INavigator {

    companion object {
        private val LOG = Logger.FACTORY.create(NavigatorBehavior::class.java)
    }

    private val intentFactory = ActivityIntentFactory(context)
    /**
     * Null before any create and after the tracked activity is destroyed; navigate then only logs
     * a warning.
     */
    private var activity: IBehaviorActivity? = null

    override fun onCreate(activity: IBehaviorActivity, savedInstanceState: Bundle?) {
        this.activity = activity
    }

    /**
     * Resume records the activity too, so going back to an earlier screen makes it the host again.
     */
    override fun onResume(activity: IBehaviorActivity) {
        this.activity = activity
    }

    override fun onDestroy(activity: IBehaviorActivity) {
        // Only the tracked activity clears the field; e.g. if A and then B were created,
        // destroying A keeps B as the host.
        if (this.activity === activity) this.activity = null
    }

    override fun navigate(link: Link) {
        val host = activity ?: return LOG.w("No activity to navigate from to $link")
        val compatActivity = host.compatActivity
        if (link is SectionLink) {
            if (compatActivity is MainActivity) {
                compatActivity.showSection(link.section)
            } else {
                compatActivity.startActivity(MainActivity.createIntent(compatActivity, link.section))
            }
            return
        }
        // Podcast links are checked before playlist and typed links; a non-null intent is started
        // and ends the call.
        podcastLinkIntent(compatActivity, link)?.let { return compatActivity.startActivity(it) }
        if (link is PlaylistLink) {
            // A playlist link starts playback rather than opening a screen.
            return get<IStreamMultiplexer>(IStreamMultiplexer::class.java).play(PlaylistStreamIdentifier(PlaylistStreamModel(link.playlist)))
        }
        if (link.type == LinkType.SCHEDULE) {
            // The brand comes from a BrandActivity or MainActivity host, or else GLOBAL; the
            // station id is that brand's current localization.
            val brand = (compatActivity as? BrandActivity)?.brand ?: (compatActivity as? MainActivity)?.brand ?: Brand.GLOBAL
            val stationId = InjectorProvider.getMainInjector().localizationModel.getCurrentLocalizationId(brand)
            return compatActivity.startActivity(CatchUpScheduleActivity.createIntent(compatActivity, ScheduleLink(brand, stationId, link.href)))
        }
        // From any other host, a catch-up link falls through to the chain below.
        if (link.type == LinkType.CATCH_UP && compatActivity is MainActivity) {
            return compatActivity.startActivity(CatchUpShowsActivity.createIntent(compatActivity, compatActivity.brand))
        }
        // The chain tries the factory's intent, then a brand hub match, then an item list for an
        // untyped non-empty href; if all are null, a warning is logged and nothing starts.
        val wrapper = intentFactory.createIntent(link)
            ?: hubBrand(link)?.let { ActivityIntentFactory.IntentWrapper(BrandActivity.createIntent(compatActivity, it)) }
            ?: link.takeIf { it.type == null && it.href.isNotEmpty() }?.let { ActivityIntentFactory.IntentWrapper(itemListIntent(compatActivity, it.href)) }
            ?: return LOG.w("No screen for $link")
        // A request code means the host expects a result back.
        if (wrapper.hasRequestCode()) {
            compatActivity.startActivityForResult(wrapper.intent, wrapper.requestCode)
        } else {
            compatActivity.startActivity(wrapper.intent)
        }
    }

    private fun hubBrand(link: Link): Brand? {
        if (link.type != null || link.href.isEmpty()) return null
        // blockingFirst holds the calling thread until the configuration path is emitted.
        val path = get<GlobalConfigInteractor>(GlobalConfigInteractor::class.java).featurePathObservable(MainSection.BRANDHUB, null).blockingFirst()
        // Each brand's id fills {brandId} in the path, and the first exact match with the href
        // wins; e.g. a path ending /{brandId} and an otherwise equal href ending /7 pick the brand
        // whose id is 7.
        return Brand.values().firstOrNull { path.replace("{brandId}", it.brandId.toString()) == link.href }
    }

    /**
     * The page path serves as the pager's path and as the page of its single item-list tab; the
     * titles stay empty.
     */
    private fun itemListIntent(context: Context, path: String) = ViewPagerActivity.createIntent(context, "", path,
        listOf(ViewPagerActivity.Item(ItemListFragment::class.java.name, "", ItemListFragment.create(ItemListTypes.PAGE, path).requireArguments())))

    override fun closeActivity() {
        activity?.finish()
    }
}
