/*
 * Keeps the provider and callback given to initErrorView and looks the view up on each call;
 * before initErrorView, both do nothing. Network errors use the network strings, and data errors
 * use the generic defaults.
 */
package com.global.error

import com.global.core.R

class FullscreenErrorViewDelegate : IErrorViewDelegate {

    private var viewProvider: () -> AbstractErrorView? = { null }
    private var doOnError: () -> Unit = {}

    override fun initErrorView(viewProvider: () -> AbstractErrorView?, doOnError: () -> Unit) {
        this.viewProvider = viewProvider
        this.doOnError = doOnError
    }

    override fun showError(titleRes: Int, descriptionRes: Int) {
        viewProvider()?.show(titleRes, descriptionRes)
        // Runs even when the provider returns no view.
        doOnError()
    }

    override fun hideError() {
        viewProvider()?.hide()
    }

    override fun showDataError() = showError()

    override fun showNetworkError() = showError(R.string.error_network_title, R.string.error_network_description)
}
