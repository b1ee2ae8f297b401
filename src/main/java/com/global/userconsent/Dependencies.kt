/*
 * Registers the consent repositories as Koin singletons, exposing the SourcePoint repo also as
 * LocalConsentRepo.
 */
package com.global.userconsent

import com.global.userconsent.consent.LocalConsentRepo
import com.global.userconsent.iab.IabConsentStringRepo
import com.global.userconsent.sourcepoint.repo.SourcePointConsentRepo
import org.koin.dsl.module

val userConsentModule = module {

    single { SourcePointConsentRepo( context = get() ) }

    single<IabConsentStringRepo> { IabConsentStringRepo( context = get() ) }

    // Resolves the existing SourcePoint singleton, so LocalConsentRepo users get that same
    // instance, not a second repo.
    single { get<SourcePointConsentRepo>() as LocalConsentRepo }

}
