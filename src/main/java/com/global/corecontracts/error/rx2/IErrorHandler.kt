package com.global.corecontracts.error.rx2

import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.functions.Consumer

interface IErrorHandler {
    /**
     * Reports each error on the main thread, to onNetworkError for a connectivity error and to
     * onDataError otherwise, then resubscribes once it can be retried.
     */
    fun <T> handleErrorsObservable(onNetworkError: Consumer<Throwable>, onDataError: Consumer<Throwable>): ObservableTransformer<T, T>

    /** As [handleErrorsObservable], for a Single. */
    fun <T> handleErrorsSingle(onNetworkError: Consumer<Throwable>, onDataError: Consumer<Throwable>): SingleTransformer<T, T>

    /** Calls retry once the error can be retried. */
    fun handleError(error: Throwable, retry: () -> Unit)
}
