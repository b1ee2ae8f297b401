/*
 * Koin module binding the rx and rx2 retry handlers and the rx2 error handler as singletons;
 * ErrorHandler's get() resolves the rx2 IRetryHandler bound just above it.
 */
package com.global.error

import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.corecontracts.error.rx2.IRetryHandler
import com.global.error.rx2.ErrorHandler
import com.global.error.rx2.RetryHandler
import org.koin.dsl.module

/** Needs the rx and rx2 IConnectivityObservable from the other modules. */
val errorModule = module {
    single<com.global.corecontracts.error.rx.IRetryHandler> { com.global.error.rx.RetryHandler(get()) }
    single<IRetryHandler> { RetryHandler(get()) }
    single<IErrorHandler> { ErrorHandler(get()) }
}
