/*
 * Gives RxJava 2 code its scheduler for timers and delays, the computation pool.
 */
package com.global.guacamole.utils.rx2

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object CustomSchedulers {
    /** For timers and delays. */
    @JvmStatic
    fun delay(): Scheduler = Schedulers.computation()
}
