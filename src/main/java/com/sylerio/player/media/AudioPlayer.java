/*
 * Common contract for the stream players. It holds format and playback-type constants, the
 * PlaybackState enum, whose getValue yields a fixed integer code per state, and a listener that
 * receives state changes and a playback delta.
 */
package com.sylerio.player.media;

public interface AudioPlayer {
	// media format identifiers
	public static final int MEDIA_FORMAT_AAC = 0x302;
	public static final int MEDIA_FORMAT_MP3 = 0x303;
	// media format MIME types
	public final static String MEDIA_FORMAT_AAC_STRING = "audio/aacp";
	public final static String MEDIA_FORMAT_MP3_STRING = "audio/mpeg";

	// playback type values
	public static final int PLAYBACK_TYPE_UNKNOWN = 0;
	public static final int PLAYBACK_TYPE_NONE = 1;
	public static final int PLAYBACK_TYPE_LIVE = 2;
	public static final int PLAYBACK_TYPE_STATIC = 3;

	public enum PlaybackState {
		UNKNOWN(0),
		BUFFERING(1),
		PLAYING(2),
		PAUSED(3),
		STOPPED(4),
		ERROR(5);

		private final int value;
		private PlaybackState(int value) {
			this.value = value;
		}
		public int getValue() {
			return this.value;
		}
	}

	public static interface PlayerStateChangeListener {
		public void onPlaybackStateChange(PlaybackState state);
		/**
		 * deltaMs is null when no timecode is known; AACAudioPlayer also sends null when playback
		 * stops.
		 */
		public void onPlaybackDeltaChanged(Long deltaMs);
	}

	public PlaybackState mState = PlaybackState.STOPPED;

	public void play(String url);
	public void pause();
	public void stop();
	public PlaybackState getPlaybackState();
	public boolean isPlaying();
	public void setCallbacks(PlayerStateChangeListener listener);
	public void setVolume(float vol);
}
