package com.sylerio.audioservice.service.playback.exo.datasource

import android.content.Context
import com.global.core.AppInfoProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

/**
 * Data sources for progressive streams: HTTP with the app's user agent, generous timeouts for slow
 * radio servers and redirects across http/https (stream hosts redirect to their edge servers).
 */
class BufferedDataSourceFactory(context: Context) : DataSource.Factory {

    private val factory = DefaultDataSourceFactory(
            context,
            DefaultHttpDataSource.Factory()
                    .setUserAgent(Util.getUserAgent(context, AppInfoProvider(context).applicationName))
                    .setConnectTimeoutMs(TIMEOUT_MS)
                    .setReadTimeoutMs(TIMEOUT_MS)
                    .setAllowCrossProtocolRedirects(true)
    )

    override fun createDataSource(): DataSource = factory.createDataSource()

    companion object {
        private const val TIMEOUT_MS = 15_000
    }
}
