/*
 * Koin module for the ads feature. It aliases the localization model under a named qualifier and
 * keeps one LastAdPlayedInfoStore for the app. It builds AdModel eagerly and hands it straight to
 * AdActivityBehavior.watch. It also registers a consent-checker factory under the IMA qualifier
 * and a per-brand factory for the IMA parameters interactor.
 */
package com.global.ads

import com.global.ads.behaviour.AdActivityBehavior
import com.global.ads.model.AdModel
import com.global.ads.model.LastAdPlayedInfoStore
import com.global.ads.startup.views.exoplayer.interactors.GetImaParametersInteractor
import com.global.core.location.GetLastKnownLocationInteractor
import com.global.core.location.LocationModel
import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.brand.Brand
import com.global.userconsent.consent.ConsentableItem
import com.sylerio.guacamole.analytics.AnalyticsInfoProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier linking the consent factory registered below to the last argument of
 * GetImaParametersInteractor.
 */
private val IMA_CONSENT = named(ConsentableItem.GOOGLE_IMA.name)

val adsModule = module {
    /** AdModel looks the localization model up under the empty name. */
    single<ILocalizationModel>(named("")) { get() }
    single { LastAdPlayedInfoStore(androidContext()) }
    // createdAtStart builds AdModel when Koin starts, so watch subscribes before any screen
    // resumes and the first decision is already waiting.
    single(createdAtStart = true) {
        AdModel(get(), get(), get(), get(), get(), get(), get()).also(AdActivityBehavior::watch)
    }
    factory(IMA_CONSENT, definition = UserConsentCheckerDefinition)
    // Callers pass the brand with parametersOf(brand), as StartupAdActivity does. Each request
    // also builds a new location interactor and analytics provider.
    factory { (brand: Brand) ->
        GetImaParametersInteractor(
            brand, get(), AnalyticsInfoProvider(androidContext()), get(),
            GetLastKnownLocationInteractor(LocationModel(androidContext()), get(), get()),
            get(), get(), get(), get(IMA_CONSENT)
        )
    }
}
