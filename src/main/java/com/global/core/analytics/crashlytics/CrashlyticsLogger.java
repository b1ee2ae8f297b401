/*
 * Logs messages and caught exceptions to crash reporting.
 */
package com.global.core.analytics.crashlytics;

public interface CrashlyticsLogger {
    void log(String msg);

    void logException(Throwable throwable);
}
