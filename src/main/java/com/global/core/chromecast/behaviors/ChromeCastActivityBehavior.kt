package com.global.core.chromecast.behaviors

import android.os.Bundle
import com.global.core.behavioral.activity.IActivityBehavior
import com.global.core.behavioral.activity.IBehaviorActivity
import com.global.guacamole.types.Logger
import com.google.android.gms.cast.framework.CastContext

/** Starts the Cast framework with the activity, so cast devices are discovered while it is shown. */
class ChromeCastActivityBehavior : IActivityBehavior {

    override fun onCreate(activity: IBehaviorActivity, savedInstanceState: Bundle?) {
        try {
            CastContext.getSharedInstance(activity.compatActivity)
        } catch (e: RuntimeException) {
            LOG.w("Cast is not available", e)
        }
    }

    companion object {
        private val LOG = Logger.create(ChromeCastActivityBehavior::class)
    }
}
