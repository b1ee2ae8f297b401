/*
 * Plays an AAC stream through GRAACPlayer and turns its decoder callbacks into PlaybackState
 * changes for a PlayerStateChangeListener. play starts decoding asynchronously, and the anonymous
 * PlayerCallback then moves mState through BUFFERING, PLAYING, ERROR and STOPPED. The first "UTC"
 * metadata value of a stream is parsed into mFirstMetatimestamp. When playback first reaches
 * PLAYING, that value is used to report how far the listener is behind the stream's timecode.
 */
package com.sylerio.player.media;

import android.util.Log;

import com.spoledge.aacdecoder.PlayerCallback;
import com.sylerio.player.media.aacdecoder.GRAACPlayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AACAudioPlayer implements AudioPlayer {
	static final String TAG = "AACAudioPlayer";

	private PlaybackState mState = PlaybackState.STOPPED;

	private final int AUDIO_BUFFER_CAPACITY_MS = 2500;
	private final int DECODE_BUFFER_CAPACITY_MS = 1500;
	/**
	 * Metadata key that carries the stream timecode; the same string is also the time zone id used
	 * to parse it.
	 */
	private static final String METADATA_TIMECODE_KEY = "UTC";
	/**
	 * Epoch milliseconds of the first UTC timecode in the current stream; null until one parses,
	 * and null again after playerStopped.
	 */
	private Long mFirstMetatimestamp = null;

	public static final SimpleDateFormat timeStampFormat =
			new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS");

	static {
		// Timecodes are parsed as UTC so getTime gives the same instant whatever the device's
		// zone.
		timeStampFormat.setTimeZone(TimeZone.getTimeZone(METADATA_TIMECODE_KEY));
	}

	private PlayerStateChangeListener mCallbacks;
	private GRAACPlayer mAACPlayer;

	public AACAudioPlayer(PlayerStateChangeListener listener) {
		// playerCallbacks is an instance field initializer, which runs before this constructor
		// body, so it is already set when passed here.
		mAACPlayer = new GRAACPlayer(
				playerCallbacks, AUDIO_BUFFER_CAPACITY_MS, DECODE_BUFFER_CAPACITY_MS);
		mCallbacks = listener;
	}
	
	@Override
	public void play(String url) {
		
		mAACPlayer.playAsync(url);
	}

	@Override
	public void pause() {
	}

	@Override
	public void stop() {
		mAACPlayer.stop();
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

	private static long timestampFromMetadataMs(String timestamp) 
			throws ParseException {
		// Keep only three digits after the decimal point so the
		// format can parse the milliseconds.
		int millisecondEndPos = timestamp.lastIndexOf('.') + 4;
		// Example: in yyyyMMddTHHmmss.SSSSSS the point is at index 15, so the end is 19 and
		// exactly three fraction digits remain.
		String newInp = timestamp.substring(0, millisecondEndPos);
		Date parsed = timeStampFormat.parse(newInp);
		return parsed.getTime();
	}

	private PlayerCallback playerCallbacks = new PlayerCallback() {

		@Override
		public void playerException(Throwable t) {
			Log.e(TAG, "PlayerException");
			t.printStackTrace();
			mState = PlaybackState.ERROR;
			mCallbacks.onPlaybackStateChange(mState);
		}

		@Override
		public void playerMetadata(String key, String val) {
			// Only the first timecode per stream is kept, and other keys are ignored; a parse
			// failure leaves it null, so the next UTC value is tried.
			if (mFirstMetatimestamp == null && METADATA_TIMECODE_KEY.equals(key)) {
				try {
					mFirstMetatimestamp = timestampFromMetadataMs(val);
					Log.d(TAG, "Got first metadata timestamp: " 
							+ mFirstMetatimestamp);
				} catch (ParseException e) {
					Log.e(TAG, "Metadata timestamp format has changed");
				}
			}
		}

		@Override
		public void playerPCMFeedBuffer(boolean isPlaying, 
				int audioBufferSizeMs, int audioBufferCapacityMs) {
			// Acts only on a transition, so the listener hears PLAYING or BUFFERING once per
			// change rather than on every buffer feed.
			if (isPlaying && mState != PlaybackState.PLAYING) {
				mState = PlaybackState.PLAYING;
				if (mFirstMetatimestamp == null) {
					Log.d(TAG, "No timecode available in metadata");
					mCallbacks.onPlaybackDeltaChanged(null);
				} else {
					// Delta is now minus the first timecode plus one metadata interval; e.g.
					// 10,000 ms after the timecode with a 2,000 ms interval reports 12,000.
					mCallbacks.onPlaybackDeltaChanged(
							(System.currentTimeMillis() - mFirstMetatimestamp)
							+ mAACPlayer.getMetadataIntervalMs());
				}
				mCallbacks.onPlaybackStateChange(mState);
			} else if (!isPlaying && mState != PlaybackState.BUFFERING) {
				mState = PlaybackState.BUFFERING;
				mCallbacks.onPlaybackStateChange(mState);
			}
		}

		@Override
		public void playerStarted() {
			mState = PlaybackState.BUFFERING;
			mCallbacks.onPlaybackStateChange(mState);
		}

		@Override
		public void playerStopped(int perf) {
			mState = PlaybackState.STOPPED;
			// Cleared so the next stream captures its own first timecode and a fresh delta.
			mFirstMetatimestamp = null;
			mCallbacks.onPlaybackDeltaChanged(null);
			mCallbacks.onPlaybackStateChange(mState);
		}
	};

	@Override
	public void setCallbacks(PlayerStateChangeListener listener) {
		mCallbacks = listener;
	}

	@Override
	public void setVolume(float vol) {
		mAACPlayer.setVolume(vol);
	}
}
