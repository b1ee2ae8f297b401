/*
 * Hosts the app's main screen as a PlaybarActivity whose behaviors (navigation, onboarding,
 * playback, notifications, ads, Cast, playbar and presenter) are attached in onCreate.
 * Bottom-navigation taps and section extras from new intents flow into the sectionIntents subject,
 * which the presenter reads through IMainView; the page itself changes only when showSection is
 * called. The brand comes from the station last saved by the picker and drives both the theme and
 * the toolbar subtitle, whose subscriptions live from onStart to onStop. Sign-in gating keeps one
 * pending action across the sign-in screen's round trip, and playbar calls are passed to the
 * playbar container helper.
 */
package com.sylerio.guacamole.main.views

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.global.ads.behaviour.AdActivityBehavior
import com.global.configuration.ui.DebugConfigActivity
import com.global.configuration.ui.HomeScreenConfigurationHelper
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior
import com.global.core.chromecast.behaviors.ChromeCastActivityBehavior
import com.global.core.chromecast.behaviors.ChromeCastMenuItemBehavior
import com.global.core.injection.SchedulersProvider
import com.global.core.view.PlaybarActivity
import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.playbar.view.IPlaybarContainer
import com.global.guacamole.playback.playbar.view.IPlaybarContainerHelper
import com.global.guacamole.playback.streams.StreamModel
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.storage.UserPreferences
import com.global.guacamole.types.Logger
import com.global.guacamole.ui.OnBackListener
import com.global.layout.views.page.PageFragment
import com.global.navigation.BottomNavBadgesManager
import com.global.navigation.MainSection
import com.global.navigation.NotificationLinkPushStack
import com.global.navigation.links.SectionLink
import com.global.user.views.signin.SignInActivity
import com.sylerio.guacamole.R
import com.sylerio.guacamole.behaviors.PlaybackBehavior
import com.sylerio.guacamole.behaviors.navigation.NavigatorBehavior
import com.sylerio.guacamole.brand.BrandActivity
import com.sylerio.guacamole.brand.BrandThemeHelper
import com.sylerio.guacamole.brand.DefaultBrandProvider
import com.sylerio.guacamole.carmode.main.views.CarModeFragment
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.presenters.MainPresenter
import com.sylerio.guacamole.notification.NotificationHandlerBehavior
import com.sylerio.guacamole.onboarding.behaviors.OnboardingBehavior
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.io.Serializable

/**
 * The main screen: one page per [MainSection] picked in the bottom navigation, the playbar under
 * it, and the current station's name in the toolbar.
 */
class MainActivity : PlaybarActivity(), IMainView, IPlaybarContainer {

