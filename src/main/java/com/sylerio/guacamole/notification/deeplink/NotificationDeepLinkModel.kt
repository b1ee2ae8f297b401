/*
 * Stores deep-link fields taken from notification extras and turns them into a notification
 * action. validateAndStoreDeepLinkProperties writes the URL, content type and localization id into
 * instance fields. createNotificationActionData looks up localization details for that id, retries
 * through the retry handler, and maps the brand into an action. Reading the lateinit fields before
 * the first validation throws UninitializedPropertyAccessException.
 */
package com.sylerio.guacamole.notification.deeplink

import android.os.Bundle
import com.global.corecontracts.error.rx2.IRetryHandler
import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.services.LocalizationDetailsDTO
import com.sylerio.guacamole.notification.NotificationActionData
import com.sylerio.guacamole.notification.NotificationActionThrowable
import com.sylerio.guacamole.notification.NotificationLinkType
import io.reactivex.Single
import javax.inject.Inject

class NotificationDeepLinkModel @Inject constructor() : INotificationDeepLinkModel {

    @Inject
    internal lateinit var localizationModel: ILocalizationModel

    @Inject
    internal lateinit var retryHandler: IRetryHandler

    /**
     * Starts at -1, which validation treats as invalid.
     */
    internal var localizationId : Int = -1
    internal lateinit var contentUrl : String
    internal lateinit var contentType : String

    /**
     * Every field is overwritten even when validation fails, so values from an earlier bundle
     * never survive. Type "article", URL "u" and id "12" give true; id "0" or "abc" gives false.
     */
    override fun validateAndStoreDeepLinkProperties(extras: Bundle): Boolean {

        contentUrl = extras.getString(CONTENT_URL_KEY, "")
        contentType = extras.getString(CONTENT_TYPE_KEY, "")
        // A missing or non-numeric id becomes -1. Zero and negative ids fail validation.
        localizationId = extras.getString(LOCALIZATION_ID_KEY, "-1").toIntOrNull() ?: -1
        return contentType.isNotEmpty() && contentUrl.isNotEmpty() && localizationId > 0
    }

    /**
     * These checks throw when the method is called instead of returning a failed Single. The id is
     * not checked again, so -1 can reach the lookup.
     */
    override fun createNotificationActionData(): Single<NotificationActionData> {
        if (contentUrl.isEmpty()) {
            throw NotificationActionThrowable("Cannot create action.  Missing parameter '$CONTENT_URL_KEY'")
        } else if (contentType.isEmpty()) {
            throw NotificationActionThrowable("Cannot create action.  Missing parameter '$CONTENT_TYPE_KEY'")
        }

        // Only the first emitted details are used; a stream that completes empty becomes a
        // NoSuchElementException error.
        return localizationModel.getLocalizationDetails(localizationId)
            .retryWhen(retryHandler.handleWithConnectivityAndBackoff())
            .firstOrError()
            .map { details: LocalizationDetailsDTO -> details.brand }
            .map { createNotificationAction(it) }
    }

    /**
     * Any content type other than "article" throws. When this runs inside the map above, the throw
     * becomes an error of the returned Single.
     */
    override fun createNotificationAction(brand: Brand): NotificationActionData {
        return when(contentType) {
            // Currently only articles are supported.
            CONTENT_TYPE_ARTICLE -> {
                NotificationActionData.ArticleItem(contentUrl, brand)
            }
            else -> throw NotificationActionThrowable("Cannot create action.  $contentType is an unknown $CONTENT_TYPE_KEY")
        }
    }

    /**
     * Gallery links give NONE, the same as unknown types, so only articles are reported as
     * linkable.
     */
    override fun getNotificationLinkType(): NotificationLinkType {
        return when(contentType) {
            CONTENT_TYPE_ARTICLE -> NotificationLinkType.ARTICLE
            CONTENT_TYPE_GALLERY -> NotificationLinkType.NONE // NOT SUPPORTED SO RETURNING NONE
            else -> NotificationLinkType.NONE // NO FILTER OR UNKNOWN SO RETURN NONE.
        }
    }

    companion object {
        const val CONTENT_URL_KEY = "content_url"
        const val CONTENT_TYPE_KEY = "content_type"
        const val CONTENT_TYPE_ARTICLE = "article"
        const val CONTENT_TYPE_GALLERY = "gallery"
        const val LOCALIZATION_ID_KEY = "herald_id"
    }
}
