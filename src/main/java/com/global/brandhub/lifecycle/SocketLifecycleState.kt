package com.global.brandhub.lifecycle

/** Whether a screen that needs the live-video status socket is showing. */
sealed class SocketLifecycleState {
    object Started : SocketLifecycleState()
    object Stopped : SocketLifecycleState()
}
