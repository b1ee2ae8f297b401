/*
 * Builds an explicit intent for ExpandedPlaybarActivity that carries the stream identifier under
 * the key from which the activity reads it back as a serializable extra.
 */
package com.global.playbar

import android.content.Context
import android.content.Intent
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.playbar.expanded.ExpandedPlaybarActivity
import org.koin.core.KoinComponent
import org.koin.core.inject

/** Builds the intent that opens the expanded playbar for a stream. */
class PlaybarIntentResolver : KoinComponent {

    /**
     * Koin supplies the context lazily, when the first intent is built.
     */
    private val context: Context by inject()

    fun fromStreamIdentifier(streamIdentifier: StreamIdentifier<*>): Intent =
        Intent(context, ExpandedPlaybarActivity::class.java)
            .putExtra(ExpandedPlaybarActivity.EXTRA_STREAM_IDENTIFIER, streamIdentifier)
}
