/*
 * Wraps a download state. NONE and COMPLETE are shared instances, and the builder makes the rest,
 * starting from NONE when no state is given.
 */
package com.global.core.download

import com.global.guacamole.download.DownloadState

data class DownloadingStatus(val downloadState: DownloadState) {

    class Builder {
        private var downloadState = DownloadState.NONE

        fun downloadState(downloadState: DownloadState) = apply { this.downloadState = downloadState }

        fun build() = DownloadingStatus(downloadState)
    }

    companion object {
        /**
         * JvmField lets Java read NONE as a plain static field.
         */
        @JvmField
        val NONE = DownloadingStatus(DownloadState.NONE)

        @JvmField
        val COMPLETE = DownloadingStatus(DownloadState.DONE)

        @JvmStatic
        fun builder() = Builder()
    }
}
