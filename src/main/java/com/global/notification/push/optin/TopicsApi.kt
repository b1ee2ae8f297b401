/*
 * Retrofit endpoint that fetches the push topics as one Single list.
 */
package com.global.notification.push.optin

import com.global.guacamole.data.bff.notifications.Topic
import io.reactivex.Single
import retrofit2.http.GET

interface TopicsApi {
    @GET("notifications/topics")
    fun topics(): Single<List<Topic>>
}
