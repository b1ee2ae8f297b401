/*
 * Sends analytics events to RudderStack and keeps the RudderStack user identity in step with the
 * user's consent string and sign-in state. logEvent logs each event, shows it as a toast when a
 * feature flag is on, and tracks it with the bundle's entries copied into a RudderProperty. At
 * construction the facade subscribes once to the combined consent-string and signed-in-id streams.
 * Each usable pair updates the shared traits object and identifies the user again.
 */
package com.sylerio.guacamole.analytics

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.global.core.injection.SchedulersProvider
import com.global.corecontracts.configuration.IFeaturesConfigModel
import com.global.guacamole.storage.UserPreferences
import com.global.guacamole.types.Logger
import com.global.userconsent.consent.LocalConsentRepo
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderProperty
import com.rudderstack.android.sdk.core.RudderTraits
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class RudderStackAnalyticsFacade @Inject constructor(
    private val context: Context,
    private val rudderClient: RudderClient,
    private val featuresConfigModel: IFeaturesConfigModel,
    private val consentRepo: LocalConsentRepo,
    private val schedulers: SchedulersProvider,
    private val preferences: UserPreferences,
    private val traits: RudderTraits = RudderTraits()
) {
    companion object {
        private val LOG = Logger.FACTORY.create("ANALYTICS-", RudderStackAnalyticsFacade::class)
    }

    init {
        // Runs during construction, so identity updates begin as soon as the facade is created,
        // before any event is logged.
        identifyUserWithConsentString()
    }

    fun logEvent(key: String, value: Bundle) {
        devLogging(key, value)
        rudderClient.track(key, createRudderProperty(value))
    }

    fun logException(throwable: Throwable) {
        LOG.e(throwable.toString())
    }

    private fun devLogging(key: String, value: Bundle) {
        LOG.d("Sending event $key: ${value.toPrettyString()}")
        // The debug log line is always written; the toast appears only when the display-analytics
        // flag is on.
        if (featuresConfigModel.isDisplayAnalyticsEnabled)
            Toast.makeText(context, "$key\n\n${value.toPrettyString()}", Toast.LENGTH_LONG).show()
    }

    /**
     * Builds a List.toString form of the entries, e.g. keys screen and id give "[screen: home, id:
     * 3]".
     */
    private fun Bundle.toPrettyString(): String {
        return this.keySet()
            .map { it + ": " + get(it) }
            .toString()
    }

    /**
     * distinctUntilChanged stops a repeated, unchanged consent string from triggering another
     * identify.
     */
    private val consentStringObservable: Observable<String>
        get() = consentRepo.consentStringObservable.distinctUntilChanged()

    // Emits the signed-in user's Gigya id, starting with an empty id
    private val gigyaIdObservable: Observable<String>
        get() = preferences.signedInAccount.observable
            .map { it.gigyaId.orEmpty() }
            .distinctUntilChanged()
            .scan("") { _, gigyaId -> gigyaId }

    private fun identifyUserWithConsentString() {
        // combineLatest emits only after both sides have emitted. Because the id stream is seeded
        // with "", the first consent string is enough to produce a pair.
        Observable.combineLatest(
            consentStringObservable,
            gigyaIdObservable,
            BiFunction { consentString: String, gigyaId: String -> Pair(consentString, gigyaId) }
        )
            .observeOn(schedulers.main)
            .filter { (consentString, _) -> consentString.isNotEmpty() }
            .doOnNext { (consentString, gigyaId) ->
                traits.put("consentString", consentString)
                // Sign-in state is read when each pair arrives, not taken from the combined
                // streams.
                traits.put("loggedIn", preferences.signInState.get().toString())

                // With no signed-in id, reset clears the previous identity and the traits are sent
                // anonymously; otherwise the traits are tied to the id.
                if (gigyaId.isNotBlank()) {
                    rudderClient.identify(gigyaId, traits, null)
                } else {
                    rudderClient.reset()
                    rudderClient.identify(traits)
                }
            }
            .subscribe()
    }

    /**
     * Copies every bundle key, with each value passed through unchanged.
     */
    private fun createRudderProperty(bundle: Bundle): RudderProperty {
        return RudderProperty().apply {
            bundle.keySet().forEach { key ->
                putValue(key, bundle.get(key))
            }
        }
    }
}
