/*
 * VerificationApi's answer; isValidUkIp is false when valid_uk_ip is missing.
 */
package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName

data class ValidUkIpDTO(@SerializedName("valid_uk_ip") val isValidUkIp: Boolean = false)
