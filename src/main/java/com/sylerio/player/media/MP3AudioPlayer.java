/*
 * Plays a stream with Android MediaPlayer and registers itself for the prepare and completion
 * events. play resets the player and prepares it asynchronously, reporting BUFFERING. onPrepared
 * then starts playback and reports PLAYING, while completion or stop reports STOPPED.
 */
package com.sylerio.player.media;

import android.media.MediaPlayer;
import android.util.Log;

public class MP3AudioPlayer implements AudioPlayer, 
MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
	
	static final String TAG = "MP3AudioPlayer";
	
	/**
	 * No-op listener that mCallbacks holds until the constructor or setCallbacks assigns one.
	 */
	private static PlayerStateChangeListener mMediaCallbacks = new PlayerStateChangeListener() {
		@Override
		public void onPlaybackStateChange(PlaybackState state) {}
		@Override
		public void onPlaybackDeltaChanged(Long deltaMs) {}
	};
	
	MediaPlayer mPlayer;
	PlaybackState mState = PlaybackState.STOPPED;
	PlayerStateChangeListener mCallbacks = mMediaCallbacks;

	public MP3AudioPlayer(PlayerStateChangeListener listener) {
		mPlayer = new MediaPlayer();
		mPlayer.setOnPreparedListener(this);
		mPlayer.setOnCompletionListener(this);
		mCallbacks = listener;
	}
	
	@Override
	public void play(String url) {
		try {
			// reset returns the player to the idle state from any earlier state, which
			// setDataSource requires.
			mPlayer.reset();
			mPlayer.setDataSource(url);
			mPlayer.prepareAsync();
			mState = PlaybackState.BUFFERING;
			mCallbacks.onPlaybackStateChange(mState);
		} catch(Exception ex) {
			ex.printStackTrace();
			mState = PlaybackState.STOPPED;
			mCallbacks.onPlaybackStateChange(mState);
		}
	}

	@Override
	public void pause() {
		// Only a playing stream can pause; in any other state the player and listener are left
		// untouched.
		if (mState != PlaybackState.PLAYING) {
			return;
		}
		mPlayer.pause();
		mState = PlaybackState.PAUSED;
		mCallbacks.onPlaybackStateChange(mState);
	}

	@Override
	public void stop() {
		mPlayer.stop();
		// The listener hears STOPPED only when the state actually changes.
		if (mState != PlaybackState.STOPPED) {
			mState = PlaybackState.STOPPED;
			mCallbacks.onPlaybackStateChange(mState);
		}
	}

	@Override
	public PlaybackState getPlaybackState() {
		return mState;
	}

	@Override
	public boolean isPlaying() {
		Log.d(TAG, "state: " + mState);
		return mState != PlaybackState.STOPPED && mState != PlaybackState.ERROR;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mState = PlaybackState.STOPPED;
		mCallbacks.onPlaybackStateChange(mState);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mPlayer.start();
		mState = PlaybackState.PLAYING;
		mCallbacks.onPlaybackStateChange(mState);
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		
	}

	@Override
	public void setCallbacks(com.sylerio.player.media.AudioPlayer.PlayerStateChangeListener listener) {
		mCallbacks = listener;
	}

	@Override
	public void setVolume(float vol) {
		
	}
}
