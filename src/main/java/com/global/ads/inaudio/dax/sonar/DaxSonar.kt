/*
 * Drives DAX sonar reporting for playback. onPlay reads the current global config once and does
 * nothing further if the sonar url is empty. Otherwise it ticks immediately and then every
 * intervalSeconds, collecting device data and sending it on each tick. onStop disposes the whole
 * chain.
 */
package com.global.ads.inaudio.dax.sonar

import com.global.ads.inaudio.dax.sonar.data.DaxDataCollector
import com.global.configuration.global.GlobalConfigRepository
import com.global.guacamole.types.Logger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * While a stream plays, reports the listener's device data to DAX at the interval the global
 * configuration gives; a configuration without a sonar url turns it off.
 */
class DaxSonar(
    private val dataCollector: DaxDataCollector,
    private val daxSender: DaxSender,
    private val configRepository: GlobalConfigRepository
) {
    private var pings: Disposable? = null

    @Synchronized
    fun onPlay() {
        // A second onPlay while pings are running is ignored, so play events never stack timers.
        if (pings?.isDisposed == false) return
        pings = configRepository.config.firstOrError()
            .map { it.daxSonar }
            .filter { it.url.isNotEmpty() }
            .flatMapObservable { Observable.interval(0, it.intervalSeconds, TimeUnit.SECONDS) }
            .concatMapCompletable {
                // concatMap finishes each report before starting the next tick's. A failed report
                // is logged and swallowed so the timer keeps running.
                dataCollector.collect().flatMapCompletable(daxSender::send)
                    .doOnError { LOG.w("Sonar report failed", it) }
                    .onErrorComplete()
            }
            .subscribe({}, { LOG.w("Sonar stopped", it) })
    }

    @Synchronized
    fun onStop() {
        pings?.dispose()
        pings = null
    }

    private companion object {
        val LOG = Logger.FACTORY.create("ADV-", DaxSonar::class)
    }
}
