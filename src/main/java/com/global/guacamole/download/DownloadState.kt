package com.global.guacamole.download

/**
 * dbCode is the value stored in the DOWNLOAD_STATE column; it must not change for a state.
 */
enum class DownloadState(val dbCode: Int) {
    NONE(0),
    PENDING(1),
    RUNNING(2),
    PAUSED(3),
    DONE(4),
    FAILED_UNKNOWN(5),
    FAILED_INSUFFICIENT_SPACE(6)
}
