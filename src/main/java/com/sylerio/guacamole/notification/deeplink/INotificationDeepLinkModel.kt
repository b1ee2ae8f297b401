package com.sylerio.guacamole.notification.deeplink

import android.os.Bundle
import com.global.guacamole.brand.Brand
import com.sylerio.guacamole.notification.NotificationActionData
import com.sylerio.guacamole.notification.NotificationLinkType
import io.reactivex.Single

interface INotificationDeepLinkModel {
    /** Keeps the link properties of the extras; false when they don't make a link. */
    fun validateAndStoreDeepLinkProperties(extras: Bundle): Boolean

    fun createNotificationActionData(): Single<NotificationActionData>

    fun createNotificationAction(brand: Brand): NotificationActionData

    fun getNotificationLinkType(): NotificationLinkType
}
