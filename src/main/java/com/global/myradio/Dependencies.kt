/*
 * Koin module that builds the MyRadio graph. Most models and services are singles, shared by
 * everyone who injects them. The track score model and the compliance presenter are factories
 * instead. Each get() is resolved by type, so every constructor argument needs a definition in a
 * loaded module.
 */
package com.global.myradio

import com.global.core.analytics.AnalyticsLogger
import com.global.guacamole.MyRadioComplianceModel
import com.global.guacamole.brand.Brand
import com.global.myradio.injection.MyRadioId
import com.global.myradio.injection.MyRadioParameterProvider
import com.global.myradio.models.IMyRadioErrorMessageModel
import com.global.myradio.models.IMyRadioResponseValidator
import com.global.myradio.models.IMyRadioTrackScoreModel
import com.global.myradio.models.IObitModeModel
import com.global.myradio.models.MyRadioAuthenticationModel
import com.global.myradio.models.MyRadioEventModel
import com.global.myradio.models.MyRadioExpiryService
import com.global.myradio.models.MyRadioHashModel
import com.global.myradio.models.MyRadioKeepAliveService
import com.global.myradio.models.MyRadioKeepPlaylistReplenishedService
import com.global.myradio.models.MyRadioMessageModel
import com.global.myradio.models.MyRadioPlaylistModel
import com.global.myradio.models.MyRadioSessionModel
import com.global.myradio.models.MyRadioStationModel
import com.global.myradio.models.MyRadioTrackScoreModel
import com.global.myradio.models.UpcomingTracksTracker
import com.global.myradio.presenters.MyRadioCompliancePresenter
import com.google.gson.Gson
import com.sylerio.guacamole.MyRadioComplianceModelFactory
import com.sylerio.guacamole.UpcomingTracksTrackerFactory
import org.koin.dsl.binds
import org.koin.dsl.module

val myRadioModule = module {
    single<MyRadioAnalytics> { MyRadioAnalytics.Impl(get<AnalyticsLogger>()) }
    // The compliance model and the upcoming-tracks tracker come from factory objects defined
    // elsewhere rather than from lambdas here.
    single<MyRadioComplianceModel>(definition = MyRadioComplianceModelFactory)
    single<UpcomingTracksTracker>(definition = UpcomingTracksTrackerFactory)
    // The message model gets its own new Gson instance.
    single { MyRadioMessageModel(Gson(), get()) }
    single { MyRadioEventModel(get()) }
    single { MyRadioParameterProvider(get(), get(), get(), get(), get()) }
    single { MyRadioHashModel(get()) }
    single<IMyRadioErrorMessageModel> { IMyRadioErrorMessageModel.Impl(get()) }
    // The authentication model is also bound as IObitModeModel and IMyRadioResponseValidator, so
    // both interfaces resolve to this same single instance.
    single {
        MyRadioAuthenticationModel(get(), get(), get(), get(), get(), get(), get())
    } binds arrayOf(IObitModeModel::class, IMyRadioResponseValidator::class)
    single { MyRadioKeepAliveService(get(), get(), get(), get(), get()) }
    single { MyRadioSessionModel(get(), get()) }
    single { MyRadioStationModel(get(), get(), get(), get()) }
    single { MyRadioExpiryService(get(), get(), get(), get(), get(), get(), get()) }
    single { MyRadioKeepPlaylistReplenishedService(get(), get(), get(), get(), get()) }
    single { MyRadioPlaylistModel(get(), get(), get(), get()) }
    // This must be resolved with parametersOf(brand). Its id comes from the brand name, for
    // example a brand named ABC gives myradio_abc.
    factory<IMyRadioTrackScoreModel> { (brand: Brand) ->
        MyRadioTrackScoreModel(MyRadioId.fromBrand(brand), get(), get(), get(), brand)
    }
    // A factory, so each injection, such as the compliance dialog's, gets a new presenter.
    factory { MyRadioCompliancePresenter(get(), get(), get(), get()) }
}
