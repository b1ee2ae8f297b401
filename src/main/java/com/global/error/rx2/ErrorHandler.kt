/*
 * Attaches retry and error reporting to rx2 streams. Every upstream error is passed on the main
 * thread to onNetworkError if it is an IOException, or to onDataError otherwise. The retry
 * handler's signal then decides when upstream is resubscribed. handleErrorsSingle reuses this
 * through an Observable, and handleError calls retry at most once, on the main thread, after the
 * handler's wait.
 */
package com.global.error.rx2

import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.corecontracts.error.rx2.IRetryHandler
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.io.IOException
import javax.inject.Inject

class ErrorHandler @Inject constructor(private val retryHandler: IRetryHandler) : IErrorHandler {

    override fun <T> handleErrorsObservable(onNetworkError: Consumer<Throwable>, onDataError: Consumer<Throwable>) =
        ObservableTransformer<T, T> { upstream ->
            upstream.retryWhen { errors ->
                retryHandler.handleWithConnectivityAndBackoff().apply(
                    errors.observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { (if (it is IOException) onNetworkError else onDataError).accept(it) }
                )
            }
        }

    override fun <T> handleErrorsSingle(onNetworkError: Consumer<Throwable>, onDataError: Consumer<Throwable>) =
        SingleTransformer<T, T> { upstream ->
            upstream.toObservable().compose(handleErrorsObservable<T>(onNetworkError, onDataError)).singleOrError()
        }

    override fun handleError(error: Throwable, retry: () -> Unit) {
        // take(1) fires retry at most once; if the wait itself fails, the failure is ignored and
        // retry is not called.
        Observable.wrap(retryHandler.handleWithConnectivityAndBackoff().apply(Observable.just(error)))
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ retry() }, {})
    }
}
