package com.global.userconsent.consent

import io.reactivex.Observable

/** The consent the user last gave, as stored on the device. Nothing is consented until the user says so. */
interface LocalConsentRepo {

    fun hasConsent( item: ConsentableItem ): Boolean

    /** True only if every one of [items] is consented. */
    fun hasConsent( items: Set<ConsentableItem> ): Boolean = items.all { hasConsent( it ) }

    /** The IAB consent string now and after each change. */
    val consentStringObservable: Observable<String>

    fun addOnConsentUpdatedCallback( callback: OnConsentUpdatedCallback )
}
