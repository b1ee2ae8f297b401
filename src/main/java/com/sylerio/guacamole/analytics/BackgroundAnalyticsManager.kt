/*
 * A composite over the injected analytics: each call is forwarded to every member in list order,
 * and an empty list makes both calls no-ops.
 */
package com.sylerio.guacamole.analytics

import com.global.core.analytics.IBackgroundAnalytics
import javax.inject.Inject

/** Starts and stops a set of background analytics together. */
class BackgroundAnalyticsManager @Inject constructor(
    private val composableAnalytics: List<IBackgroundAnalytics>
) : IBackgroundAnalytics {

    override fun startTracking() = composableAnalytics.forEach(IBackgroundAnalytics::startTracking)

    override fun stopTracking() = composableAnalytics.forEach(IBackgroundAnalytics::stopTracking)
}
