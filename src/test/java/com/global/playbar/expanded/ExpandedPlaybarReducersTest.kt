package com.global.playbar.expanded

import com.global.guacamole.playback.streams.StreamStatus
import com.global.playbar.data.NowPlayingData
import com.global.playbar.data.PlaybarActionType
import com.global.playbar.data.PlaybarControls
import com.global.playbar.data.PlaybarMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ExpandedPlaybarReducersTest {

    private val metadata = PlaybarMetadata("Song", "Station", NowPlayingData(), "Artist")
    private val controls = PlaybarControls(hasLiveLabel = true, canSkipTrack = true, canPause = true,
            actionType = PlaybarActionType.values().last())

    @Test
    fun offlineMetadataKeepsAllButTheDescription() {
        val online = ExpandedPlaybarReducers.updateMetadata(metadata, true, controls)(ExpandedPlaybarState())
        assertEquals(metadata, online.playbarMetadata)
        assertTrue(online.canPause && online.canSkipTrack && online.hasLiveLabel)
        assertEquals(controls.actionType, online.actionType)

        val offline = ExpandedPlaybarReducers.updateMetadata(metadata, false, controls)(online)
        assertEquals(metadata.copy(description = "No internet connection"), offline.playbarMetadata)
    }

    @Test
    fun eachReducerChangesOnlyItsOwnFields() {
        val playing = ExpandedPlaybarReducers.updateState(StreamStatus.State.PLAYING, "Live", true)(ExpandedPlaybarState())
        assertEquals(ExpandedPlaybarState(playingState = StreamStatus.State.PLAYING, labelStatus = "Live",
                shouldAllowCasting = true), playing)
        val timed = ExpandedPlaybarReducers.updateSleepTimer(true)(playing)
        assertEquals(playing.copy(sleepTimerActive = true), timed)
        assertSame(timed, ExpandedPlaybarReducers.emptyReducer()(timed))
    }

    @Test
    fun aPlainCloseClearsTheSkipConsent() {
        val consent = ExpandedPlaybarReducers.closeReducer(showSkipConsent = true)(ExpandedPlaybarState())
        assertTrue(consent.shouldCloseScreen && consent.showSkipConsent)
        val closed = ExpandedPlaybarReducers.closeReducer()(consent)
        assertTrue(closed.shouldCloseScreen)
        assertFalse(closed.showSkipConsent)
    }
}
