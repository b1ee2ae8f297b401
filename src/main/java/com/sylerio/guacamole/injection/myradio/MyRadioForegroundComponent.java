/*
 * Declares a Dagger subcomponent, tied to MyRadioForegroundScope and built from
 * MyRadioForegroundModule, that fills the @Inject members of the My Radio notification strategy,
 * compliance dialog and fragment. It also carries PlaybarInjector's injections.
 */
package com.sylerio.guacamole.injection.myradio;

import com.global.myradio.injection.MyRadioForegroundScope;
import com.global.myradio.views.MyRadioComplianceDialog;
import com.global.myradio.views.MyRadioFragment;
import com.sylerio.guacamole.injection.PlaybarInjector;
import com.sylerio.guacamole.playback.notification.strategies.MyRadioNotificationStrategy;

import dagger.Subcomponent;

/**
 * The My Radio screens and playbar of one brand.
 */
@MyRadioForegroundScope
@Subcomponent(modules = MyRadioForegroundModule.class)
public interface MyRadioForegroundComponent extends PlaybarInjector {

    /**
     * Bindings in MyRadioForegroundScope are shared among these targets for the life of one
     * subcomponent instance.
     */
    void inject(MyRadioNotificationStrategy myRadioNotificationStrategy);

    void inject(MyRadioComplianceDialog myRadioComplianceDialog);

    void inject(MyRadioFragment myRadioFragment);
}
