/*
 * Adds the cast button to the activity's options menu each time the menu is created.
 */
package com.global.core.chromecast.behaviors

import android.view.Menu
import com.global.core.R
import com.global.core.behavioral.activity.IActivityBehavior
import com.global.core.behavioral.activity.IBehaviorActivity
import com.google.android.gms.cast.framework.CastButtonFactory

/** Puts the cast button in the activity's options menu. */
class ChromeCastMenuItemBehavior : IActivityBehavior {

    override fun onCreateOptionsMenu(activity: IBehaviorActivity, menu: Menu) {
        val context = activity.compatActivity
        context.menuInflater.inflate(R.menu.chromecast_menu, menu)
        // The item is looked up by id in the menu, so the inflate above must come first.
        CastButtonFactory.setUpMediaRouteButton(context.applicationContext, menu, R.id.media_route_menu_item)
    }
}
