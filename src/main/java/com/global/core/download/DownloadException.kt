package com.global.core.download

import com.global.guacamole.download.DownloadState

/** A failed download, with the state to store for it. */
class DownloadException(val failedState: DownloadState) : Exception("Download failed: $failedState")
