/*
 * Adds foreground calls on top of AnalyticsLogger's generic events. They cover moods, clicks,
 * navigation, notifications, downloads, the global home, library, settings and app state.
 */
package com.global.core;

import com.global.core.analytics.AnalyticsLogger;
import com.global.core.analytics.data.AnalyticsContentType;
import com.global.core.analytics.data.Navigation;
import com.global.guacamole.brand.Brand;

/**
 * Analytics of what the user does on screen.
 */
public interface IForegroundAnalytics extends AnalyticsLogger {
    void logSelectedMood(String name);

    void logSocialButtonTappedInMood(String eventName, String moodId);

    void logClick(AnalyticsContentType contentType, String title);

    void logNavigatedTo(Navigation name, Brand brand);

    void logLocalizationSelected(int currentLocale);

    void logNotificationOpened(String notificationId, String notificationTitle, String message, long timeOpened);

    void logMyDownloadsEpisodeListingPlay();

    void logGlobalHomeButtonTapped(String brandName, String page);

    void logGlobalMyLibraryTapped();

    void logGlobalSettingsTapped();

    /**
     * BackgroundWatcher calls logOpened for the first foregrounding, logForegrounded for later
     * ones and logBackgrounded when the last activity stops. Each call gets the last played brand,
     * or Brand.GLOBAL.
     */
    void logOpened(Brand brand);

    void logBackgrounded(Brand brand);

    void logForegrounded(Brand brand);

    void logMyLibraryTabSelected(String tabItem);

    void logMyLibraryCatchUpDidSelect(String catchUpId, String catchUpTitle);
}
