package com.global.corecontracts.error.rx;

import rx.Observable;
import rx.functions.Func1;

/**
 * A retryWhen handler: each item of the returned observable triggers one retry.
 */
public interface IRetryHandler extends Func1<Observable<? extends Throwable>, Observable<?>> {
}
