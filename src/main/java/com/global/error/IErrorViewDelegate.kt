package com.global.error

/**
 * Shows errors in an [AbstractErrorView] that is looked up through viewProvider on each use.
 */
interface IErrorViewDelegate : ErrorView {
    /** doOnError runs after each error shown. */
    fun initErrorView(viewProvider: () -> AbstractErrorView?, doOnError: () -> Unit = {})

    fun showDataError()

    fun showNetworkError()
}
