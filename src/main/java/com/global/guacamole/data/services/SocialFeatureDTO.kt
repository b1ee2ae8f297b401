package com.global.guacamole.data.services

/**
 * id is the brand's account id on one social network.
 */
data class SocialFeatureDTO(val id: String = "")
