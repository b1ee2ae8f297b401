/*
 * Dagger module that wires consent checks. LocalConsentRepo and IabConsentStringRepo are fetched
 * from the Koin container rather than built here. Each named UserConsentChecker pairs that one
 * repo with a single ConsentableItem. ConsentAwareInitialiser receives the GOOGLE and FACEBOOK
 * checkers plus the Firebase analytics facade.
 */
package com.sylerio.guacamole.injection.modules

import com.global.userconsent.consent.ConsentableItem
import com.global.userconsent.consent.LocalConsentRepo
import com.global.userconsent.consent.UserConsentChecker
import com.global.userconsent.iab.IabConsentStringRepo
import com.sylerio.guacamole.analytics.FirebaseAnalyticsFacade
import com.sylerio.guacamole.userconsent.initialisers.ConsentAwareInitialiser
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import org.koin.java.KoinJavaComponent

@Module
class ConsentModule {

    @Provides
    @Reusable
    @Named("GOOGLE")
    fun providesGoogleConsentChecker(repo: LocalConsentRepo): UserConsentChecker {
        return UserConsentChecker(repo, ConsentableItem.GOOGLE)
    }

    @Provides
    @Reusable
    @Named("NIELSEN")
    fun providesNielsenUserConsentChecker(repo: LocalConsentRepo): UserConsentChecker {
        return UserConsentChecker(repo, ConsentableItem.NIELSEN)
    }

    @Provides
    @Reusable
    @Named("APPSFLYER")
    fun providesAppsFlyerUserConsentChecker(repo: LocalConsentRepo): UserConsentChecker {
        return UserConsentChecker(repo, ConsentableItem.APPSFLYER)
    }

    @Provides
    @Reusable
    @Named("FACEBOOK")
    fun providesFacebookConsentChecker(repo: LocalConsentRepo): UserConsentChecker {
        return UserConsentChecker(repo, ConsentableItem.FACEBOOK)
    }

    /**
     * Bridges Dagger to Koin: the repo must already be registered in Koin when Dagger first asks
     * for it, or Koin throws at that point.
     */
    @Provides
    @Reusable
    fun provideLocalConsentRepo(): LocalConsentRepo {
        return KoinJavaComponent.get(LocalConsentRepo::class.java)
    }

    @Provides
    @Reusable
    fun provideIabConsentStringRepo(): IabConsentStringRepo {
        return KoinJavaComponent.get(IabConsentStringRepo::class.java)
    }

    /**
     * Of the four checkers only GOOGLE and FACEBOOK reach this initialiser; the NIELSEN and
     * APPSFLYER checkers are not used by it.
     */
    @Provides
    @Reusable
    fun provideConsentAwareInitialiser(@Named("GOOGLE") googleConsent: UserConsentChecker,
                                       @Named("FACEBOOK") facebookConsent: UserConsentChecker,
                                       firebaseAnalyticsFacade: FirebaseAnalyticsFacade)
            : ConsentAwareInitialiser {
        return ConsentAwareInitialiser(googleConsent, facebookConsent, firebaseAnalyticsFacade)
    }
}
