/*
 * Holds the legal, account and registration links from the sign-in response, each read by Gson
 * from a snake_case key.
 */
package com.global.guacamole.data.signin

import com.global.guacamole.data.bff.navigation.Link
import com.google.gson.annotations.SerializedName

/**
 * Only whyToRegisterLink is a structured Link; the others are plain URL strings, and
 * privacyPolicyVersion is an integer kept beside the privacy policy URL.
 */
data class SignInLinksDTO(
    @SerializedName("privacy_policy") val privacyPolicyLink: String,
    @SerializedName("privacy_policy_version") val privacyPolicyVersion: Int,
    @SerializedName("terms_and_conditions") val termsConditionsLink: String,
    @SerializedName("reset_password") val resetPasswordLink: String,
    @SerializedName("register") val registerLink: String,
    @SerializedName("cookie_policy") val cookiePolicyLink: String,
    @SerializedName("why_register") val whyToRegisterLink: Link,
)
