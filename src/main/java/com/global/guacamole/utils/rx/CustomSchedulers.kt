/*
 * Gives RxJava 1 code its scheduler for timers, the computation pool.
 */
package com.global.guacamole.utils.rx

import rx.Scheduler
import rx.schedulers.Schedulers

object CustomSchedulers {
    /** For timers and delays. */
    @JvmStatic
    fun delay1(): Scheduler = Schedulers.computation()
}
