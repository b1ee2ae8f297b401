package com.sylerio.guacamole.notification

import com.global.guacamole.brand.Brand

/** What a notification's deep link opens. */
sealed class NotificationActionData {
    data class ArticleItem(val url: String, val brand: Brand) : NotificationActionData()
}
