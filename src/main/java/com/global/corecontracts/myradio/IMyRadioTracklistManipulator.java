/*
 * Removes the track at the given index from a tracklist.
 */
package com.global.corecontracts.myradio;

public interface IMyRadioTracklistManipulator {
    void removeTrack(int index);
}
