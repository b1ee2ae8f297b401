/*
 * Analytics for brand hub live video, offered as RxJava transformers. Composing one into a stream
 * logs an event for every item that passes through it. Impl forwards all other AnalyticsLogger
 * calls to the logger it wraps.
 */
package com.global.brandhub

import android.os.Bundle
import com.global.core.analytics.AnalyticsLogger
import io.reactivex.ObservableTransformer

interface BrandHubAnalytics : AnalyticsLogger {

    fun <T> liveVideoViewClosed(): ObservableTransformer<T, T>

    fun <T> liveVideoViewBackgrounded(videoTitle: String, brandId: Int): ObservableTransformer<T, T>

    class Impl(val analyticsLogger: AnalyticsLogger) : BrandHubAnalytics,
        AnalyticsLogger by analyticsLogger {

        override fun <T> liveVideoViewClosed() = ObservableTransformer<T, T> { upstream ->
            upstream.doOnNext { logEvent("live_video_closed") }
        }

        // The title and brand id are captured when the transformer is created, so every event it
        // logs carries those same values.
        override fun <T> liveVideoViewBackgrounded(videoTitle: String, brandId: Int) =
            ObservableTransformer<T, T> { upstream ->
                upstream.doOnNext {
                    logEvent("live_video_backgrounded", Bundle().apply {
                        putString("video_title", videoTitle)
                        putInt("brand_id", brandId)
                    })
                }
            }
    }
}
