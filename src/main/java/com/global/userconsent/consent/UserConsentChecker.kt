package com.global.userconsent.consent

import java.util.Collections

/**
 * Checks through a [LocalConsentRepo] whether the user has given consent
 * to a set of required [ConsentableItem]s.
 */
class UserConsentChecker(
    private val repo: LocalConsentRepo,
    private val requiredItems: Set<ConsentableItem>
) {

    /**
     * Use this secondary constructor if you only need one consent item
     */
    constructor(repo: LocalConsentRepo, requiredItem: ConsentableItem) : this(
        repo,
        setOf( requiredItem )
    )

    /**
     * True if the user has given consent to all required [ConsentableItem]s
     */
    fun hasConsent(): Boolean {
        return repo.hasConsent(requiredItems)
    }

    /**
     * True if the user has not given consent to one or more of the required [ConsentableItem]s
     */
    fun doesNotHaveConsent(): Boolean {
        return !hasConsent()
    }

    /**
     * Returns true if the only [ConsentableItem] required by this checker is [consentableItem]
     */
    fun isFor(consentableItem: ConsentableItem): Boolean {
        // A set holds no duplicates, so size 1 plus contains means exactly this item. A checker
        // for several items returns false even if it includes it.
        return this.requiredItems.size == 1 && this.requiredItems.contains(consentableItem)
    }

    /**
     * Returns true if the [ConsentableItem]s required by this checker are exactly [consentableItems]
     */
    fun isFor(consentableItems: Set<ConsentableItem> ): Boolean {
        // Set equality ignores order and the set implementation.
        return this.requiredItems == consentableItems
    }

    /**
     * Returns the set of [ConsentableItem]s that need to have consent from the user
     * in order for this checker to return true from [hasConsent].
     * This set is immutable.
     */
    fun getRequiredItems(): Set<ConsentableItem> {
        // This is a read-only view, not a copy. Callers cannot modify it through this view.
        return Collections.unmodifiableSet( this.requiredItems )
    }

    /**
     * Throws [IllegalArgumentException] unless this checker is only for [consentableItem]
     */
    fun isForOrThrow(consentableItem: ConsentableItem ) {
        // Uses the single-item check, so a checker that covers this item along with others still
        // throws.
        if (!isFor(consentableItem)) {
            throw IllegalArgumentException(
                "Wrong checker. Need one for $consentableItem. This checker is for ${getRequiredItems()}"
            )
        }
    }

}
