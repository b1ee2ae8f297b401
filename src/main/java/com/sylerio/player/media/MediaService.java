/*
 * Runs station playback as a bound Android service. Clients bind, register a reply Messenger and
 * send command codes, which MediaCommandHandler turns into calls to play, stop and their variants;
 * state, station lists and preroll notices go back to every registered client. Once the network is
 * connected, the station list is fetched through XSIClient and the default station becomes
 * current. Playing a station first asks PrerollClient for a preroll, once per station; the
 * preroll, or the stream with the user's location appended, is started by startPlayer under one
 * static semaphore permit, with wake locks, audio focus and a foreground notification. The
 * player's state callbacks drive retries, muting, restarts after calls and the return to
 * background, steered by mStoppedState.
 */
package com.sylerio.player.media;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseArray;

import com.sylerio.player.GRCommon;
import com.sylerio.player.GRLocation;
import com.sylerio.player.GRService;
import com.sylerio.player.GRServiceController;
import com.sylerio.player.GRUtil;
import com.sylerio.player.data.NearestStationManager;
import com.sylerio.player.data.PrerollClient;
import com.sylerio.player.data.XSIClient;
import com.sylerio.player.media.AudioPlayer.PlaybackState;
import com.sylerio.player.media.AudioPlayer.PlayerStateChangeListener;
import com.sylerio.player.media.notification.MediaServiceNotificationFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * An Android service encapsulating all of the logic of actually playing back the
 * station's stream. It's essentially a wrapper around {@link AudioPlayer},
 * providing it with a way for the UI to communicate with it via the Service's
 * {@link #onBind(Intent)} method (and the corresponding
 * {@link #onUnbind(Intent)}, {@link #onCreate()}, and {@link #onDestroy()}
 * methods).
 * 
 * <p>
 * It also sets up prerolls and uses a {@link #foreground} method to do its
 * work with a visible UI notification.
 */
public class MediaService extends Service {

	private static final String TAG = "MediaService";
	/**
	 * The player created by the latest startPlayer call. It stays set after it stops and is
	 * cleared only in onDestroy.
	 */
	AudioPlayer mAudioPlayer;
	/**
	 * The station chosen for playback. It is set from the fetched list's default, from
	 * MSG_NEW_SERVICE, or lazily in play.
	 */
	GRService mService = null;
	/**
	 * The station that was current when startPlayer last ran. play compares it with mService to
	 * ignore a repeat request while that station is playing or buffering.
	 */
	private GRService mPlayingService = null;
	/**
	 * Set once play has asked for a preroll, so later plays of the same station go straight to the
	 * stream. MSG_NEW_SERVICE clears it.
	 */
	private boolean mHaveTriedPrerollForCurrentService = false;
	// 1: nothing, 2: stream, 3: preroll
	int mMediaType = 1;
	PlaybackState mMediaState = PlaybackState.STOPPED;
	/**
	 * Latest value from onPlaybackDeltaChanged, null until one arrives; it is passed to clients
	 * inside MediaState.
	 */
	Long mPlaybackDelta = null;
	/**
	 * Failures since the last PLAYING state or fresh play. It indexes RETRY_DELAYS, capped at the
	 * last entry.
	 */
	int mRetries = 0;
	PowerManager.WakeLock mCpuLock;
	WifiManager.WifiLock mWifiLock;
	Timer mRetryTimer;
	/**
	 * Station list from XSIClient, null until a fetch succeeds. While it is null, onStartCommand
	 * and every connected network change start a new fetch.
	 */
	private SparseArray<GRService> mServices;
	Context mCtx;
	private PrerollClient prerollClient;
	private NetworkStateManager networkStateManager;
	MediaServiceNotificationFactory.MediaServiceNotification notificationManager;

	/**
	 * Milliseconds to wait before each retry, chosen by mRetries. The first failure retries at
	 * once, the next ones after 2000, 4000 and 8000 ms; the fifth waits 10000 ms and then retry
	 * gives up.
	 */
	static final int[] RETRY_DELAYS = { 0, 2000, 4000, 8000, 10000 };

	/**
	 * msg.replyTo carries the Messenger to add to or remove from mClients.
	 */
	public static final int MSG_REGISTER_CLIENT = 257;
	public static final int MSG_UNREGISTER_CLIENT = 258;

	/**
	 * Commands for MediaCommandHandler. MSG_NEW_SERVICE carries a GRService and MSG_PLAY_URL a
	 * MediaItem, both serialized under BUNDLE_MEDIA_DATA.
	 */
	public static final int MSG_NEW_SERVICE = 513;
	public static final int MSG_PLAY = 514;
	public static final int MSG_PLAY_URL = 515;
	public static final int MSG_STOP = 516;
	/**
	 * Sent to clients rather than received; carries a serialized MediaState under
	 * BUNDLE_MEDIA_DATA.
	 */
	public static final int MSG_STATE_CHANGE = 769;
	public static final int MSG_PLAY_MAYBE = 518;
	public static final int MSG_STOP_EXPLICIT = 519;
	public static final int MSG_STOP_TRANSIENT = 520;

	public static final String BUNDLE_MEDIA_DATA = "media_data";
	public static final String BUNDLE_SERVICES = "services";

	/**
	 * Outgoing notices: a preroll has started, or the station list follows as a sparse parcelable
	 * array under BUNDLE_SERVICES.
	 */
	public static final int MSG_PREROLL_PLAYING = 770;
	public static final int MSG_SERVICES_UPDATED = 771;
	public static final String BUNDLE_SHOULD_PLAY = "should_play";

	/**
	 * Its binder is what onBind returns. The no-argument Handler binds to the looper of the thread
	 * that constructs the service, so commands run there.
	 */
	final Messenger mMediaCommandMessenger = new Messenger(
			new MediaCommandHandler());

	/**
	 * Entries whose send throws RemoteException are dropped by sendMessageToClients.
	 */
	List<Messenger> mClients = new ArrayList<Messenger>();

	/**
	 * Static, so that onCreate's stopAllPlayers can reach players left by an earlier instance in
	 * the same process.
	 */
	public static Set<AudioPlayer> mPlayers = new HashSet<AudioPlayer>();

	/**
	 * One permit, shared by all instances. It is taken in startPlayer and given back on STOPPED,
	 * ERROR or releaseWakelocks, whichever comes first; the ones after it give back nothing.
	 */
	private static Semaphore sPlayerLock = new Semaphore(1);

	/**
	 * Waits up to 5 seconds for the shared permit. A timeout or an interrupt leaves done false,
	 * which goes to GRUtil.assertState together with this instance's name.
	 */
	private void acquireLock() {
		boolean done = false;
		try {
			done = sPlayerLock.tryAcquire(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
		}

		GRUtil.assertState(done, "Couldn't acquire the player lock in " + this);
	}

	/**
	 * Checking availablePermits first keeps the semaphore from holding more than its single
	 * permit.
	 */
	private void releaseLock() {
		if (sPlayerLock.availablePermits() == 0) {
			sPlayerLock.release();
		}
	}

	@Override
	public String toString() {
		// The base-36 hash tells instances apart in the acquireLock assertion message.
		return "[MediaService instance hash: "
				+ Integer.toString(hashCode(), 36) + "]";
	}

	/**
	 * Stops every recorded player; players leave the set later, in their STOPPED callbacks.
	 */
	public static void stopAllPlayers() {
		synchronized (mPlayers) {
			Log.d(TAG, "stopAllPlayers");
			for (AudioPlayer p : mPlayers) {
				p.stop();
			}
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG, "onStartCommand " + intent);
		// The station list is fetched only while none has loaded and the network is up; otherwise
		// the listener set in onCreate fetches it later. START_STICKY asks the system to recreate
		// the service if it is killed.
		if (mServices == null) {
			boolean hasConnectivity = networkStateManager.getState()
					.isConnected();
			if (hasConnectivity) {
				startXSIClient();
			}
		}
		return Service.START_STICKY;
	}

	@Override
	public void onCreate() {
		Log.d(TAG, "onCreate");
		// Clears players left in the static set before this instance creates its own.
		stopAllPlayers();
		mCtx = getApplicationContext();
		GRCommon.initDeviceInfo(mCtx);
		new NearestStationManager(mCtx).setupLocationListenerUpdater();
		notificationManager = MediaServiceNotificationFactory
				.getMediaServiceNotificationManager(mCtx);
		networkStateManager = new NetworkStateManager(mCtx);
		networkStateManager.connect();
		networkStateManager.setListener(new NetworkStateListener() {
			@Override
			public void onNetworkStateChanged(NetworkState networkState) {
				// Retries the fetch on each connected state change until one succeeds and fills
				// mServices.
				if (mServices == null && networkState.isConnected()) {
					
					Log.d(TAG, "XSIClient start retry");
					startXSIClient();
				}
			}
		});
		mCpuLock = ((PowerManager) getSystemService(POWER_SERVICE))
				.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MediaService");
		mWifiLock = ((WifiManager) getSystemService(Context.WIFI_SERVICE))
				.createWifiLock(WifiManager.WIFI_MODE_FULL, "MediaService");
		// startPlayer acquires them again for the stream after a preroll and for each retry, and
		// releaseWakelocks releases them once.
		mCpuLock.setReferenceCounted(false);
		mWifiLock.setReferenceCounted(false);

		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Call-state changes drive stopTransient and unmuting through mTelephonyListener;
		// onDestroy stops this listening.
		tm.listen(mTelephonyListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	public void sendServices() {
		// Before the list has loaded there is nothing to send.
		if (mServices == null) {
			return;
		}

		Bundle b = new Bundle();
		b.putSparseParcelableArray(BUNDLE_SERVICES, mServices);

		Message m = Message.obtain(null, MSG_SERVICES_UPDATED);
		m.setData(b);

		sendMessageToClients(m);
	}
	
	public void startXSIClient() {
		// Creating XSIClient starts the fetch. On success the list is stored, the default station
		// is made current, and list and state go to clients. Either error sets ERROR_XSI and
		// leaves mServices null, so a later network change tries again.
		XSIClient.onXSIResponseListener xsiResponseListener = new XSIClient.onXSIResponseListener() {
			@Override
			public void onXSIParsed(
					SparseArray<GRService> services) {
				mServices = services;
				GRServiceController.setServices(mServices, mCtx);
				mService = GRServiceController.getDefaultService(mCtx);
				sendServices();
				sendStateToClients();
			}

			@Override
			public void onParseError(Exception e) {
				networkStateManager.setAppState(NetworkState.AppState.ERROR_XSI);
				e.printStackTrace();
			}

			@Override
			public void onLoadError(Exception e) {
				networkStateManager.setAppState(NetworkState.AppState.ERROR_XSI);
				e.printStackTrace();
			}
		};
		new XSIClient(mCtx, xsiResponseListener);
	}

	/**
	 * Maps each incoming command code to service calls; unknown codes go to Handler's default
	 * handling.
	 */
	class MediaCommandHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REGISTER_CLIENT:
				mClients.add(msg.replyTo);
				// A client that binds after the list arrived gets list and state at once; earlier
				// clients get them from onXSIParsed.
				if (mServices != null) {
					sendServices();
					sendStateToClients();
				}
				break;
			case MSG_UNREGISTER_CLIENT:
				mClients.remove(msg.replyTo);
				break;
			case MSG_NEW_SERVICE: {
				Bundle b = msg.getData();
				// Uses this app's class loader so the GRService can be rebuilt from the Bundle.
				b.setClassLoader(getClassLoader());
				GRService newService = (GRService) b
						.getSerializable(BUNDLE_MEDIA_DATA);

				// The new station gets its own preroll attempt on its next play.
				mHaveTriedPrerollForCurrentService = false;

				Log.d(TAG, String.format("Changing service from %s to %s",
						mService, newService));
				mService = newService;
				
				GRServiceController.setLastService(mCtx, newService);

				// The stop counts as non-explicit, so playMaybe may start the new station.
				mAudioExplicitlyStopped = false;
				stop();

				// Taking and returning the permit waits, up to 5 seconds, until the stopped player
				// has reported STOPPED or ERROR.
				acquireLock();
				releaseLock();
				break;
			}
			case MSG_PLAY:
				play();
				break;
			case MSG_PLAY_MAYBE:
				playMaybe();
				break;
			case MSG_PLAY_URL: {
				// A direct URL starts with a fresh retry count; a message without a MediaItem is
				// ignored.
				mRetries = 0;
				Bundle b = msg.getData();
				MediaItem mediaItem = (MediaItem) b
						.getSerializable(BUNDLE_MEDIA_DATA);
				
				if (mediaItem != null)
					playMediaItem(mediaItem);
				break;
			}
			case MSG_STOP_EXPLICIT: {
				// Records the stop as the user's, so playMaybe stays idle. background then drops
				// the notification, locks and focus without waiting for the STOPPED callback.
				stopExplicit();
				background();
				break;
			}
			case MSG_STOP: {
				stop();
				background();
				break;
			}
			case MSG_STOP_TRANSIENT:
				stopTransient();
				break;
			default:
				super.handleMessage(msg);
			}
		}
	}

	/**
	 * Remembers the latest focus change, so the STOPPED callback can tell whether focus is already
	 * back.
	 */
	private class ServiceOnAudioFocusChangeListener implements
			AudioManager.OnAudioFocusChangeListener {

		private int mCurrentAudioFocusState;

		@Override
		public void onAudioFocusChange(int focusChange) {

			this.mCurrentAudioFocusState = focusChange;

			switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
				Log.d(TAG, "AUDIOFOCUS_GAIN");
				// After a transient loss only the volume was dropped, so restoring it resumes
				// playback.
				if (mStoppedState == StoppedState.MUTED
						&& mAudioPlayer.isPlaying()) {
					unMuteStream();
				}
				// After a call stopped the player, the stream has to be started again.
				if (mStoppedState == StoppedState.SHOULD_RESTART_ON_AUDIO_FOCUS
						&& !mAudioPlayer.isPlaying()) {
					unMuteStream();
					playCurrentStream();
				}
				break;
			case AudioManager.AUDIOFOCUS_LOSS:
				Log.d(TAG, "AUDIOFOCUS_LOSS");
				// A permanent loss stops playback, but not explicitly, so playMaybe can start it
				// again.
				stop();
				break;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
				// The player keeps running at zero volume; muteStream does this only while
				// PLAYING.
				muteStream();
				break;
			}

		}

		public int getCurrentAudioFocusState() {
			return mCurrentAudioFocusState;
		}
	};

	/**
	 * PENDING_STOP expects a STOPPED callback after stop, MUTED means zero volume with the player
	 * still running, and SHOULD_RESTART_ON_AUDIO_FOCUS means a call stopped playback and it should
	 * resume.
	 */
	private enum StoppedState {
		NONE, PENDING_STOP, MUTED, SHOULD_RESTART_ON_AUDIO_FOCUS
	}

	private StoppedState mStoppedState = StoppedState.NONE;
	/**
	 * Set by explicit stops and by stopTransient after one. It blocks playMaybe and is cleared by
	 * play and MSG_NEW_SERVICE.
	 */
	private boolean mAudioExplicitlyStopped = false;
	private ServiceOnAudioFocusChangeListener mAudioFocusChangeListener = new ServiceOnAudioFocusChangeListener();

	private PlayerStateChangeListener mMediaCallbacks = new PlayerStateChangeListener() {
		@Override
		public void onPlaybackStateChange(PlaybackState state) {
			Log.d(TAG, "state: " + state);
			switch (state) {
			case PLAYING:
				mRetries = 0;
				// A player that reaches PLAYING after a stop was requested is stopped again; the
				// fall-through still reports the state.
				if (mStoppedState == StoppedState.PENDING_STOP) {
					stop();
				}
			default: // fall through purposely
				mMediaState = state;
				sendStateToClients();
				break;

			case ERROR:
				Log.e(TAG, "Playback Error");
				// Returns the permit so that the retry's startPlayer can take it.
				releaseLock();
				if (mStoppedState == StoppedState.PENDING_STOP) {
					stop();
				} else {
					mMediaState = state;
					queueRetry();
				}
				break;
			case STOPPED:
				Log.d(TAG, "Playback Stopped");
				mPlayers.remove(mAudioPlayer);
				releaseLock();
				if (mStoppedState == StoppedState.PENDING_STOP) {
					// The stop is complete. Full volume is restored after stop silenced the
					// player, and the service leaves the foreground.
					mAudioPlayer.setVolume(1.0f);
					mMediaState = state;
					mStoppedState = StoppedState.NONE;
					background();
				} else if (mStoppedState == StoppedState.SHOULD_RESTART_ON_AUDIO_FOCUS) {
					Log.d(TAG, "Stopped with SHOULD_RESTART_ON_AUDIO_FOCUS");
					mMediaState = state;
					if (mAudioFocusChangeListener.getCurrentAudioFocusState() == AudioManager.AUDIOFOCUS_GAIN) {
						foreground();
						unMuteStream();
						playCurrentStream();
					} else {
						background();
					}
				} else {
					// A finished preroll is followed by the station stream; any other stop counts
					// as a failure and is retried.
					if (mMediaType == 3) {
						playCurrentStream();
					} else {
						Log.d(TAG, "Unexpected stop");
						queueRetry();
					}
				}
				break;
			}
		}

		@Override
		public void onPlaybackDeltaChanged(Long newDelta) {
			mPlaybackDelta = newDelta;
			sendStateToClients();
		}

	};

	private PhoneStateListener mTelephonyListener = new PhoneStateListener() {

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
			case TelephonyManager.CALL_STATE_OFFHOOK: {
				Log.d(TAG, "CALL_STATE_OFFHOOK");
				stopTransient();
				// Set after stopTransient, replacing the PENDING_STOP that stop leaves, so the
				// STOPPED callback and the next focus gain restart the stream.
				mStoppedState = StoppedState.SHOULD_RESTART_ON_AUDIO_FOCUS;
				break;
			}
			case TelephonyManager.CALL_STATE_IDLE: {
				Log.d(TAG, "CALL_STATE_IDLE");
				if (mStoppedState == StoppedState.MUTED
						&& mAudioPlayer.isPlaying()) {
					unMuteStream();
				}
				break;
			}
			default:
				break;
			}
		}
	};

	private final PrerollClient.Callbacks mPrerollCallbacks = new PrerollClient.Callbacks() {
		@Override
		public void onPreroll(MediaItem preroll) {
			Log.d(TAG, "onPreroll: play preroll");
			// Cleared first, so maybeBackground and playMaybe no longer see a pending preroll.
			prerollClient = null;
			// Type 3 makes the STOPPED callback follow the preroll with the stream.
			mMediaType = 3;
			playMediaItem(preroll);
			Message m = Message.obtain(null, MSG_PREROLL_PLAYING);
			sendMessageToClients(m);
		}

		@Override
		public void onNoPreroll() {
			Log.d(TAG, "onNoPreroll: play stream");
			prerollClient = null;
			// Calls play again, which goes to playCurrentStream once
			// mHaveTriedPrerollForCurrentService is set.
			play();
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		Log.d(TAG, "onBind");
		return mMediaCommandMessenger.getBinder();
	}

	private void maybeBackground() {
		Log.d(TAG, "maybeBackground");
		// Stays in the foreground while audio plays or a preroll request is pending.
		boolean havePlayer = mAudioPlayer != null;
		boolean playing = havePlayer && mAudioPlayer.isPlaying();
		boolean preroll = prerollClient != null;
		if (!playing && !preroll) {
			background();
		}
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.d(TAG, "onUnbind");
		maybeBackground();
		// Returning true makes Android call onRebind when a client binds again.
		return true;
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		stopAllPlayers();

		if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
			mAudioPlayer.stop();
		}

		// The telephony listener stays registered until the next line, so it must not rely on
		// mAudioPlayer after this.
		mAudioPlayer = null;
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		tm.listen(mTelephonyListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	private void sendStateToClients() {
		// Packs station, media type, playback state and delta into one MediaState and broadcasts
		// it.
		MediaState mediaState = new MediaState(mService, mMediaType,
				mMediaState, mPlaybackDelta);
		Log.d(TAG, "sendStateToClients: " + mediaState);
		Bundle b = new Bundle();
		b.putSerializable(BUNDLE_MEDIA_DATA, mediaState);
		Message m = Message.obtain(null, MSG_STATE_CHANGE);
		m.setData(b);
		sendMessageToClients(m);
	}

	private void sendMessageToClients(Message m) {
		// Only logged; the loop below simply finds nothing to send.
		if (mClients.size() == 0) {
			Log.e(TAG, "sendMessageToClients: No clients to send state to!");
		}

		Iterator<Messenger> i = mClients.iterator();
		while (i.hasNext()) {
			Messenger client = i.next();
			try {
				client.send(m);
			} catch (RemoteException e) {
				// The iterator's remove drops a dead client without breaking the loop.
				i.remove();
			}
		}
	}

	private void stopTransient() {
		// Both branches run stop; the first keeps an earlier explicit stop marked as explicit.
		if (mAudioExplicitlyStopped) {
			stopExplicit();
		} else {
			stop();
		}
	}

	private void stopExplicit() {
		mAudioExplicitlyStopped = true;
		stop();
	}

	private void stop() {
		stopAllPlayers();
		if (prerollClient != null) {
			prerollClient.cancel();
			prerollClient = null;
		}
		if (mRetryTimer != null) {
			mRetryTimer.cancel();
			mRetryTimer = null;
		}

		// PENDING_STOP makes the coming STOPPED or PLAYING callback finish the stop through
		// background. mMediaState is set now, so the next broadcast already reads STOPPED.
		mStoppedState = StoppedState.PENDING_STOP;
		mMediaType = 1;
		mMediaState = PlaybackState.STOPPED;
		if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
			// Zero volume silences output at once while the player shuts down.
			mAudioPlayer.setVolume(0.0f);
			mAudioPlayer.stop();
			mMediaState = PlaybackState.STOPPED;
		}
	}

	private void playCurrentStream() {
		if (mService != null) {
			mMediaType = 2;
			// For example, a user location of latitude 51.5 and longitude -0.12 yields the stream
			// URL followed by ?lat=51.5&lon=-0.12.
			String streamURL = mService.getStreamURL() + getStreamParams();
			Log.d(TAG, "playCurrentStream() " + streamURL);
			MediaItem mediaItem = new MediaItem(streamURL, AudioPlayer.MEDIA_FORMAT_AAC);
			playMediaItem(mediaItem);
		} else {
			Log.d(TAG, "mService is unavailable.");
		}
	}

	/**
	 * Returns an empty string when NearestStationManager has no location; %s uses each value's
	 * string form.
	 */
	private String getStreamParams() {
		//
		// append the user's latest known location, if any
		//
		String streamParams = "";
		NearestStationManager nearestStationManager = new NearestStationManager(mCtx);
		GRLocation latestUserLocation = nearestStationManager.getLatestUserLocation();
		if (latestUserLocation != null) {
			streamParams = String.format("?lat=%s&lon=%s", latestUserLocation.latitude, latestUserLocation.longitude);
		}
		return streamParams;
	}

	private void playMediaItem(final MediaItem mediaItem) {
		// Clears MUTED or PENDING_STOP, so the new item's callbacks take the normal paths.
		mStoppedState = StoppedState.NONE;
		// If other media is already playing, stop it.
		if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
			// The old player's callbacks are swapped, so its STOPPED state returns the permit and
			// starts the new item; its states never reach clients.
			mAudioPlayer
					.setCallbacks(new PlayerStateChangeListener() {

						@Override
						public void onPlaybackStateChange(PlaybackState state) {
							mPlayers.remove(mAudioPlayer);

							if (state == PlaybackState.STOPPED) {
								releaseLock();
								startPlayer(mediaItem);
							}
						}

						@Override
						public void onPlaybackDeltaChanged(Long newDelta) {
						}

					});
			mAudioPlayer.stop();
		} else {
			startPlayer(mediaItem);
		}
	}

	private void startPlayer(MediaItem mediaItem) {
		Log.d(TAG, "startPlayer " + mService);

		// Callers must make sure the previous player has stopped, as playMediaItem does.
		GRUtil.assertState(
				mAudioPlayer == null || !mAudioPlayer.isPlaying(),
				"Shouldn't be called while audio is playing");

		// Blocks for up to 5 seconds while another player still holds the permit.
		acquireLock();

		// To eliminate any leaks, make sure we stop all before we start!
		stopAllPlayers();

		// playCurrentStream always uses the AAC format.
		switch (mediaItem.format) {
		case AudioPlayer.MEDIA_FORMAT_AAC:
			mAudioPlayer = new AACAudioPlayer(mMediaCallbacks);
			break;
		case AudioPlayer.MEDIA_FORMAT_MP3:
			mAudioPlayer = new MP3AudioPlayer(mMediaCallbacks);
			break;
		}

		// Kept in the static set so stopAllPlayers can reach it from any instance.
		mPlayers.add(mAudioPlayer);

		acquireWakelocks();
		foreground();

		mAudioPlayer.play(mediaItem.url);

		// Recorded after the start, for play's duplicate check.
		mPlayingService = mService;
	}

	private void muteStream() {
		// Has no effect unless PLAYING, so no MUTED state is left on a stopped or buffering
		// player.
		if (mMediaState == PlaybackState.PLAYING) {
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			mAudioPlayer.setVolume(0f);
			mStoppedState = StoppedState.MUTED;
		}
	}

	private void unMuteStream() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mAudioPlayer.setVolume(1f);
		mStoppedState = StoppedState.NONE;
	}

	private void queueRetry() {
		Log.d(TAG, "queueRetry");
		// Clients see BUFFERING while the retry is pending. For example, with mRetries at 2 the
		// delay is RETRY_DELAYS[2], 4000 ms.
		mMediaState = PlaybackState.BUFFERING;
		sendStateToClients();
		if (mRetryTimer != null) {
			mRetryTimer.cancel();
		}
		int delay = RETRY_DELAYS[Math.min(mRetries, RETRY_DELAYS.length - 1)];
		mRetryTimer = new Timer();
		mRetryTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				retry();
			}
		}, delay);

		Log.d(TAG, String.format("Retrying after %d ms", delay));
	}

	private void retry() {
		// Runs on the Timer's thread. mRetries reaching 5, or a stop requested meanwhile, ends the
		// attempts with ERROR and background.
		mRetries++;
		if (mRetries >= RETRY_DELAYS.length
				|| mStoppedState == StoppedState.PENDING_STOP) {
			Log.e(TAG, "Give up streaming");
			mRetryTimer = null;
			mMediaState = PlaybackState.ERROR;
			background();
		} else {
			Log.d(TAG, "Retry");
			mRetryTimer = null;
			playCurrentStream();
		}
	}

	private void acquireWakelocks() {
		Log.d(TAG, "aquireWakelocks");
		// Acquired again on every start; not reference-counted, so one release in releaseWakelocks
		// frees them.
		mCpuLock.acquire();
		mWifiLock.acquire();

		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int result = audioManager.requestAudioFocus(mAudioFocusChangeListener,
				AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		// The result is only logged; playback starts whether or not focus was granted.
		if (result == AudioManager.AUDIOFOCUS_GAIN) {
			Log.d(TAG, "Audio Focus Gained");
		} else {
			Log.d(TAG, "Can't Acquire Audio Focus.");
		}
	}

	private void releaseWakelocks() {
		Log.d(TAG, "releaseWakelocks");

		try {
			mCpuLock.release();
		} catch (Exception ex) {
			Log.d(TAG, "Can't Release \"CPU\" Lock :" + ex.getMessage());
		}

		try {
			mWifiLock.release();
		} catch (Exception e) {
			Log.d(TAG, "Can't Release Wifi Lock :" + e.getMessage());
		}
		// Focus is kept while a call has stopped playback, so this listener still receives
		// AUDIOFOCUS_GAIN and can restart it.
		if (mStoppedState != StoppedState.SHOULD_RESTART_ON_AUDIO_FOCUS) {
			Log.d(TAG, "Abandon Audio Focus");
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audioManager.abandonAudioFocus(mAudioFocusChangeListener);
		}

		releaseLock();

	}

	private void maybePreroll(GRService service) {
		Log.d(TAG, "maybePreroll");
		// Cancels an earlier request; the new PrerollClient's callbacks start either the preroll
		// or the stream.
		if (prerollClient != null) {
			prerollClient.cancel();
		}
		prerollClient = new PrerollClient(mCtx, service, mPrerollCallbacks);
	}

	private void play() {

		// A play before any station was chosen falls back to the default station.
		if (mService == null) {
			mService = GRServiceController.getDefaultService(MediaService.this);
			Log.d(TAG, "Service was null; setting service to: " + mService);
		}

		mRetries = 0;

		if (mStoppedState == StoppedState.MUTED) {
			unMuteStream();
		}

		mStoppedState = StoppedState.NONE;
		mAudioExplicitlyStopped = false;
		Log.d(TAG, "MSG_PLAY");

		// A request for the station already playing or buffering changes nothing beyond the state
		// reset above.
		if ((mMediaState == PlaybackState.PLAYING || mMediaState == PlaybackState.BUFFERING)
				&& mService.equals(mPlayingService)) {
			// Ignore because this is either already playing, or being rended
			// for the audio player;
		} else {
			mRetries = 0;
			if (mHaveTriedPrerollForCurrentService) {
				playCurrentStream();
			} else {
				maybePreroll(mService);
				mHaveTriedPrerollForCurrentService = true;
			}
		}
	}
	
	private void playMaybe() {
		// While a preroll is pending, the stream will follow on its own; otherwise playback
		// resumes only if the user did not stop it and a station is known.
		if (prerollClient != null) {
			Log.d(TAG, "Ingoring playMaybe because there is a pending preroll");
		} else if (!mAudioExplicitlyStopped && mService != null) {
			play();
		}
	}

	private void foreground() {
		// A URL played before any station is set shows no station name.
		startForeground(NOTIFICATION_ONGOING_ID,
				notificationManager.show(mService != null ? mService.getDisplayName() : null));
	}

	private void background() {
		// Stops players, reports state, releases wake locks, focus and permit, and with true
		// removes the notification as it leaves the foreground.
		stopAllPlayers();
		sendStateToClients();
		releaseWakelocks();
		stopForeground(true);
	}

	/**
	 * Id of the ongoing playback notification used by foreground.
	 */
	static final int NOTIFICATION_ONGOING_ID = 0x301;
	static final int NOTIFICATION_FAILURE_ID = 0x302;
}
