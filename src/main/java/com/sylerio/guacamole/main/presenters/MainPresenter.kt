/*
 * Presenter for the main screen that can serve several views at once, keeping each view's
 * disposables and listener in two maps keyed by the view. onAttach starts a config load and
 * registers a listener that records station-picker interaction. It also stamps the onboarding
 * finish time once and turns the view's section intents into analytics events and navigation on
 * the main scheduler. onDetach must follow a matching onAttach for the same view, because it
 * removes both map entries with non-null assertions.
 */
package com.sylerio.guacamole.main.presenters

import com.global.core.IForegroundAnalytics
import com.global.core.analytics.data.Navigation
import com.global.core.injection.SchedulersProvider
import com.global.corecontracts.configuration.GlobalConfigInteractor
import com.global.guacamole.brand.Brand
import com.global.guacamole.mvp.IPresenter
import com.global.guacamole.navigation.INavigator
import com.global.guacamole.storage.PersistentLong
import com.global.guacamole.storage.Preferences
import com.global.guacamole.storage.UserPreferences
import com.global.guacamole.types.Logger
import com.global.navigation.MainSection
import com.sylerio.guacamole.main.views.IMainView
import com.sylerio.guacamole.main.views.MainViewListener
import io.reactivex.disposables.CompositeDisposable

class MainPresenter(
        private val globalConfigInteractor: GlobalConfigInteractor,
        private val preferences: Preferences,
        private val userPreferences: UserPreferences,
        private val schedulers: SchedulersProvider,
        private val analytics: IForegroundAnalytics,
        private val navigator: INavigator) : IPresenter<IMainView> {

    companion object {
        private val LOG = Logger.FACTORY.create(MainPresenter::class.java)
    }

    /**
     * Holds each attached view's subscriptions so onDetach can dispose them in one call.
     */
    private val viewSubscriptions = HashMap<IMainView, CompositeDisposable>()
    private var viewListeners = HashMap<IMainView, MainViewListener>()

    override fun onAttach(view: IMainView) {
        // The config load's result and errors are both ignored. Passing an error handler keeps a
        // failure from reaching RxJava's global error handler.
        viewSubscriptions.put(view,
                CompositeDisposable(
                        globalConfigInteractor.load()
                                .observeOn(schedulers.main)
                                .subscribe({ }, { }),

                ))

        val listener = object: MainViewListener {
            override fun onUserInteraction() {
                userPreferences.userInteractedWithStationPicker.put(true)
            }
        }

        view.addListener(listener)
        // The same instance is kept so that onDetach can hand it back to removeListener.
        viewListeners[view] = listener

        // -1 means onboarding finish time has not been recorded yet
        val onboardingFinishedTimestamp: PersistentLong = preferences.onboardingFinishedTimestamp
        // Only an attach that finds the unset value writes the current time; every later attach
        // leaves the stored timestamp unchanged.
        if (onboardingFinishedTimestamp.get() == -1L) {
            onboardingFinishedTimestamp.set(System.currentTimeMillis())
        }

        // The !! relies on the entry put at the start of this method.
        viewSubscriptions[view]!!.add(view.sectionIntentsSubject()
                .subscribeOn(schedulers.background)
                .observeOn(schedulers.main)
                .subscribe { link ->
                    LOG.d("navigation intent received $link")
                    logAnalytics(link.section)
                    navigator.navigate(link)
                })
    }

    private fun logAnalytics(section: MainSection) {
        // Every event is logged under Brand.GLOBAL. A section with no case here logs nothing, but
        // it is still navigated to by the caller.
        when(section) {
            MainSection.HOME -> analytics.logNavigatedTo(Navigation.HOME, Brand.GLOBAL)
            MainSection.BRANDHUB -> analytics.logNavigatedTo(Navigation.STATION_SELECTOR, Brand.GLOBAL)
            MainSection.CATCH_UP -> analytics.logNavigatedTo(Navigation.SCHEDULE, Brand.GLOBAL)
            MainSection.PLAYLISTS -> analytics.logNavigatedTo(Navigation.PLAYLISTS, Brand.GLOBAL)
            MainSection.PODCASTS -> analytics.logNavigatedTo(Navigation.PODCASTS, Brand.GLOBAL)
            MainSection.MY_LIBRARY -> analytics.logNavigatedTo(Navigation.MY_LIBRARY, Brand.GLOBAL)
            else -> Unit
        }
    }

    /**
     * The listener is removed before the subscriptions are disposed. Calling this for a view that
     * was never attached, or calling it twice, throws at the first !!.
     */
    override fun onDetach(view: IMainView) {
        viewListeners
                .remove(view)!!
                .let(view::removeListener)

        viewSubscriptions
                .remove(view)!!
                .dispose()

    }
}
