package com.global.corecontracts.configuration

/** Features part of the global configuration. */
data class GlobalFeatures(val signIn: SignInFeature = SignInFeature())

data class SignInFeature(val links: List<WebLink> = emptyList())

data class WebLink(val title: String = "", val url: String = "")
