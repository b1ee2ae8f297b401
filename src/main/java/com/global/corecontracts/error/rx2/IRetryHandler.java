package com.global.corecontracts.error.rx2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public interface IRetryHandler {
    /**
     * A retryWhen handler that retries once the network is back after a connectivity error and
     * after a growing delay after any other error.
     */
    Function<Observable<Throwable>, ObservableSource<?>> handleWithConnectivityAndBackoff();
}
