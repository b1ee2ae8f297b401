/*
 * Supplies the retryWhen function for rx2 streams: the error stream is split by type, and each
 * emission of the merged result tells retryWhen to resubscribe. The attempts counter is created
 * per apply, that is per retryWhen subscription. It counts only non-IO errors and is never reset
 * after a success.
 */
package com.global.error.rx2

import com.global.corecontracts.error.rx2.IRetryHandler
import com.global.error.ErrorMessageConstructor
import com.global.error.rx.RetryHandler.ErrorAndCount
import com.global.guacamole.network.rx2.IConnectivityObservable
import com.global.guacamole.types.Logger
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.min

/**
 * The rx2 twin of [com.global.error.rx.RetryHandler]: an IOException waits for the internet, any
 * other error waits 600 ms, doubling on each attempt up to 15 s.
 */
@Singleton
open class RetryHandler @Inject constructor(
    private val connectivityObservable: IConnectivityObservable
) : IRetryHandler {

    private val messageConstructor = ErrorMessageConstructor()

    override fun handleWithConnectivityAndBackoff() = Function<Observable<Throwable>, ObservableSource<*>> { errors ->
        var attempts = 0
        val connectivityErrors = errors
            .filter { it is IOException }
            .doOnNext { LOG.w("Connectivity error, waiting for network before retrying", it) }
            .flatMap { connectivityObservable.internetConnectivityWithStartObservable().filter { it }.take(1) }

        val otherErrors = errors
            .filter { it !is IOException }
            .map { ErrorAndCount(it, ++attempts) }
            .doOnNext { LOG.w(messageConstructor.constructErrorMessage(it), it.error) }
            .flatMap { Observable.timer(min(INITIAL_RETRY_MS shl min(it.attemptCount - 1, 5), MAXIMUM_RETRY_MS), TimeUnit.MILLISECONDS) }

        Observable.merge(connectivityErrors, otherErrors)
    }

    companion object {
        private const val INITIAL_RETRY_MS = 600L
        private const val MAXIMUM_RETRY_MS = 15000L

        private val LOG = Logger.FACTORY.create(RetryHandler::class.java)
    }
}
