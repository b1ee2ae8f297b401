/*
 * Serves the configuration held by GlobalConfigRepository. load fetches it on the background
 * scheduler. getFeatures reads the current features, or the defaults before any load, without
 * waiting. featurePathObservable turns a main section into its page path, loading first when
 * nothing is loaded yet.
 */
package com.global.configuration.global

import com.global.core.injection.SchedulersProvider
import com.global.corecontracts.configuration.GlobalConfigInteractor
import com.global.corecontracts.configuration.GlobalFeatures
import com.global.navigation.MainSection
import io.reactivex.Completable
import io.reactivex.Observable

class GlobalConfigInteractorImpl(
    private val repository: GlobalConfigRepository,
    private val schedulers: SchedulersProvider
) : GlobalConfigInteractor {

    override fun load(): Completable = repository.load().subscribeOn(schedulers.background)

    override fun getFeatures(): GlobalFeatures = repository.current.features

    /**
     * Errors with IllegalStateException when the section has no page. With brandId 7,
     * "brand/{brandId}/home" becomes "brand/7/home". Equal paths in a row are emitted once.
     */
    override fun featurePathObservable(section: MainSection, brandId: Int?): Observable<String> =
        repository.config
            .map { it.pages[section.name] ?: throw IllegalStateException("No page for $section") }
            .map { path -> brandId?.let { path.replace("{brandId}", it.toString()) } ?: path }
            .distinctUntilChanged()
}
