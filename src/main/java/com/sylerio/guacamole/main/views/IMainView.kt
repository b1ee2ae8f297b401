package com.sylerio.guacamole.main.views

import com.global.guacamole.mvp.IListenableView
import com.global.navigation.links.SectionLink
import io.reactivex.Observable

interface IMainView : IListenableView<MainViewListener> {
    /** The sections the user picks in the bottom navigation. */
    fun sectionIntentsSubject(): Observable<SectionLink>
}
