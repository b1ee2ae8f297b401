package com.sylerio.guacamole.injection;

import com.sylerio.guacamole.playback.playbar.views.PlaybarFragment;

/**
 * A graph that fills a PlaybarFragment for the stream it was built for.
 */
public interface PlaybarInjector {
    void inject(PlaybarFragment playbarFragment);
}
