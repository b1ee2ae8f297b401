package com.global.core.injection

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface SchedulersProvider {
    /** For network, disk and other blocking work. */
    val background: Scheduler

    /** The Android main thread. */
    val main: Scheduler

    class Impl : SchedulersProvider {
        override val background: Scheduler = Schedulers.io()
        override val main: Scheduler = AndroidSchedulers.mainThread()
    }
}
