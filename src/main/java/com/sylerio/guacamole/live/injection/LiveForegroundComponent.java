package com.sylerio.guacamole.live.injection;

import com.sylerio.guacamole.injection.PlaybarInjector;
import com.sylerio.guacamole.playback.notification.strategies.LiveNotificationStrategy;

import dagger.Subcomponent;

/**
 * The graph of a brand's live playbar and live notification.
 */
@LiveForegroundScope
@Subcomponent(modules = LiveForegroundModule.class)
public interface LiveForegroundComponent extends PlaybarInjector {
    void inject(LiveNotificationStrategy liveNotificationStrategy);
}
