package com.sylerio.guacamole.injection

import com.sylerio.guacamole.injection.components.MainComponent

/** Installs the graphs InjectorProvider hands out; the Application sets the main one at start. */
object InjectorSetter {

    fun setMainComponent(mainComponent: MainComponent) {
        InjectorProvider.sMainInjector = mainComponent
        InjectorProvider.sBackgroundInjector = mainComponent.createAudioComponent()
        InjectorProvider.sForegroundInjector = null
    }
}
