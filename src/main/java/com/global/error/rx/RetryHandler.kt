package com.global.error.rx

import com.global.corecontracts.error.rx.IRetryHandler
import com.global.error.ErrorMessageConstructor
import com.global.guacamole.network.IConnectivityObservable
import com.global.guacamole.types.Logger

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.min
import kotlin.math.pow

import rx.Observable
import rx.functions.Func2

@Singleton
open class RetryHandler @Inject constructor(
	private val mConnectivityObservable: IConnectivityObservable
) : IRetryHandler {

	private val messageConstructor = ErrorMessageConstructor()

	/**
	 * Checks the incoming error type, if its a connectivity issue we will wait until we have
	 * network and then retry otherwise we will retry after a delay that grows with each attempt.
	 */
	override fun call(errors: Observable<out Throwable>): Observable<*> {
		// Any IOException counts as a connectivity failure and waits for the network; every other
		// error takes the timed backoff path.
		val isConnectivity: (Throwable) -> Boolean = { error -> error is IOException }

		// Retries when the network observable reports available, not after a timer.
		val connectivityErrors = errors
			.filter { error -> isConnectivity(error) }
			.doOnNext { error -> LOG.w("Connectivity error, waiting for network before retrying", error) }
			.flatMap { mConnectivityObservable.networkAvailabilityObservable.filter { available -> available }.take(1) }

		// Attempts are counted from 1, for non-IOException errors only, so delays run 600, 1200,
		// 2400, 4800, 9600, then 19200 capped to 15000 ms.
		val nonConnectivityErrors = errors
			.filter { error -> !isConnectivity(error) }
			.zipWith(Observable.range(1, Int.MAX_VALUE), Func2 { error: Throwable, count: Int -> ErrorAndCount(error, count) })
			.doOnNext { errorAndCount -> LOG.w(messageConstructor.constructErrorMessage(errorAndCount), errorAndCount.error) }
			// Doubles the delay on each attempt, capped at the maximum
			.map { errorAndCount ->
				min(
					INITIAL_RETRY_MS * 2.0.pow(errorAndCount.attemptCount - 1),
					MAXIMUM_RETRY_MS.toDouble()
				).toLong()
			}
			.doOnNext { delay -> LOG.d("Retrying in $delay ms") }
			.flatMap { delay -> Observable.timer(delay, TimeUnit.MILLISECONDS) }

		// Each item from either branch signals one retry.
		return Observable.merge(connectivityErrors, nonConnectivityErrors)
	}

	companion object {
		// Initial delay when retrying an action
		private const val INITIAL_RETRY_MS = 600
		// The maximum number of milliseconds we will wait to retry an action
		private const val MAXIMUM_RETRY_MS = 15000

		@JvmField
		internal val LOG = Logger.FACTORY.create(RetryHandler::class.java)
	}

	data class ErrorAndCount(
		val error: Throwable,
		internal var attemptCount: Int
	)
}
