package com.sylerio.player.media;

import com.sylerio.player.GRService;

import java.io.Serializable;

/**
 * Combination of state variables from AudioPlayer and MediaService. This allows consumers of the API such as activities to keep track of the state
 * of the underlying audio player.
 * 
 */
public class MediaState implements Serializable {

	/**
	 * Fixed so both ends read the same serialized form.
	 */
	private static final long serialVersionUID = -7704315617405452487L;
	
	public final GRService service;
	public final int playbackType;
	public final AudioPlayer.PlaybackState playbackState;
	public final Long delta;
	
	public MediaState(GRService currentService,
			int type,
			AudioPlayer.PlaybackState state,
			Long d) {
		service = currentService;
		playbackType = type;
		playbackState = state;
		delta = d;
	}

	/**
	 * Any state outside the four listed counts as idle, and UNKNOWN counts as busy. A null
	 * playbackState throws.
	 */
	public boolean isPlaybackIdle() {
		switch(playbackState) {
		case PLAYING:
		case PAUSED:
		case BUFFERING:
		case UNKNOWN:
			return false;
		default:
			return true;
		}
	}
	
	@Override
	public String toString() {
		return "<MediaState, service: " + service + " type: " + playbackType + " state: " + playbackState + " delta: " + delta + ">";
	}
}
