package com.global.core.behavioral.behaviors

import androidx.core.os.bundleOf
import com.global.core.analytics.AnalyticsLogger
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Logs each tab the user opens in a tabbed library screen.
 */
class MyLibraryTabsAnalytics : KoinComponent {

    private val analyticsLogger: AnalyticsLogger by inject()

    fun tabSelected(pagerId: String, tabTitle: String) =
        analyticsLogger.logEvent("my_library_tab_did_select", bundleOf("pager_id" to pagerId, "tab_title" to tabTitle))
}
