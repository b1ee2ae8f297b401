/*
 * Dagger members injector that fills PlaybackButton's analytics logger field from a provider. Each
 * injectMembers call fetches a logger from the provider and assigns it through the static helper,
 * which can also inject a given logger directly.
 */
package com.global.core.view;

import com.global.core.analytics.AnalyticsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackButton_MembersInjector implements MembersInjector<PlaybackButton>
{
    private final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public PlaybackButton_MembersInjector(Provider<AnalyticsLogger> analyticsLoggerProvider)
    {
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    public static MembersInjector<PlaybackButton> create(Provider<AnalyticsLogger> analyticsLoggerProvider)
    {
        return new PlaybackButton_MembersInjector(analyticsLoggerProvider);
    }

    @Override
    public void injectMembers(PlaybackButton instance)
    {
        // Provider.get runs on each injection, so whether buttons share one logger depends on the
        // provider's scope.
        injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    }

    public static void injectAnalyticsLogger(PlaybackButton instance, AnalyticsLogger analyticsLogger)
    {
        instance.analyticsLogger = analyticsLogger;
    }
}
