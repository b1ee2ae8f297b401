package com.sylerio.guacamole.analytics

import android.content.Context
import com.global.core.NielsenProvider
import com.global.core.advertising.IAnalyticsInfoProvider
import com.global.guacamole.data.NielsenApi
import com.global.guacamole.data.NielsenUserData
import com.global.guacamole.types.Logger
import com.global.userconsent.consent.UserConsentChecker
import io.reactivex.Observable

/**
 * The listener's Nielsen data, looked up by advertising id. Without Nielsen consent, or when the
 * lookup fails, the data is empty; loadSegments always emits once.
 */
class Nielsen(
    private val context: Context,
    private val nielsenApi: NielsenApi,
    private val checker: UserConsentChecker,
    private val analyticsInfoProvider: IAnalyticsInfoProvider
) : NielsenProvider {

    override fun loadSegments(): Observable<NielsenUserData> {
        if (checker.doesNotHaveConsent()) return Observable.just(NielsenUserData())
        return analyticsInfoProvider.adInfo
            .flatMap { info ->
                nielsenApi.loadSegments(mapOf("pid" to context.packageName, "mid" to info.id))
            }
            .doOnError { LOG.w("Nielsen segments failed", it) }
            .onErrorReturnItem(NielsenUserData())
            .toObservable()
    }

    private companion object {
        val LOG = Logger.FACTORY.create("ADV-", Nielsen::class)
    }
}
