package com.global.db.migrations.custom

import com.global.guacamole.types.Logger
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/** A data migration into the database, run at each app start; it must be idempotent. */
interface CustomDBMigration {
    fun migrate()
}

/** Runs the app's custom data migrations off the main thread. */
interface CustomDBMigrationsManager {
    fun start()

    class Impl(private val migrations: List<CustomDBMigration>) : CustomDBMigrationsManager {
        override fun start() {
            Completable.fromAction { migrations.forEach { it.migrate() } }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { LOG.e("Custom DB migration failed: ${it.message}") })
        }

        private companion object {
            val LOG: Logger = Logger.FACTORY.create(CustomDBMigrationsManager::class.java)
        }
    }
}
