/*
 * Turns layout interactions (carousel taps and scrolls, list and stack item picks, and brand hub
 * button taps) into named analytics events. Each Impl method packs its arguments into an Android
 * Bundle whose values are all strings. Numbers and booleans are converted with toString, and enums
 * go through the private name mappers at the bottom. The bundle is then handed with a fixed event
 * name to logEvent. logEvent and the rest of AnalyticsLogger come from the wrapped logger through
 * class delegation, so Impl keeps no state of its own.
 */
package com.global.layout

import androidx.core.os.bundleOf
import com.global.core.analytics.AnalyticsLogger
import com.global.guacamole.data.bff.layout.ArticleNewsType
import com.global.layout.views.carousel.ItemViewType
import com.global.navigation.MainSection

interface LayoutsAnalytics : AnalyticsLogger {

    fun carouselClick(
        section: MainSection,
        id: String,
        title: String,
        indexInList: String,
        carouselPosition: String
    )

    fun carouselDidScroll(
        section: MainSection,
        carouselPosition: String,
        carouselTitle: String,
        carouselType: String,
        itemIndex: String
    )

    fun listItemClick(
        id: String,
        title: String,
        indexInList: Int
    )

    fun stackItemDidSelect(
        itemId: String,
        itemTitle: String,
        stackPosition: Int,
        stackItemContentType: ArticleNewsType,
        brandId: Int,
        stackType: ItemViewType,
        stackTitle: String,
        stackItemIndex: Int,
        stackIsPromo: Boolean,
        page: MainSection
    )

    fun followButtonDidSelect(
        brandId: Int,
        socialType: String
    )

    fun textButtonDidSelect(
        brandId: Int
    )

    fun phoneButtonDidSelect(
        brandId: Int
    )

    fun scheduleBannerDidSelect(
        brandId: Int,
        brandName: String
    )

    /**
     * Every event call goes through logEvent, which "by analyticsLogger" forwards to the injected
     * logger along with all other AnalyticsLogger members.
     */
    class Impl(private val analyticsLogger: AnalyticsLogger) : LayoutsAnalytics,
        AnalyticsLogger by analyticsLogger {

        override fun carouselClick(
            page: MainSection,
            id: String,
            title: String,
            indexInList: String,
            carouselPosition: String
        ) {
            // The page value uses the mapped section name, so for example the PODCASTS section is
            // reported as podcast rather than PODCASTS.
            bundleOf(
                "item_id" to id,
                "item_title" to title,
                "item_index" to indexInList,
                "carousel_position" to carouselPosition,
                "page" to page.toAnalyticsName()
            ).also {
                logEvent("carousel_item_did_select", it)
            }
        }

        override fun carouselDidScroll(
            section: MainSection,
            carouselPosition: String,
            carouselTitle: String,
            carouselType: String,
            itemIndex: String
        ) {
            // Position, title and item index arrive already as Strings and are passed through
            // unchanged; only the section is mapped.
            bundleOf(
                "page" to section.toAnalyticsName(),
                "carousel_position" to carouselPosition,
                "carousel_format" to carouselType,
                "carousel_type" to carouselType,
                "carousel_title" to carouselTitle,
                "item_index" to itemIndex
            ).also {
                logEvent("carousel_did_scroll", it)
            }
        }

        override fun listItemClick(id: String, title: String, indexInList: Int) {
            // The event name and keys are podcast-specific even though the method name is generic;
            // the Int index is stringified, so position 0 is logged as "0".
            bundleOf(
                "podcast_id_selected" to id,
                "podcast_title_selected" to title,
                "podcast_index_position" to indexInList.toString()
            ).also {
                logEvent("podcasts_category_did_select", it)
            }
        }

        override fun stackItemDidSelect(
            itemId: String,
            itemTitle: String,
            stackPosition: Int,
            stackItemContentType: ArticleNewsType,
            brandId: Int,
            stackType: ItemViewType,
            stackTitle: String,
            stackItemIndex: Int,
            stackIsPromo: Boolean,
            page: MainSection
        ) {
            // Every value is a String: brandId 42 becomes "42" and stackIsPromo true becomes
            // "true". Content type, stack type and page pass through the private mappers below.
            bundleOf(
                "stack_item_title" to itemTitle,
                "stack_item_id" to itemId,
                "stack_position" to stackPosition.toString(),
                "stack_item_content_type" to stackItemContentType.toAnalyticsName(),
                "brand_id" to brandId.toString(),
                "stack_type" to stackType.toAnalyticsName(),
                "stack_title" to stackTitle,
                "stack_item_index" to stackItemIndex.toString(),
                "stack_is_promo" to stackIsPromo.toString(),
                "page" to page.toAnalyticsName()
            ).also {
                logEvent("stack_item_did_select", it)
            }
        }

        override fun followButtonDidSelect(brandId: Int, socialType: String) {
            // brand_id is stringified here just as in the text, phone and schedule banner events,
            // so all brand hub events share one key and format.
            bundleOf(
                "brand_id" to brandId.toString(),
                "social_type" to socialType
            ).also {
                logEvent("brandhub_follow_button_did_select", it)
            }
        }

        override fun textButtonDidSelect(brandId: Int) {
            bundleOf(
                "brand_id" to brandId.toString()
            ).also {
                logEvent("text_button_did_select", it)
            }
        }

        override fun phoneButtonDidSelect(brandId: Int) {
            bundleOf(
                "brand_id" to brandId.toString()
            ).also {
                logEvent("phone_button_did_select", it)
            }
        }

        override fun scheduleBannerDidSelect(brandId: Int, brandName: String) {
            bundleOf(
                "brand_id" to brandId.toString(),
                "brand_name" to brandName
            ).also {
                logEvent("schedule_banner_did_select", it)
            }
        }

        // Three sections get lowercase singular names; any other constant falls back to its
        // declared enum name unchanged, keeping its original casing.
        private fun MainSection.toAnalyticsName(): String {
            return when (this) {
                MainSection.BRANDHUB -> "brandhub"
                MainSection.PODCASTS -> "podcast"
                MainSection.PLAYLISTS -> "playlist"
                else -> name
            }
        }

        // Maps content types to lowercase labels, with VIDEO reported as video_article rather than
        // video; unlisted types fall back to the enum name.
        private fun ArticleNewsType.toAnalyticsName(): String {
            return when (this) {
                ArticleNewsType.ARTICLE -> "article"
                ArticleNewsType.AUDIO -> "audio"
                ArticleNewsType.COMPETITION -> "competition"
                ArticleNewsType.GALLERY -> "gallery"
                ArticleNewsType.VIDEO -> "video_article"
                else -> name
            }
        }

        // Both stack variants collapse to stack, so in stack_item_did_select promo and regular
        // stacks are told apart only by the separate stack_is_promo value.
        private fun ItemViewType.toAnalyticsName(): String {
            return when (this) {
                ItemViewType.STACK_PROMO,
                ItemViewType.STACK_REGULAR -> {
                    "stack"
                }
                else -> name
            }
        }
    }
}
