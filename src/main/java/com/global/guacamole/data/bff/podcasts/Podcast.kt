/*
 * Holds a podcast and its episodes as Gson parses them from JSON, binding each property to a
 * snake_case key through @SerializedName. Episodes use the nested type below, and categories reuse
 * a type nested in PodcastItem.
 */
package com.global.guacamole.data.bff.podcasts

import com.global.guacamole.data.bff.navigation.Link
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use; keys absent from the JSON then keep empty strings, empty lists, false or a new Link.
 */
data class Podcast(

	@SerializedName("copyright")
	val copyright: String = "",

	@SerializedName("author")
	val author: String = "",

	@SerializedName("image_url")
	val imageUrl: String = "",

	@SerializedName("link")
	val link: Link = Link(),

	@SerializedName("description")
	val description: String = "",

	@SerializedName("id")
	val id: String = "",

	@SerializedName("categories")
	val categories: List<PodcastItem.CategoriesItem> = emptyList(),

	@SerializedName("title")
	val title: String = "",

	@SerializedName("episodes")
	val episodes: List<EpisodesItem> = emptyList(),

	@SerializedName("total_file_size")
	val totalFileSize: String = "",

	@SerializedName("has_ads")
	val hasAds: Boolean = false) {

	/**
	 * File size arrives as a string, while created and enclosure length are numbers that default
	 * to 0 when absent.
	 */
	data class EpisodesItem(

		@SerializedName("id")
		val id: String = "",

		@SerializedName("author")
		val author: String = "",

		@SerializedName("pub_date")
		val pubDate: String = "",

		@SerializedName("title")
		val title: String = "",

		@SerializedName("created")
		val created: Long = 0L,

		@SerializedName("enclosure_length")
		val enclosureLength: Long = 0L,

		@SerializedName("enclosure_url")
		val enclosureUrl: String = "",

		@SerializedName("duration")
		val duration: String = "",

		@SerializedName("image_url")
		val imageUrl: String = "",

		@SerializedName("link")
		val link: Link = Link(),

		@SerializedName("extended_pub_date")
		val extendedPubDate: String = "",

		@SerializedName("file_size")
		val fileSize: String = "")
}
