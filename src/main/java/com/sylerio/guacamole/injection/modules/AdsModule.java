/*
 * Wires the in-audio ad stack into the Dagger graph by building Dax, its DaxSender and
 * DaxDataCollector, an Adswizz instance, Nielsen, and the InAudioStreamAdsCoordinator that joins
 * Adswizz and Dax. Dagger fills the method parameters. Several collaborators (AppInfoProvider,
 * IabConsentStringRepo, GlobalConfigRepository, SchedulersProvider, BatteryInfoProvider,
 * WifiInfoProvider) are instead looked up in Koin's global container when a method runs, so Koin
 * must be started before Dagger calls any of these. Data flows Nielsen to NielsenProvider to
 * DaxDataCollector, then DaxDataCollector and DaxSender to Dax, and finally Dax and Adswizz to the
 * coordinator.
 */
package com.sylerio.guacamole.injection.modules;

import android.app.Application;
import android.content.Context;

import com.global.ads.inaudio.InAudioStreamAdFrameworkCoordinator;
import com.global.ads.inaudio.adswizz.Adswizz;
import com.global.ads.inaudio.dax.Dax;
import com.global.ads.inaudio.dax.sonar.DaxSender;
import com.global.ads.inaudio.dax.sonar.data.DaxDataCollector;
import com.global.ads.inaudio.nielsen.NielsenUrlDecorator;
import com.global.configuration.global.GlobalConfigRepository;
import com.global.core.AppInfoProvider;
import com.global.core.IStreamUrlPlayerId;
import com.global.core.NielsenProvider;
import com.global.core.advertising.IAnalyticsInfoProvider;
import com.global.core.device.battery.BatteryInfoProvider;
import com.global.core.device.wifi.WifiInfoProvider;
import com.global.core.injection.SchedulersProvider;
import com.global.core.location.GetLastKnownLocationInteractor;
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator;
import com.global.guacamole.api.IHttpClientProvider;
import com.global.guacamole.data.NielsenApi;
import com.global.guacamole.storage.UserPreferences;
import com.global.userconsent.consent.UserConsentChecker;
import com.global.userconsent.iab.IabConsentStringRepo;
import com.sylerio.guacamole.adverts.DaxSonarApiFactory;
import com.sylerio.guacamole.adverts.GlobalDaxSender;
import com.sylerio.guacamole.analytics.Nielsen;

import dagger.Provides;
import dagger.Reusable;

import javax.inject.Named;
import javax.inject.Singleton;

import org.koin.java.KoinJavaComponent;

@dagger.Module
public class AdsModule {
    /**
     * Singleton keeps one Dax per component, so the coordinator and every other consumer share it.
     * The player id, collector and sender come from Dagger, while the app info, consent string
     * repo and config come from Koin at the moment this runs.
     */
    @Provides
    @Singleton
    Dax providesDax(
            IStreamUrlPlayerId playerId,
            DaxDataCollector dataCollector,
            DaxSender daxSender
    ) {
        return new Dax(playerId,
                KoinJavaComponent.get(AppInfoProvider.class),
                KoinJavaComponent.get(IabConsentStringRepo.class),
                KoinJavaComponent.get(GlobalConfigRepository.class),
                dataCollector,
                daxSender
        );
    }

    /**
     * Wraps the provider's simple HTTP client in a DaxSonarApiFactory, then hands that factory to
     * GlobalDaxSender together with config and schedulers taken from Koin. Reusable lets Dagger
     * cache the sender but does not promise a single instance.
     */
    @Provides
    @Reusable
    DaxSender providesDaxSender(IHttpClientProvider httpClientProvider) {
        DaxSonarApiFactory daxSonarApiFactory = new DaxSonarApiFactory(httpClientProvider.getSimpleClient());
        return new GlobalDaxSender(
                KoinJavaComponent.get(GlobalConfigRepository.class),
                KoinJavaComponent.get(SchedulersProvider.class),
                daxSonarApiFactory
        );
    }

    @Provides
    @Reusable
    DaxDataCollector providesDaxDataCollector(GetLastKnownLocationInteractor lastKnownLocation, NielsenProvider nielsenProvider) {
        // Building this collector pulls in NielsenProvider, which is bound to Nielsen below, so
        // requesting the collector also builds Nielsen and its consent checker.
        return new DaxDataCollector(lastKnownLocation, nielsenProvider, KoinJavaComponent.get(BatteryInfoProvider.class), KoinJavaComponent.get(WifiInfoProvider.class));
    }

    @Provides
    @Reusable
    Adswizz providesObleno(Application application, IabConsentStringRepo iabConsentStringRepo, IStreamUrlPlayerId playerId) {
        return new Adswizz(application, iabConsentStringRepo, playerId);
    }

    @Provides
    @Reusable
    Nielsen provideNielsen(
            Context context,
            NielsenApi nielsenApi,
            @Named("NIELSEN") UserConsentChecker checker,
            IAnalyticsInfoProvider analyticsInfoProvider) {
        return new Nielsen(context, nielsenApi, checker, analyticsInfoProvider);
    }

    @Provides
    @Reusable
    InAudioStreamAdsCoordinator provideInAudioStreamAds(
            Adswizz obleno,
            Dax dax,
            UserPreferences preferences) {
        // A new NielsenUrlDecorator, given the constant 1800, is created inside each coordinator
        // this method builds and is not shared through the graph.
        return new InAudioStreamAdFrameworkCoordinator(
                obleno,
                dax,
                new NielsenUrlDecorator(1800),
                preferences
        );
    }

    @Provides
    @Reusable
    NielsenProvider provideNielsenProvider(Nielsen nielsen){
        return nielsen;
    }
}
