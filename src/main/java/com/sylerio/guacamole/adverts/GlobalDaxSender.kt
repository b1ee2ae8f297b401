/*
 * Sends each sonar report by reading the current configuration once for the target url and posting
 * through an API that is built lazily on the configured base url.
 */
package com.sylerio.guacamole.adverts

import com.global.ads.inaudio.dax.sonar.DaxSender
import com.global.ads.inaudio.dax.sonar.data.model.SonarData
import com.global.configuration.global.GlobalConfigRepository
import com.global.core.injection.SchedulersProvider
import io.reactivex.Completable

/** Posts sonar reports to the url of the global configuration, off the main thread. */
class GlobalDaxSender(
    private val configRepository: GlobalConfigRepository,
    private val schedulers: SchedulersProvider,
    private val apiFactory: DaxSonarApiFactory
) : DaxSender {

    /**
     * Built on the first send, so the base url is read then, not at construction.
     */
    private val api by lazy { apiFactory.create(configRepository.baseUrl) }

    /**
     * Only the first config emission is used; an empty config stream fails with
     * NoSuchElementException.
     */
    override fun send(data: SonarData): Completable =
        configRepository.config.firstOrError()
            .flatMapCompletable { api.send(it.daxSonar.url, data) }
            .subscribeOn(schedulers.background)
}
