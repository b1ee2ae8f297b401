/*
 * Runs the expanded playbar's reducers directly. Each call builds a function from its arguments,
 * and applying that function to a state gives the next state.
 */
package com.global.playbar.expanded

import com.global.playbar.data.NowPlayingData
import com.global.playbar.data.PlaybarActionType
import com.global.playbar.data.PlaybarControls
import com.global.playbar.data.PlaybarMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ExpandedPlaybarReducersTest {

    private val metadata = PlaybarMetadata("Song", "Station", NowPlayingData(), "Artist")
    /**
     * Any action type serves here, since the tests check only the metadata and the close flags.
     */
    private val controls = PlaybarControls(hasLiveLabel = true, canSkipTrack = true, canPause = true,
            actionType = PlaybarActionType.values().last())

    @Test
    fun offlineMetadataKeepsAllButTheDescription() {
        val online = ExpandedPlaybarReducers.updateMetadata(metadata, true, controls)(ExpandedPlaybarState())
        assertEquals(metadata, online.playbarMetadata)

        // Offline keeps every field of the metadata except the description, which becomes the
        // fixed offline text.
        val offline = ExpandedPlaybarReducers.updateMetadata(metadata, false, controls)(online)
        assertEquals(metadata.copy(description = "No internet connection"), offline.playbarMetadata)
    }

    @Test
    fun aPlainCloseClearsTheSkipConsent() {
        val consent = ExpandedPlaybarReducers.closeReducer(showSkipConsent = true)(ExpandedPlaybarState())
        assertTrue(consent.shouldCloseScreen && consent.showSkipConsent)
        // closeReducer with no argument still closes the screen but resets showSkipConsent to
        // false, even from a state where it was true.
        val closed = ExpandedPlaybarReducers.closeReducer()(consent)
        assertTrue(closed.shouldCloseScreen)
        assertFalse(closed.showSkipConsent)
    }
}
