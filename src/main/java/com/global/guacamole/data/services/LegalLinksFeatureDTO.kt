/*
 * The legal feature: a list of links, each with a title and the url of a page.
 */
package com.global.guacamole.data.services

data class LegalLinksFeatureDTO(val links: List<LegalLinkDTO> = emptyList())

data class LegalLinkDTO(val title: String = "", val url: String = "")