    companion object {
        private val LOG = Logger.FACTORY.create(MainActivity::class.java)
        /**
         * Passed with this activity to Koin when the playbar container helper is built.
         */
        private const val PLAYBAR_TAG = "main_playbar"
        /**
         * Key of both the intent extra and the saved-state entry; both hold a MainSection name.
         */
        private const val SECTION_KEY = "section"
        /**
         * Identifies the sign-in result in onActivityResult.
         */
        private const val SIGN_IN_REQUEST_CODE = 64882
        /**
         * Used when neither saved state nor the intent names a section.
         */
        private val DEFAULT_SECTION = MainSection.BRANDHUB

        /** Opens the main screen on [section], reusing the one already in the task. */
        @JvmStatic
        fun createIntent(activity: Activity, section: MainSection): Intent =
            Intent(activity, MainActivity::class.java)
                .putExtra(SECTION_KEY, section.name)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    /**
     * Koin delegates resolve on first access: the presenter when PresenterBehavior is created, the
     * others when first read.
     */
    private val presenter: MainPresenter by inject()
    private val navigatorBehavior: NavigatorBehavior by inject()
    /**
     * A single instance is both attached as a behavior and handed each new intent.
     */
    private val notificationHandler = NotificationHandlerBehavior()
    private val badgesManager: BottomNavBadgesManager by inject()
    /**
     * Taken from the Dagger main injector on first use, which is the first onStart.
     */
    private val localizationModel: ILocalizationModel by lazy { InjectorProvider.getMainInjector().localizationModel }
    private val userPreferences: UserPreferences by inject()
    private val schedulers: SchedulersProvider by inject()

    /**
     * PublishSubject keeps no history, so taps or intents emitted before the presenter subscribes
     * are lost.
     */
    private val sectionIntents = PublishSubject.create<SectionLink>()
    /**
     * Keeps insertion order and ignores duplicate adds.
     */
    private val listeners = LinkedHashSet<MainViewListener>()
    /**
     * onStop uses clear(), not dispose(), so the same container accepts new subscriptions on the
     * next onStart.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Maps each shown section to its title view so showSection can mark the selected one.
     */
    private val navigationItems = HashMap<MainSection, TextView>()
    /**
     * Assigned in onCreate. Any playbar call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playbarContainerHelper: IPlaybarContainerHelper
    /**
     * createBottomNavigation filters out only HOME, so the MY_LIBRARY item and this badge are
     * always created before onStart subscribes to the count.
     */
    private lateinit var myLibraryBadge: TextView
    /**
     * One in-memory slot: a second gated request before the result replaces the first, and
     * recreating this activity clears it.
     */
    private var pendingSignedInAction: Runnable? = null

    /**
     * Null until showSection runs; it stays null in car mode.
     */
    var currentSection: MainSection? = null
        private set

    /** The brand last chosen in the station picker, else the app's own. */
    val brand: Brand
        get() = userPreferences.lastPlayedStation.get()?.let(Brand::valueOfRespectingRemovedStations)
            ?: DefaultBrandProvider().get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The brand is read from preferences before super.onCreate so its theme covers the views
        // inflated next.
        setTheme(BrandThemeHelper.getTheme(brand))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        InjectorProvider.getForegroundInjector().inject(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Must exist before it is added as a behavior and before any playbar call is forwarded to
        // it.
        playbarContainerHelper = get { parametersOf(this, PLAYBAR_TAG) }

        addBehavior(navigatorBehavior)
        addBehavior(OnboardingBehavior())
        addBehavior(get<PlaybackBehavior>())
        addBehavior(notificationHandler)
        addBehavior(AdActivityBehavior())
        addBehavior(ChromeCastActivityBehavior())
        addBehavior(ChromeCastMenuItemBehavior())
        addBehavior(playbarContainerHelper)
        addBehavior(PresenterBehavior(this, presenter))

        // Must precede showSection, which marks items in navigationItems; otherwise no item would
        // be selected.
        createBottomNavigation()
        // The system tells the app that the phone is in a car through the UI mode.
        if (resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_CAR) {
            // In car mode the content is replaced and no section is shown. Otherwise saved state
            // wins, then the intent extra, then DEFAULT_SECTION: for example, after rotation on
            // PODCASTS from an intent naming HOME, PODCASTS is restored.
            supportFragmentManager.beginTransaction().replace(R.id.main_content, CarModeFragment()).commit()
        } else showSection(savedInstanceState?.getString(SECTION_KEY)?.let(MainSection::from)
            ?: intent.getStringExtra(SECTION_KEY)?.let(MainSection::from)
            ?: DEFAULT_SECTION)
    }

    /**
     * getIntent() is not updated here. A section extra is routed through the subject for the
     * presenter to act on, not shown directly.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra(SECTION_KEY)?.let(MainSection::from)?.let { sectionIntents.onNext(SectionLink(it)) }
        notificationHandler.handle(this, intent)
    }

    override fun onStart() {
        super.onStart()
        // The count is read off the main thread and applied on it. An error logs and ends only
        // this subscription until the next onStart.
        subscriptions.add(badgesManager.myLibraryBadgeObservable
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribe({ count -> showMyLibraryBadge(count) }, { LOG.e("badge failed", it) }))
        // The brand is re-read on each start, so a station picked while this screen was stopped is
        // shown on return. The subtitle is set only if an action bar exists.
        subscriptions.add(localizationModel.getDetailsObservable(brand)
            .observeOn(schedulers.main)
            .subscribe({ supportActionBar?.subtitle = it.station.name }, { LOG.e("station details failed", it) }))
    }

    override fun onResume() {
        // After the base resume, a link a notification pushed onto the application is popped and
        // navigated to. An application that does not implement NotificationLinkPushStack makes the
        // cast throw ClassCastException.
        super.onResume()
        (application as NotificationLinkPushStack).pop()?.let(navigatorBehavior::navigate)
    }

    override fun onStop() {
        // Stops the badge and station updates before the base stop; they resubscribe in onStart.
        subscriptions.clear()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before any section has been shown, so car mode stores no section.
        currentSection?.let { outState.putString(SECTION_KEY, it.name) }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Notifies a copy, so listeners may add or remove themselves while being called.
        listeners.toList().forEach(MainViewListener::onUserInteraction)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the brand screen for the brand currently resolved from preferences.
        if (item.itemId == R.id.go_to_brand) {
            startActivity(BrandActivity.createIntent(this, brand))
            return true
        }
        if (item.itemId == R.id.debug_config) {
            startActivity(Intent(this, DebugConfigActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** The page in the content takes Back first (closing its search), else the screen is left. */
    override fun onBackPressed() {
        // The test against true covers both a missing or non-listener fragment (null) and a
        // listener returning false; either way the base handles Back.
        if ((supportFragmentManager.findFragmentById(R.id.main_content) as? OnBackListener)?.onBackPressed() != true) super.onBackPressed()
    }

    /**
     * Typed as Observable, so callers see only the stream of section requests.
     */
    override fun sectionIntentsSubject(): Observable<SectionLink> = sectionIntents

    override fun addListener(listener: MainViewListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: MainViewListener) {
        listeners.remove(listener)
    }

    /** Shows the page of [section] and marks it in the bottom navigation. */
    fun showSection(section: MainSection) {
        // Skips work only when the same section is current and the content already holds a
        // fragment; an empty container is always filled.
        if (section == currentSection && supportFragmentManager.findFragmentById(R.id.main_content) != null) return
        currentSection = section
        // Exactly the matching title is selected and every other title is cleared.
        navigationItems.forEach { (itemSection, view) -> view.isSelected = itemSection == section }
        // A fragment already registered under the section's name, such as one restored after
        // recreation, is reused. A new page is refreshable except on HOME, searchable only on
        // PODCASTS, and shows the toolbar logo only on HOME.
        val fragment = supportFragmentManager.findFragmentByTag(section.name) ?: PageFragment.create(
            SectionLink(section),
            refreshable = section != MainSection.HOME,
            searchable = section == MainSection.PODCASTS,
            showToolbarLogo = section == MainSection.HOME)
        // commitAllowingStateLoss lets a switch arriving after onSaveInstanceState go through, at
        // the risk of that change being absent when state is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_content, fragment, section.name)
            .commitAllowingStateLoss()
    }

    private fun createBottomNavigation() {
        val bar = findViewById<LinearLayout>(R.id.bottom_navigation)
        // Items follow MainSection's declaration order; HOME appears only when the home screen
        // configuration is enabled.
        MainSection.values().filter { it != MainSection.HOME || HomeScreenConfigurationHelper.isEnabled }.forEach { section ->
            val item = FrameLayout(this)
            val title = TextView(this).apply {
                id = View.generateViewId()
                text = section.title
                gravity = Gravity.CENTER
                // A tap only emits the section; the page changes once showSection is called.
                setOnClickListener { sectionIntents.onNext(SectionLink(section)) }
            }
            item.addView(title, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // The badge sits at the top end of the My Library item and starts hidden.
            if (section == MainSection.MY_LIBRARY) {
                myLibraryBadge = TextView(this).apply {
                    setBackgroundResource(R.drawable.bottom_nav_badge)
                    visibility = View.GONE
                }
                item.addView(myLibraryBadge, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
            }
            // The title view, not its frame, is kept, so selection styles the title.
            navigationItems[section] = title
            // Zero width with weight 1 gives every item an equal share; with 4 items each takes a
            // quarter of the bar.
            bar.addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    /**
     * Shown only for a positive count: 5 displays "5", while 0 or less hides the badge.
     */
    private fun showMyLibraryBadge(count: Int) {
        myLibraryBadge.text = count.toString()
        myLibraryBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /** Runs the action at once when signed in, else after the sign-in screen reports success. */
    override fun getSignInBehavior(): SignInBehavior = SignInBehavior { activity, originScreen, onSignedIn ->
        if (userPreferences.signInState.get()) {
            // Signed in: the action runs at once on the calling thread, and nothing is stored.
            onSignedIn.run()
        } else {
            // Stored before the sign-in screen starts so onActivityResult can find it.
            pendingSignedInAction = onSignedIn
            // The result returns to the activity that started the sign-in screen, so the stored
            // action runs here only when that activity is this one.
            activity.startActivityForResult(
                Intent(activity, SignInActivity::class.java).putExtra(SignInActivity.ORIGIN_SCREEN_KEY, originScreen),
                SIGN_IN_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The slot is emptied on any result for this code, so a cancelled sign-in drops the
        // action; it runs only on RESULT_SIGNED_IN.
        if (requestCode == SIGN_IN_REQUEST_CODE) {
            val action = pendingSignedInAction
            pendingSignedInAction = null
            if (resultCode == SignInActivity.RESULT_SIGNED_IN) action?.run()
        }
    }

    /**
     * This and the playbar methods below forward to the helper cast to IPlaybarContainer; a helper
     * from Koin that does not implement it throws ClassCastException.
     */
    override fun showLivePlaybar(brand: Brand, stationId: Int) {
        (playbarContainerHelper as IPlaybarContainer).showLivePlaybar(brand, stationId)
    }

    override fun showMyRadioPlaybar(brand: Brand, stationId: Int) {
        (playbarContainerHelper as IPlaybarContainer).showMyRadioPlaybar(brand, stationId)
    }

    override fun showPlaylistPlaybar(streamId: StreamIdentifier<*>) {
        (playbarContainerHelper as IPlaybarContainer).showPlaylistPlaybar(streamId)
    }

    override fun <S : Serializable, T : StreamModel<S>> showPlaybar(model: T) {
        (playbarContainerHelper as IPlaybarContainer).showPlaybar(model)
    }

    override fun hidePlaybar() {
        (playbarContainerHelper as IPlaybarContainer).hidePlaybar()
    }

    override fun hidePlaybarIfNotMatching(streamId: StreamIdentifier<*>) {
        (playbarContainerHelper as IPlaybarContainer).hidePlaybarIfNotMatching(streamId)
    }
}
