package com.sylerio.guacamole.injection.components;

import com.global.catchup.injection.CatchUpForegroundModule;
import com.sylerio.guacamole.injection.PlaybarInjector;

import dagger.Subcomponent;

/**
 * The playbar graph of one catch-up episode.
 */
@Subcomponent(modules = CatchUpForegroundModule.class)
public interface CatchUpForegroundComponent extends PlaybarInjector {
}
