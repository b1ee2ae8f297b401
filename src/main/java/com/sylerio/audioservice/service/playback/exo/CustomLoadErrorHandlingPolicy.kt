package com.sylerio.audioservice.service.playback.exo

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * An HTTP error status (stream gone, not allowed) fails at once; other load errors are retried a
 * few times with a growing delay, so an unreachable stream reaches the error state quickly.
 */
class CustomLoadErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy(MAX_RETRIES) {

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long =
            if (loadErrorInfo.exception is HttpDataSource.InvalidResponseCodeException) C.TIME_UNSET
            else minOf(loadErrorInfo.errorCount * 1_000L, 5_000L)

    companion object {
        private const val MAX_RETRIES = 3
    }
}
