package com.global.guacamole.data.bff.config

import com.global.guacamole.api.ApiFactory

/**
 * Creates services against the BFF, whose base URL is chosen at run time (the endpoint setting).
 */
class BffApiFactory(private val apiFactory: ApiFactory, val baseUrl: String) {

    fun <T> create(service: Class<T>): T = apiFactory.create(service, baseUrl)
}
