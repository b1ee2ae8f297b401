/*
 * Content kinds under which IForegroundAnalytics.logClick records a click.
 */
package com.global.core.analytics.data;

public enum AnalyticsContentType {
    MOODS, NAVIGATION, LOCALIZATION
}
