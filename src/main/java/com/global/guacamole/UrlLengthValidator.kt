package com.global.guacamole

/** Rejects URLs longer than [maxLength] characters. */
class UrlLengthValidator(private val maxLength: Int) {

    /** @throws IllegalArgumentException when [url] is too long */
    fun validate(url: String) {
        require(url.length <= maxLength) { "URL is ${url.length} characters long, the limit is $maxLength: $url" }
    }
}
