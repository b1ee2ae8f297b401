package com.global.configuration.global

import com.global.guacamole.data.bff.config.BffApiFactory
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** Keeps the last loaded global configuration. */
class GlobalConfigRepository(private val apiFactory: BffApiFactory) {

    private val api by lazy { apiFactory.create(GlobalConfigApi::class.java) }
    /** The BFF address the configuration comes from. */
    val baseUrl: String
        get() = apiFactory.baseUrl

    private val configSubject = BehaviorSubject.create<GlobalConfigDTO>()

    /** The configuration, loading it first when none is loaded yet. */
    val config: Observable<GlobalConfigDTO>
        get() = if (configSubject.hasValue()) configSubject else load().andThen(configSubject)

    /** The loaded configuration, or the defaults before the first load. */
    val current: GlobalConfigDTO
        get() = configSubject.value ?: GlobalConfigDTO()

    fun load(): Completable = api.config().doOnSuccess(configSubject::onNext).ignoreElement()
}
