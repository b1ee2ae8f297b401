/*
 * Builds a settings screen as a RecyclerView of rows, each a click handler that sends an effect to
 * the injected navigator. A subclass narrows it to one brand by overriding brand, which changes
 * the title, drops the station row and names the brand in the feedback subject. The list adapter
 * follows the activity's lifecycle: it is attached in onStart, detached in onStop and destroyed in
 * onDestroy, and onStop also drops consent lookups still in flight. onCreate must run first, since
 * it is what sets listAdapter.
 */
package com.sylerio.guacamole.settings

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.core.behavioral.activity.BehaviorActivity
import com.global.core.behavioral.activity.IActivityBehavior
import com.global.guacamole.brand.Brand
import com.global.guacamole.brand.BrandProvider
import com.global.guacamole.navigation.INavigator
import com.global.settings.ui.FeedbackInfo
import com.global.settings.ui.SettingsEffects
import com.global.settings.ui.SettingsListAdapter
import com.global.settings.ui.SettingsRowWidgetAdapter
import com.global.user.models.ISignInUserModel
import com.global.user.settings.AccountSettingsEffects
import com.global.user.settings.SignOutWidgetAdapter
import com.global.userconsent.GetSourcePointParamsInteractor
import com.sylerio.guacamole.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

/**
 * The app's settings: account, sign out, consent, catch-up, station settings, licences and
 * feedback. Each row opens its screen through the navigator.
 */
open class SettingsActivity : BehaviorActivity() {

    private val navigator: INavigator by inject()
    private val userModel: ISignInUserModel by inject()
    private val brandProvider: BrandProvider by inject()
    private val sourcePointParams: GetSourcePointParamsInteractor by inject()
    private val disposables = CompositeDisposable()
    private lateinit var listAdapter: SettingsListAdapter

    /** The brand whose settings these are, or null for the whole app. */
    protected open val brand: Brand? = null

    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )
        // The cast throws ClassCastException if the injected navigator does not also implement
        // IActivityBehavior.
        addBehavior( navigator as IActivityBehavior )
        // brand is read here through the open property, so a subclass's override is already in
        // effect during onCreate.
        title = brand?.title ?: getString( R.string.settings_title )
        supportActionBar?.setDisplayHomeAsUpEnabled( true )
        listAdapter = SettingsListAdapter( rows() )
        setContentView( RecyclerView( this ).apply {
            id = R.id.settings_list
            layoutManager = LinearLayoutManager( context )
            adapter = listAdapter
        } )
    }

    /**
     * listOfNotNull drops the station row when a brand is set, so a brand's screen shows one row
     * fewer than the app's own.
     */
    private fun rows() = listOfNotNull(
        row( R.string.settings_account ) {
            // Decided at click time, so a sign-in or sign-out since the screen opened picks which
            // account screen opens.
            navigator.navigate( if ( userModel.shouldShowSignInGate() ) AccountSettingsEffects.SignIn else AccountSettingsEffects.ViewProfile )
        },
        SignOutWidgetAdapter( SIGN_OUT_TYPE ),
        row( R.string.settings_consent ) {
            // The consent screen needs its parameters fetched first; the result is observed on the
            // main thread before navigating, and a failure is ignored, so the tap does nothing.
            // The subscription is kept so that onStop can drop it.
            disposables.add( sourcePointParams.getSourcePointParams( showPrivacyManager = true )
                                 .observeOn( AndroidSchedulers.mainThread() )
                                 .subscribe( { params -> navigator.navigate( SettingsEffects.OpenUserConsent( params ) ) }, { } ) )
        },
        row( R.string.settings_catch_up ) { navigator.navigate( SettingsEffects.OpenCatchup ) },
        if ( brand == null ) row( R.string.settings_station ) { navigator.navigate( SettingsEffects.OpenBrand( brandProvider.get() ) ) } else null,
        row( R.string.library_licences ) { navigator.navigate( SettingsEffects.Open3rdPartyLicenses ) },
        row( R.string.settings_feedback ) { navigator.navigate( SettingsEffects.OpenFeedback( feedbackInfo() ) ) }
    )

    /**
     * The resource id is passed on together with its resolved text.
     */
    private fun row( title: Int, onClick: () -> Unit ) = SettingsRowWidgetAdapter( title, getString( title ), onClick )

    private fun feedbackInfo(): FeedbackInfo {
        // The feedback body carries this app version, the device model and the OS release.
        val version = packageManager.getPackageInfo( packageName, 0 ).versionName
        return FeedbackInfo( getString( R.string.settings_feedback_address ),
                             getString( R.string.settings_feedback_subject, brand?.title ?: getString( R.string.app_name ) ),
                             getString( R.string.settings_feedback_body, version, Build.MODEL, Build.VERSION.RELEASE ) )
    }

    override fun onStart() {
        super.onStart()
        listAdapter.onAttach()
    }

    /**
     * Pending consent lookups are cleared here, so one that finishes after the screen is hidden
     * does not navigate.
     */
    override fun onStop() {
        listAdapter.onDetach()
        disposables.clear()
        super.onStop()
    }

    override fun onDestroy() {
        listAdapter.onDestroy()
        super.onDestroy()
    }

    /**
     * Up closes this screen instead of going to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private companion object {
        const val SIGN_OUT_TYPE = 0
    }
}
