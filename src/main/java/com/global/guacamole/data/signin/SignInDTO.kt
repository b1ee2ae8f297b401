/*
 * Sign-in response mapped by Gson: required links, a free-visit count, and optional hard-gate
 * screens, reasons and gigya data.
 */
package com.global.guacamole.data.signin

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without its constructor, so the -1 freeVisits default holds only when it is
 * created in code.
 */
data class SignInDTO(
    @SerializedName("links") val links: SignInLinksDTO,
    @SerializedName("free_visits") val freeVisits: Int = -1,
    @SerializedName("screens") val screens: List<HardGateScreenDTO>?,
    @SerializedName("reasons") val reasons: List<HardGateReasonDTO>?,
    @SerializedName("gigya") val gigya: GigyaDTO?
)
