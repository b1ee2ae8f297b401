package com.global.ads.inaudio.nielsen

import android.net.Uri
import com.global.guacamole.data.NielsenUserData

/**
 * Adds the listener's Nielsen audience segments to a stream URL, as many as keep the whole URL
 * within [maxUrlLength] characters.
 */
class NielsenUrlDecorator(private val maxUrlLength: Int) {

    fun decorate(urlBuilder: Uri.Builder, nielsenUserData: NielsenUserData): Uri.Builder {
        var segments = nielsenUserData.segments
        while (segments.isNotEmpty()) {
            val candidate = Uri.parse(urlBuilder.build().toString()).buildUpon()
                .appendQueryParameter(PARAM, segments.joinToString(","))
            if (candidate.build().toString().length <= maxUrlLength) {
                return urlBuilder.appendQueryParameter(PARAM, segments.joinToString(","))
            }
            segments = segments.dropLast(1)
        }
        return urlBuilder
    }

    private companion object {
        const val PARAM = "nielsen_segments"
    }
}
