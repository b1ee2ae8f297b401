package com.global.guacamole.data.signin

import com.google.gson.annotations.SerializedName

/**
 * The signed-in account; gigyaId is null while nobody is signed in.
 */
data class UserAccountDetails(
    @SerializedName("gigya_id") val gigyaId: String? = null,
    @SerializedName("email") val email: String? = null
)
