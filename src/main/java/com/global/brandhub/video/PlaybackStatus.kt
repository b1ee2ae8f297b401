package com.global.brandhub.video

/** Whether the live video has started and, once started, stopped. */
enum class PlaybackStatus {
    NOT_YET_STARTED,
    PLAYING,
    STOPPED
}
