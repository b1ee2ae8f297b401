/*
 * onCreate inflates the splash layout, injects the fields and adds the AppsFlyer behavior. onStart
 * reads the playback state once and starts a wait: none if a stream is playing, one second on the
 * background scheduler otherwise. When the wait ends, openMain runs on the main scheduler, starts
 * MainActivity and finishes the splash. onStop disposes the wait, so leaving early cancels the
 * navigation. The next onStart begins a fresh full wait.
 */
package com.sylerio.guacamole.main.views

import android.content.Intent
import android.os.Bundle
import com.global.core.behavioral.activity.BehaviorActivity
import com.global.core.injection.SchedulersProvider
import com.global.corecontracts.configuration.IFeaturesConfigModel
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.storage.Preferences
import com.global.guacamole.storage.UserPreferences
import com.global.user.utils.SignInGateManager
import com.sylerio.guacamole.R
import com.sylerio.guacamole.analytics.AppsFlyerBehavior
import com.sylerio.guacamole.analytics.ForegroundAnalytics
import com.sylerio.guacamole.injection.InjectorProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The launcher: shows the splash, then opens the main screen with the launch intent's extras. The
 * splash is skipped when a stream is already playing.
 */
class SplashActivity : BehaviorActivity() {

    companion object {
        /**
         * Length of the splash when nothing is playing: 1000 ms, one second.
         */
        private const val SPLASH_DURATION_MS = 1000L
    }

    @Inject lateinit var preferences: Preferences
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var analytics: ForegroundAnalytics
    @Inject lateinit var streamObservable: IStreamObservable
    @Inject lateinit var featuresConfigModel: IFeaturesConfigModel
    @Inject lateinit var appsFlyerBehavior: AppsFlyerBehavior
    @Inject lateinit var signInGateManager: SignInGateManager
    @Inject lateinit var schedulersProvider: SchedulersProvider

    /**
     * The pending wait started in onStart; it is held only so onStop can cancel it.
     */
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Injection has to come before addBehavior, because appsFlyerBehavior is a lateinit
        // property and reading it unset throws UninitializedPropertyAccessException.
        InjectorProvider.getForegroundInjector().inject(this)
        addBehavior(appsFlyerBehavior)
    }

    override fun onStart() {
        super.onStart()
        // first(false) takes only the first playing flag and treats a source that completes empty
        // as not playing. A true flag maps to Observable.just(0L), which emits at once. A false
        // flag maps to a timer that emits after 1000 ms. observeOn moves the result to the main
        // scheduler before openMain runs.
        subscription = streamObservable.isPlaying()
            .first(false)
            .flatMapObservable { playing ->
                if (playing) Observable.just(0L) else Observable.timer(SPLASH_DURATION_MS, TimeUnit.MILLISECONDS, schedulersProvider.background)
            }
            .observeOn(schedulersProvider.main)
            .subscribe { openMain() }
    }

    override fun onStop() {
        // Disposing a wait that has not fired means MainActivity is not opened after the splash
        // has stopped.
        subscription?.dispose()
        super.onStop()
    }

    private fun openMain() {
        // Inside apply, `intent` resolves to the activity's launch intent, since Intent has no
        // such property. Its extras, when present, are copied onto the new intent. finish removes
        // the splash, so Back from the main screen does not return to it.
        startActivity(Intent(this, MainActivity::class.java).apply { intent.extras?.let(::putExtras) })
        finish()
    }
}
