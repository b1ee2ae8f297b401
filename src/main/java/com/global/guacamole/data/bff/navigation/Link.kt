package com.global.guacamole.data.bff.navigation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A navigation target from the BFF. type is null when the server sends a type this app doesn't
 * know.
 */
open class Link(
    @SerializedName("href") var href: String = "",
    @SerializedName("type") var type: LinkType? = null
) : Serializable
