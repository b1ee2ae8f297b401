package com.sylerio.guacamole.injection.components;

import com.global.podcasts.injection.PodcastsForegroundModule;
import com.sylerio.guacamole.injection.PlaybarInjector;

import dagger.Subcomponent;

/**
 * The playbar graph of one podcast episode.
 */
@Subcomponent(modules = PodcastsForegroundModule.class)
public interface PodcastsForegroundComponent extends PlaybarInjector {
}
