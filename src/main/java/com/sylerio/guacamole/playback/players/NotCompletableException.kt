package com.sylerio.guacamole.playback.players

/** Reported when a stream that never ends (live radio) is told it completed. */
class NotCompletableException : IllegalStateException("This stream cannot complete")
