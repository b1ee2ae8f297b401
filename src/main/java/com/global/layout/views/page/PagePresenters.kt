package com.global.layout.views.page

import org.koin.core.get
import org.koin.core.parameter.parametersOf

/** The page's presenter from Koin: a refreshable one when the page can be pulled to refresh. */
internal fun createPresenter(fragment: PageFragment): PagePresenter =
    if (fragment.refreshable) {
        fragment.get<RefreshablePagePresenter> { parametersOf(fragment.section) }
    } else {
        fragment.get { parametersOf(fragment.section) }
    }
