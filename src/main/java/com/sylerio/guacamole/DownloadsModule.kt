/*
 * Koin module for downloads: the downloads model, presenters for the listing screens, the expiry
 * worker manager, default shared preferences and the item-details launcher.
 */
package com.sylerio.guacamole

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.global.catchup.expire.ExpireWorkerManager
import com.global.guacamole.playback.download.models.IDownloadsModel
import com.global.podcasts.views.itemlists.LibraryItemDetailsActivityLauncher
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.mydownloads.listing.presenters.MyDownloadsShowPresenter
import com.sylerio.guacamole.mydownloads.listing.views.MyDownloadsShowActivity
import com.sylerio.guacamole.mydownloads.main.presenters.MyDownloadsPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val downloadsModule = module {
    single<IDownloadsModel>(definition = DownloadsModelFactory)
    factory<MyDownloadsShowPresenter>(definition = MyDownloadsShowPresenterFactory)
    // A factory, yet it returns whatever the foreground injector provides, so instance reuse
    // depends on that injector.
    factory<MyDownloadsPresenter> { InjectorProvider.getForegroundInjector().myDownloadsPresenter }
    single<ExpireWorkerManager> { ExpireWorkerManager.Impl(androidContext()) }
    // Each request gets a new Lazy. The default SharedPreferences are only looked up when its
    // value is first read.
    factory<Lazy<SharedPreferences>> { lazy { PreferenceManager.getDefaultSharedPreferences(androidContext()) } }
    // Built with the application context from androidContext().
    factory<LibraryItemDetailsActivityLauncher> { MyDownloadsShowActivity.Launcher(androidContext()) }
}
