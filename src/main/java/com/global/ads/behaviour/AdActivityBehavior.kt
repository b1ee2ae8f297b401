/*
 * Ad decisions from AdModel travel through a process-wide BehaviorSubject to whichever screen is
 * resumed. watch forwards every decision other than NONE into it. Each screen carrying this
 * behaviour subscribes in onResume and disposes in onPause, so only the resumed screen launches
 * StartupAdActivity. The subject replays its latest value to a new subscriber, and shownAd records
 * the Pair last launched, so that Pair is not launched again when the next screen resumes.
 */
package com.global.ads.behaviour

import android.os.Bundle
import com.global.ads.model.AdModel
import com.global.ads.startup.views.StartupAdActivity
import com.global.core.behavioral.activity.IBehaviorActivity
import com.global.core.behavioral.lifecycle.behaviors.AbstractActivityBehavior
import com.global.guacamole.brand.Brand
import com.global.guacamole.types.Logger
import com.sylerio.guacamole.injection.InjectorProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Opens the start-up or resume ad that [AdModel] decides on, from whichever screen carrying this
 * behaviour is resumed; each decision is shown once.
 */
class AdActivityBehavior : AbstractActivityBehavior() {

    private var subscription: Disposable? = null

    override fun onCreate(activity: IBehaviorActivity, savedInstanceState: Bundle?) {
        InjectorProvider.getForegroundInjector().inject(this)
    }

    override fun onResume(activity: IBehaviorActivity) {
        // The identity check drops the very Pair already launched. A new Pair from AdModel passes
        // even when its contents match the last one. shownAd is set before the launch, on the main
        // thread.
        subscription = pendingAds
            .filter { it !== shownAd }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { ad ->
                shownAd = ad
                activity.startActivity { StartupAdActivity.createIntent(it, ad.second!!, ad.first) }
            }
    }

    override fun onPause(activity: IBehaviorActivity) {
        subscription?.dispose()
    }

    companion object {
        private val LOG = Logger.FACTORY.create("ADV-", AdActivityBehavior::class)
        private val pendingAds = BehaviorSubject.create<Pair<AdModel.AdType, Brand?>>()
        @Volatile
        private var shownAd: Pair<AdModel.AdType, Brand?>? = null

        /** Follows the ad decisions app-wide, from before the first screen starts. */
        fun watch(adModel: AdModel) {
            // Runs once for the app's lifetime. An error from AdModel is logged, and no further
            // decisions reach any screen after it.
            adModel.displayAdObservable
                .filter { it.first != AdModel.AdType.NONE }
                .subscribe(pendingAds::onNext) { LOG.e("Ad decisions stopped", it) }
        }
    }
}
