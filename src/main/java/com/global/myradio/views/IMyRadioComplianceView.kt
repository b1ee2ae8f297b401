/*
 * Lets the presenter close the compliance dialog, open a web page and register listeners.
 */
package com.global.myradio.views

import com.global.guacamole.brand.Brand
import com.global.guacamole.mvp.IListenableView
import com.global.guacamole.mvp.IView

interface IMyRadioComplianceView : IView, IListenableView<MyRadioComplianceViewListener> {
    fun dismiss()
    fun startWebPage(url: String, title: String, brand: Brand)
}
