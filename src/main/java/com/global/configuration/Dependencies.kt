/*
 * Koin singletons for configuration. BffApiFactory reads the BFF URL from the endpoint setting
 * once, when the factory is first created. A later URL change does not reach this factory
 * instance.
 */
package com.global.configuration

import com.global.configuration.global.GlobalConfigInteractorImpl
import com.global.configuration.global.GlobalConfigRepository
import com.global.corecontracts.configuration.EndpointConfigInteractor
import com.global.corecontracts.configuration.GlobalConfigInteractor
import com.global.corecontracts.configuration.IFeaturesConfigModel
import com.global.corecontracts.configuration.IServicesConfigModel
import com.global.guacamole.data.bff.config.BffApiFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module

val configurationModule = module {
    single<EndpointConfigInteractor> { EndpointConfigInteractorImpl(androidContext()) }
    // One instance answers for both the feature and the services config interfaces.
    single { FeaturesConfigModel() } binds arrayOf(IFeaturesConfigModel::class, IServicesConfigModel::class)
    single { BffApiFactory(get(), get<EndpointConfigInteractor>().bffUrl) }
    single { GlobalConfigRepository(get()) }
    single<GlobalConfigInteractor> { GlobalConfigInteractorImpl(get(), get()) }
}
