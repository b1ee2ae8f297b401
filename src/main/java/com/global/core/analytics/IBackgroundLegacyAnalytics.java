/*
 * Logs a notification action, identified by its title.
 */
package com.global.core.analytics;

public interface IBackgroundLegacyAnalytics {
    void logNotificationAction(String title);
}
