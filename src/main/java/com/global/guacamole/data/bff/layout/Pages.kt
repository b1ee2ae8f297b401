/*
 * A BFF layout answer: its page strips, empty when the field is missing.
 */
package com.global.guacamole.data.bff.layout

import com.google.gson.annotations.SerializedName

data class Pages(@SerializedName("pages") val pages: List<PageItem> = emptyList())
