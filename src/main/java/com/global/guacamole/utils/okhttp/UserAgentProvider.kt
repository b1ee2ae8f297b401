package com.global.guacamole.utils.okhttp

/** The User-Agent header value for the app's HTTP requests. */
interface UserAgentProvider {
    val userAgent: String
}
