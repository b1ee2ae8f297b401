/*
 * Checks that the privacy settings store the user's choice and switch the SDKs gated on consent.
 * The test opens the consent screen from settings, accepts all and expects every consentable item
 * granted, Firebase Analytics collection logged as enabled, Facebook auto-logging on and valid IMA
 * ad parameters. It then opens the screen again, rejects all and expects the opposite.
 * imaParameters resolves the IMA interactor from Koin for one brand and blocks for its result, so
 * it reads the consent state current at the time of the call.
 */
package com.global.userconsent

import com.global.ads.startup.views.exoplayer.interactors.GetImaParametersInteractor
import com.global.ads.startup.views.exoplayer.model.Dimension
import com.global.guacamole.brand.Brand
import org.koin.core.parameter.parametersOf
import com.global.userconsent.consent.ConsentableItem
import com.global.userconsent.consent.LocalConsentRepo
import com.global.userconsent.ui.UserConsentActivity
import com.sylerio.guacamole.AppTestSupport.clickText
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.settings.SettingsActivity
import com.sylerio.guacamole.main.views.MainActivity
import com.sylerio.guacamole.injection.InjectorProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import com.facebook.FacebookSdk
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class UserConsentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The onboarding flag is set and the main screen is built first, so settings opens with the
     * main screen already created; the consent screen is then launched from the Privacy settings
     * row.
     */
    private fun openPrivacyManager(): UserConsentActivity {
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settle()
        // The search is limited to the settings list, so only a row's text matches.
        clickText(settings.findViewById(R.id.settings_list), "Privacy settings")
        return launchNext() as UserConsentActivity
    }

    /**
     * The interactor is built with Brand.LBC as its Koin parameter, and blockingGet waits for its
     * single result at a 320 by 480 size.
     */
    private fun imaParameters() = KoinJavaComponent.get<GetImaParametersInteractor>(GetImaParametersInteractor::class.java, null) { parametersOf(Brand.LBC) }
        .getImaParameters(Dimension(320, 480)).blockingGet()

    @Test
    fun privacySettingsStoreTheChoiceAndSwitchTheConsentGatedSdks() {
        val repo = KoinJavaComponent.get<LocalConsentRepo>(LocalConsentRepo::class.java)
        // Google consent must be absent before the screen is used.
        assertFalse(repo.hasConsent(ConsentableItem.GOOGLE))

        val accept = openPrivacyManager()
        clickText(accept.window.decorView, "Accept all")
        settle()
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(accept).resultCode)
        assertTrue(accept.isFinishing)
        // Accept all must grant consent for each value of ConsentableItem, checked one by one.
        assertTrue(ConsentableItem.values().all { repo.hasConsent(it) })
        // last() reads the latest line logged under this tag, so after the reject below the same
        // call sees the newer message.
        assertEquals("collection enabled true", ShadowLog.getLogsForTag("FirebaseAnalytics").last().msg)
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled())
        // The IMA parameters are valid only while consent is given.
        assertTrue(imaParameters().isValid)

        // A fresh consent screen is opened for the second choice, since the first one finished.
        val reject = openPrivacyManager()
        clickText(reject.window.decorView, "Reject all")
        settle()
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(reject).resultCode)
        assertTrue(reject.isFinishing)
        // Of the items, only GOOGLE_IMA is checked after rejecting.
        assertFalse(repo.hasConsent(ConsentableItem.GOOGLE_IMA))
        assertEquals("collection enabled false", ShadowLog.getLogsForTag("FirebaseAnalytics").last().msg)
        assertFalse(FacebookSdk.getAutoLogAppEventsEnabled())
        assertFalse(imaParameters().isValid)
    }
}
