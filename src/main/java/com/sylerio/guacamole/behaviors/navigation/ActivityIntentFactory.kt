/*
 * Turns navigation Link values into Intents for the app's screens. createIntent matches the link's
 * runtime type and builds the Intent with any extras the target activity needs. It wraps the
 * Intent in an IntentWrapper, which may carry a request code. Link types it does not recognise
 * give null, so callers must handle a null result. The My Library intent is built by a private
 * helper as a two-tab view pager.
 */
package com.sylerio.guacamole.behaviors.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.global.brandhub.state.BrandHubItemEffects
import com.global.brandhub.video.FullScreenExoPlayerActivity
import com.global.catchup.views.settings.CatchUpSettingsActivity
import com.global.configuration.style.BrandThemeResolver
import com.global.core.ContextUtils
import com.global.core.SignInGateOrigin
import com.global.core.behavioral.behaviors.MyLibraryLink
import com.global.core.behavioral.behaviors.SettingsLink
import com.global.core.view.ViewPagerActivity
import com.global.guacamole.data.bff.navigation.Link
import com.global.layout.views.itemlist.ItemListFragment
import com.global.notification.push.optin.PushOptInBrandSelectorActivity
import com.global.notification.push.optin.PushOptInMainActivity
import com.global.notification.push.optin.PushOptInMainEffects
import com.global.settings.ui.SettingsEffects
import com.global.user.settings.AccountSettingsEffects
import com.global.user.views.UserAccountDetailsActivity
import com.global.user.views.signin.SignInActivity
import com.global.userconsent.ui.UserConsentActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.sylerio.guacamole.R
import com.sylerio.guacamole.mydownloads.main.views.MyDownloadsFragment
import com.sylerio.guacamole.settings.BrandSettingsActivity
import com.sylerio.guacamole.settings.SettingsActivity
import java.io.Serializable

class ActivityIntentFactory(private val context: Context) {

    /**
     * Branches are checked in order and the first matching type wins. Sign-in, profile,
     * full-screen video and both push opt-in screens get explicit request codes; every other
     * branch keeps the default 0.
     */
    fun <T : Link> createIntent(link: T): IntentWrapper? {
        // Brand values are cast to Serializable before being stored as extras, so the cast fails
        // at runtime for any brand that is not Serializable. OpenBrand builds its Intent from a
        // context styled with the brand's theme, while all other branches use the plain context.
        return when (link) {
            is SettingsLink -> IntentWrapper(Intent(context, SettingsActivity::class.java))

            is MyLibraryLink -> IntentWrapper(createMyLibraryIntent())

            is AccountSettingsEffects.SignIn -> IntentWrapper(
                Intent(context, SignInActivity::class.java)
                    .putExtra("ORIGIN_SCREEN_KEY", SignInGateOrigin.SETTINGS.screen),
                64882
            )

            is AccountSettingsEffects.ViewProfile -> IntentWrapper(
                Intent(context, UserAccountDetailsActivity::class.java),
                53
            )

            is BrandHubItemEffects.OpenFullScreenVideo -> IntentWrapper(
                Intent(context, FullScreenExoPlayerActivity::class.java)
                    .putExtra("live_video_url", link.videoUrl)
                    .putExtra("live_video_title", link.title)
                    .putExtra("live_video_thumbnail", link.thumbnail)
                    .putExtra("brand_object", link.brand as Serializable),
                31692
            )

            is BrandHubItemEffects.OpenPushOptInFeature -> IntentWrapper(
                Intent(context, PushOptInMainActivity::class.java),
                53
            )

            is PushOptInMainEffects.OpenBrandSelectorScreen -> IntentWrapper(
                Intent(context, PushOptInBrandSelectorActivity::class.java),
                53
            )

            is SettingsEffects.OpenCatchup -> IntentWrapper(
                Intent(context, CatchUpSettingsActivity::class.java)
            )

            is SettingsEffects.OpenBrand -> IntentWrapper(
                Intent(
                    ContextUtils.createStyledContext(context, BrandThemeResolver.getTheme(link.brand)),
                    BrandSettingsActivity::class.java
                ).putExtra(
                    "brand", link.brand as Serializable
                )
            )

            is SettingsEffects.OpenFeedback ->
                IntentWrapper(link.feedbackInfo.asIntent(context))

            is SettingsEffects.Open3rdPartyLicenses -> {
                // The licences title is set as a static setting on OssLicensesMenuActivity before
                // the Intent is returned, so it is in place before that activity is started.
                OssLicensesMenuActivity.setActivityTitle(context.getString(R.string.library_licences))
                IntentWrapper(Intent(context, OssLicensesMenuActivity::class.java))
            }

            is SettingsEffects.OpenUserConsent -> IntentWrapper(
                intent = UserConsentActivity.createIntent(context, link.params)
            )

            else -> null
        }
    }

    /**
     * Builds a view pager titled with the My Library string and two tabs: downloads with an empty
     * Bundle, and podcasts with the library-items arguments from ItemListFragment.
     */
    private fun createMyLibraryIntent() = ViewPagerActivity.createIntent(
        context,
        context.getString(R.string.nav_my_library),
        MY_LIBRARY_VIEW_PAGER_ID,
        arrayListOf(
            ViewPagerActivity.Item(
                MyDownloadsFragment::class.java.name, context.getString(R.string.my_library_radio),
                Bundle()
            ),
            ViewPagerActivity.Item(
                ItemListFragment::class.java.name,
                context.getString(R.string.my_library_podcasts),
                ItemListFragment.argumentsForLibraryItemsActivity()
            )
        )
    )

    /**
     * A requestCode of 0 is the default and means no request code was set.
     */
    data class IntentWrapper(
        val intent: Intent,
        val requestCode: Int = 0
    ) {
        // Only positive codes count, so both 0 and negative values return false.
        fun hasRequestCode() = requestCode > 0
    }

    companion object {
        /**
         * The view-pager identifier passed to ViewPagerActivity for the My Library screen.
         */
        private const val MY_LIBRARY_VIEW_PAGER_ID = "MyLibrary ViewPager Id"
    }
}
