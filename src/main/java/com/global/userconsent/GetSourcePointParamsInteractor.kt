/*
 * Builds SourcePoint parameters for the current brand by pairing the brand's site id and name with
 * fixed account and privacy manager ids, returned in an already-completed Single.
 */
package com.global.userconsent

import com.global.guacamole.brand.Brand
import com.global.guacamole.brand.BrandProvider
import com.global.userconsent.sourcepoint.SourcePointParams
import io.reactivex.Single

class GetSourcePointParamsInteractor(
    val brandProvider: BrandProvider
) {

    fun getSourcePointParams( showPrivacyManager: Boolean): Single<SourcePointParams> {
        val siteInfo = getSiteInfo()
        // The brand is read when this method is called, not when the Single is subscribed, so a
        // later brand change needs a new call.
        return Single.just(
            SourcePointParams(
                accountId = 970,
                siteId = siteInfo.id,
                siteName = siteInfo.name,
                privacyManagerId = "169251",
                showPrivacyManager = showPrivacyManager
            )
        )
    }

    /**
     * Reads the brand on every call; any brand not listed here falls back to the
     * GlobalPlayerAndroid site, 6086.
     */
    private fun getSiteInfo(): SiteInfo {
        return when (brandProvider.get()) {
            Brand.CAPITAL -> SiteInfo(6089, "CapitalFMAndroid")
            Brand.CAPITAL_XTRA -> SiteInfo(6090, "CapitalXtraAndroid")
            Brand.CLASSIC -> SiteInfo(6091, "ClassicFMAndroid")
            Brand.HEART -> SiteInfo(6092, "HeartAndroid")
            Brand.LBC -> SiteInfo(6093, "LBCAndroid")
            Brand.GOLD -> SiteInfo(6094, "GoldAndroid")
            Brand.RADIOX -> SiteInfo(6095, "RadioXAndroid")
            Brand.SMOOTH -> SiteInfo(6096, "SmoothAndroid")
            Brand.CAPITAL_DANCE -> SiteInfo(13729,"CapitalDanceAndroid")
            else -> SiteInfo(6086, "GlobalPlayerAndroid")
        }
    }

    private data class SiteInfo(
        val id: Int,
        val name: String
    )

}
