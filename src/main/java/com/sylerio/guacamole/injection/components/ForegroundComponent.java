/*
 * Dagger subcomponent for the app's foreground: screens, fragments, behaviors and adapters.
 * Provision methods hand single objects, such as the message bus or stations model, to code that
 * pulls them directly. The inject methods fill @Inject members of objects created outside the
 * graph, such as activities and fragments. Three factory methods open per-brand, per-podcast and
 * per-catch-up children. ForegroundModule supplies the error handler bound to ForegroundScope.
 */
package com.sylerio.guacamole.injection.components;

import com.global.ads.behaviour.AdActivityBehavior;
import com.global.catchup.injection.CatchUpForegroundModule;
import com.global.core.IForegroundAnalytics;
import com.global.core.chromecast.behaviors.ChromeCastActivityBehavior;
import com.global.core.chromecast.behaviors.ChromeCastMenuItemBehavior;
import com.global.core.tracks.adapters.TracklistAdapter;
import com.global.core.view.PlaybarActivity;
import com.global.guacamole.injection.scopes.ForegroundScope;
import com.global.guacamole.messages.IMessageBus;
import com.global.guacamole.playback.ConnectivityPlaybarPresenter;
import com.global.podcasts.injection.PodcastsForegroundModule;
import com.global.stations.StationsModel;
import com.global.user.views.UserAccountDetailsActivity;
import com.global.user.views.signin.CreateAccountFragment;
import com.global.user.views.signin.EmailSignInFragment;
import com.global.user.views.signin.SignInActivity;
import com.global.user.views.signin.SignInGateFragment;
import com.global.user.views.signin.SignInRequireEmailFragment;
import com.sylerio.guacamole.GuacamoleApplication;
import com.sylerio.guacamole.behaviors.CanGoStationPickerActivityBehavior;
import com.sylerio.guacamole.behaviors.SettingsBehavior;
import com.sylerio.guacamole.carmode.main.views.CarModeFragment;
import com.sylerio.guacamole.injection.modules.BrandModule;
import com.sylerio.guacamole.injection.modules.ForegroundModule;
import com.sylerio.guacamole.injection.modules.NetworkBrandModule;
import com.sylerio.guacamole.main.views.MainActivity;
import com.sylerio.guacamole.main.views.SplashActivity;
import com.sylerio.guacamole.mydownloads.main.presenters.MyDownloadsPresenter;
import com.sylerio.guacamole.mydownloads.main.views.MyDownloadsFragment;
import com.sylerio.guacamole.notification.NotificationHandlerBehavior;
import com.sylerio.guacamole.onboarding.behaviors.OnboardingBehavior;
import com.sylerio.guacamole.onboarding.views.OnboardingActivity;
import com.sylerio.guacamole.playback.playbar.views.PlaybarContainerHelper;
import com.sylerio.guacamole.settings.SettingsActivity;

import dagger.Subcomponent;

/**
 * The graph of the app's screens. InjectorProvider keeps one instance.
 */
@ForegroundScope
@Subcomponent(modules = ForegroundModule.class)
public interface ForegroundComponent {

    /**
     * A binding scoped to ForegroundScope gives one object per ForegroundComponent instance to
     * every caller of its getter. An unscoped binding is built anew on each call.
     */
    IMessageBus getMessageBus();

    StationsModel getStationsModel();

    ConnectivityPlaybarPresenter getConnectivityPlaybarPresenter();

    IForegroundAnalytics getForegroundAnalytics();

    MyDownloadsPresenter getMyDownloadsPresenter();

    /**
     * Overloads match by static type. An object passed as a supertype resolves to that supertype's
     * overload, which fills only the members that type declares.
     */
    void inject(ChromeCastActivityBehavior chromeCastActivityBehavior);

    void inject(ChromeCastMenuItemBehavior chromeCastMenuItemBehavior);

    void inject(GuacamoleApplication application);

    void inject(TracklistAdapter tracklistAdapter);

    void inject(OnboardingActivity activity);

    void inject(PlaybarActivity playbarActivity);

    void inject(UserAccountDetailsActivity userAccountDetailsActivity);

    void inject(CreateAccountFragment createAccountFragment);

    void inject(EmailSignInFragment emailSignInFragment);

    void inject(SignInActivity signInActivity);

    void inject(SignInGateFragment signInGateFragment);

    void inject(SignInRequireEmailFragment signInRequireEmailFragment);

    void inject(MainActivity mainActivity);

    void inject(SplashActivity splashActivity);

    void inject(MyDownloadsFragment myDownloadsFragment);

    /**
     * CarModeFragment calls this from onCreate to receive its CarModePresenter.
     */
    void inject(CarModeFragment carModeFragment);

    void inject(PlaybarContainerHelper playbarContainerHelper);

    void inject(SettingsBehavior settingsBehavior);

    void inject(SettingsActivity settingsActivity);

    void inject(OnboardingBehavior onboardingBehavior);

    void inject(CanGoStationPickerActivityBehavior canGoStationPickerActivityBehavior);

    void inject(AdActivityBehavior adActivityBehavior);

    void inject(NotificationHandlerBehavior notificationHandlerBehavior);

    /**
     * Each call returns a new brand child. Both modules are required because BrandComponent lists
     * them.
     */
    BrandComponent createBrandComponent(BrandModule brandModule, NetworkBrandModule networkBrandModule);

    /**
     * PodcastsForegroundComponent extends PlaybarInjector, so the result can fill a
     * PlaybarFragment.
     */
    PodcastsForegroundComponent createPodcastsForegroundComponent(PodcastsForegroundModule podcastsForegroundModule);

    /**
     * The catch-up child is also a PlaybarInjector and is built fresh on each call.
     */
    CatchUpForegroundComponent createCatchUpForegroundComponent(CatchUpForegroundModule catchUpForegroundModule);
}
