/*
 * Exposes the pages and lists endpoints; each is created once from the factory when Impl is
 * constructed, and the property returns that same instance afterwards.
 */
package com.global.layout.api

import com.global.guacamole.data.bff.config.BffApiFactory
import com.global.guacamole.data.bff.layout.ListsApi
import com.global.guacamole.data.bff.layout.PagesApi

interface Api {

    val pages: PagesApi

    val lists: ListsApi

    class Impl(bffRetrofit: BffApiFactory) : Api {
        override val pages = bffRetrofit.create(PagesApi::class.java)
        override val lists = bffRetrofit.create(ListsApi::class.java)
    }
}
