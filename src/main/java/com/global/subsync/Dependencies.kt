/*
 * Koin module registering one shared RevisionUpdatingStore and the SyncManager implementation that
 * uses it.
 */
package com.global.subsync

import com.global.subsync.revision.RevisionUpdatingStore
import com.global.subsync.sync.SyncManager
import org.koin.dsl.module

val subsyncModule = module {
    single { RevisionUpdatingStore(get()) }
    single<SyncManager> { SyncManager.Impl(get()) }
}
