/*
 * Declares what the downloads screen must do: toggle its empty state, show a list of shows, open
 * one show, and register MyDownloadsViewListener callbacks.
 */
package com.sylerio.guacamole.mydownloads.main.views

import com.global.guacamole.brand.Brand
import com.global.guacamole.mvp.IListenableView
import com.global.guacamole.mvp.IView
import com.sylerio.guacamole.mydownloads.models.DownloadedShow

interface IMyDownloadsView : IView, IListenableView<MyDownloadsViewListener> {

    fun setVisibilityOfEmptyScreen(visibility: Boolean)

    fun setDownloadedShows(shows: List<DownloadedShow>)

    fun showMyDownloads(brand: Brand, showId: String, title: String, imageUrl: String)

}
