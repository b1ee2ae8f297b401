/*
 * Connects UI code to MediaService over a pair of Messengers and mirrors the service list, current
 * service and media state that the service reports back. connect() starts and binds the service
 * and pauses the outgoing queue. Once bound, a register message goes straight to the service, and
 * the queue is resumed only when the service answers with its service list. Requests such as play
 * and stop go through that queue, so ones made before the list arrives wait instead of being sent
 * too early. Network tracking is switched off and back on together with the binding.
 */
package com.sylerio.player.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.sylerio.player.GRCommon;
import com.sylerio.player.GRService;
import com.sylerio.player.GRServiceController;
import com.sylerio.player.GRUtil;

import java.io.Serializable;

/**
 * API methods so that activities can easily interact with the media service and keep track of its state
 *
 */
public class MediaServiceClient {

	private static String TAG = "MediaServiceClient";

	private Context mCtx;

	private MediaServiceClientListener mListener;

	public void setListener(MediaServiceClientListener listener) {
		mListener = listener;
	}

	Messenger mMediaServiceMessengerSend = null;
	boolean mMediaServiceIsBound;

	private ServiceConnection mMediaServiceConnection;
	/**
	 * Created in the constructor with Android's no-argument Handler, so it binds to the calling
	 * thread's Looper. The constructor must therefore run on a Looper thread, and every reply from
	 * the service is handled there.
	 */
	private final Handler mMediaServiceEventReceiveHandler;
	/**
	 * Passed as replyTo on the register and unregister messages so the service knows where to send
	 * its updates.
	 */
	private Messenger mMediaServiceMessengerReceive;

	/**
	 * Filled only by MSG_SERVICES_UPDATED and null until then. Both setCurrentService and
	 * MSG_STATE_CHANGE read it.
	 */
	private SparseArray<GRService> mServices;
	/**
	 * Always taken from mServices by id, so it is the same instance as the matching entry returned
	 * by getServices.
	 */
	private GRService mService; 		// Current Service
	/**
	 * Cleared by connect and otherwise changed only through setMediaServiceIsReady; nothing in
	 * this class sets it to true.
	 */
	private boolean mMediaServiceIsReady = false;

	/**
	 * Placeholder until the first MSG_STATE_CHANGE arrives, with no service and an UNKNOWN
	 * playback state.
	 */
	private MediaState mMediaState = new MediaState(null, 1, AudioPlayer.PlaybackState.UNKNOWN, null);

	private NetworkStateManager networkStateManager;

	/** True while the network state manager is unregistered because the service connection was lost */
	private boolean mNetworkPausedByServiceLoss = false;

	/**
	 * Handler which receives pending messages when Media Service is not yet ready. As soon as it
	 * becomes ready, messages will flow.
	 */
	private GRUtil.PausableHandler sendHandler;

	private SharedPreferences mPreferences;

	public MediaServiceClient(Context ctx) {
		mMediaServiceConnection = getMediaServiceConnection();
		mMediaServiceEventReceiveHandler = getMediaServiceEventReceiveHandler();
		mMediaServiceMessengerReceive = new Messenger(mMediaServiceEventReceiveHandler);

		// The application context is kept so the binding and the network receiver are not tied to
		// the lifetime of whatever Activity passed ctx in.
		mCtx = ctx.getApplicationContext();

		networkStateManager = new NetworkStateManager(mCtx);

		// Each message the queue releases is sent on the current outgoing Messenger; on a
		// RemoteException the trace is printed and the message is dropped.
		sendHandler = new GRUtil.PausableHandler() {
			@Override
			public void handle(Message msg) {
				try {
					mMediaServiceMessengerSend.send(msg);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		};
		mPreferences = GRCommon.preferencesFromContext(mCtx);
	}

	/**
	 * Initialises connection to Media Service and starts it if necessary
	 */
	public void connect() {
		Log.d(TAG, "connect: " + hashCode());
		mMediaServiceIsReady = false;

		// Start Media Service if it's not already running
		Intent mediaServiceIntent = new Intent(mCtx, MediaService.class);
		// The current service, which is still null on a first connect, is passed along as the
		// media_data extra of the start and bind intent.
		mediaServiceIntent.putExtra("media_data", (Serializable) mService);
		mCtx.startService(mediaServiceIntent);
		// Bind to Media Service
		mCtx.bindService(mediaServiceIntent, mMediaServiceConnection, Context.BIND_AUTO_CREATE);
		// Marked bound as soon as the bind is requested, before onServiceConnected runs, so
		// disconnect will unbind even if the connection has not arrived yet.
		mMediaServiceIsBound = true;

		// Pause sending messages to MediaService until it binds to the UI
		sendHandler.pause();

		// NetworkStateManager.connect throws if its receiver is still registered, so connect must
		// not be called twice without a disconnect in between.
		networkStateManager.connect();
	}

	/**
	 * disconnects from media service
	 */
	public void disconnect() {
		Log.d(TAG, "disconnect: " + hashCode());
		// Pausing first holds any request issued from now on, instead of sending it on a Messenger
		// that is about to be cleared.
		sendHandler.pause();
		if (mMediaServiceIsBound) {
			if (mMediaServiceMessengerSend != null) {
				// Unregister this client
				Message msg = Message.obtain(null,
						258);
				msg.replyTo = mMediaServiceMessengerReceive;
				try {
					mMediaServiceMessengerSend.send(msg);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				// Cleared here so isConnected reports false straight away, without waiting for a
				// service callback.
				mMediaServiceMessengerSend = null;
			}

			// Detach our existing connection.
			mCtx.unbindService(mMediaServiceConnection);
			mMediaServiceIsBound = false;
		}

		// If the service connection was lost, onServiceDisconnected already unregistered the
		// network receiver. The flag is then reset so the next connect starts from a clean state.
		if (!mNetworkPausedByServiceLoss) {
			networkStateManager.disconnect();
		}
		mNetworkPausedByServiceLoss = false;
	}

	/**
	 * Sends at once, bypassing the paused queue; it is used only for registration, which has to
	 * reach the service while the queue is still paused. Requires mMediaServiceMessengerSend to be
	 * set.
	 */
	private void sendMessage(Message m){
		Log.d(TAG, "sendMessage");
		try {
			mMediaServiceMessengerSend.send(m);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Wraps a bare command code in a Message and routes it through the pausable queue, so it is
	 * held while the service is not ready.
	 */
	private void mediaMsg(int msg) {
		sendHandler.sendMessage(Message.obtain(null, msg));
	}

	public void mediaStop() {
		Log.d(TAG, "mediaStop");
		mediaMsg(516);
	}

	public void mediaStopExplicit() {
		Log.d(TAG, "mediaStopExplicit");
		mediaMsg(519);		
	}
	public void mediaStopTransient() {
		Log.d(TAG, "mediaStopTransient");
		mediaMsg(520);		
	}

	public void mediaPlay() {
		Log.d(TAG, "mediaPlay: " + mService);
		mediaMsg(514);
	}

	public void mediaPlayMaybe() {
		Log.d(TAG, "mediaPlayMaybe: " + mService);
		mediaMsg(518);
	}

	public SparseArray<GRService> getServices() {
		return mServices;
	}

	public GRService getCurrentService() {
		return mService;
	}

	public void setCurrentService(GRService service) {
		Log.d(TAG, "setCurrentService: " + service);

		if (service == null)
			throw new IllegalArgumentException("Don't pass null service");

		int serviceId = service.getId();
		// The local reference is looked up in mServices instead of using the argument, so it
		// becomes null if the id is unknown. This also relies on mServices having already been
		// received.
		mService = mServices.get(serviceId);

		// The caller's own object travels to the service in the bundle and is queued like the
		// other requests.
		Bundle b = new Bundle();
		b.putSerializable("media_data", service);
		Message msg = Message.obtain(null, 513);
		msg.setData(b);
		sendHandler.sendMessage(msg);
	}

	public boolean isConnected() {
		// True from onServiceConnected until disconnect or onServiceDisconnected clears the
		// Messenger. A true value does not mean the outgoing queue has been resumed.
		return mMediaServiceMessengerSend != null;
	}

	public final static String LAUNCH_SERVICE_CHOSEN_KEY = "launch_service_chosen"; 


	private ServiceConnection getMediaServiceConnection() {
		return new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName className,
					IBinder service) {
				Log.d(TAG, "onServiceConnected");
				// Before this point there is no target to send to, which is why requests go
				// through the paused queue.
				mMediaServiceMessengerSend = new Messenger(service);
				// Undoes the network unregistration done by onServiceDisconnected once the binding
				// comes back.
				if (mNetworkPausedByServiceLoss) {
					networkStateManager.connect();
					mNetworkPausedByServiceLoss = false;
				}
				// Register this client
				Message msg = Message.obtain(null,
						257);
				msg.replyTo = mMediaServiceMessengerReceive;
				// Sent directly because sendHandler stays paused until the service answers with
				// MSG_SERVICES_UPDATED.
				sendMessage(msg);
			}

			@Override
			public void onServiceDisconnected(ComponentName className) {
				// Requests are held again until the service reconnects and resends its service
				// list.
				sendHandler.pause();
				mMediaServiceMessengerSend = null;

				Log.d(TAG, "Media Service Disconnected.");
				// The flag stops the receiver from being unregistered twice, and tells both
				// onServiceConnected and disconnect that it is already off.
				if (!mNetworkPausedByServiceLoss) {
					networkStateManager.disconnect();
					mNetworkPausedByServiceLoss = true;
				}
			}
		};
	}

	private Handler getMediaServiceEventReceiveHandler() {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) 
				{		
				case MediaService.MSG_SERVICES_UPDATED:
				{
					Log.d(TAG, "MediaService.MSG_SERVICES_UPDATED");

					// Update saved state from bundle
					Bundle b = msg.getData();
					// Without the app's class loader, the bundle cannot recreate the GRService
					// objects stored in it.
					b.setClassLoader(mCtx.getClassLoader());
					mServices = b.getSparseParcelableArray("services");
					
					// Hands the new list and the context to GRServiceController before any
					// listener is told about it.
					GRServiceController.setServices(mServices, mCtx);
					
					// From this point on, the queued requests start flowing to the service.
					afterServices();
				}
				break;
				case MediaService.MSG_STATE_CHANGE:
				{
					Log.d(TAG, "MediaService.MSG_STATE_CHANGE");
					
					Bundle b = msg.getData();

					// Replaces the whole state object; listeners read the new value through
					// getMediaState.
					mMediaState = (MediaState) b.getSerializable("media_data");
					
					// The incoming service is a deserialized copy, so it is swapped for the
					// instance with the same id in mServices. The assertion trips if that id is
					// not in the list.
					if (mMediaState.service != null){
						int id = mMediaState.service.getId();
						mService = mServices.get(id);
						GRUtil.assertState(mService != null, "Don't have a reference to service");					
					}

					if (mListener != null) {
						mListener.onMediaStateChanged();
					}
				}
				break;
				case MediaService.MSG_PREROLL_PLAYING:
				{
					Log.d(TAG, "MediaService.MSG_PREROLL_PLAYING");

					if (mListener != null) {
						mListener.onPrerollPlaying();
					}
				}
				break;
					
				default:
					break;
				}
			}
		};
	}

	/**
	 * Services are known, so queued messages may now be sent to the Media Service
	 */
	private void afterServices() {
		// Runs on every MSG_SERVICES_UPDATED, so each list refresh, not just the first, resumes
		// the queue before servicesUpdated is delivered.
		sendHandler.resume();
		if (mListener != null) {
			mListener.servicesUpdated();
		}
	}

	public NetworkState getNetworkState() {
		return networkStateManager.getState();
	}

	public void setNetworkStateListener(NetworkStateListener listener) {
		networkStateManager.setListener(listener);
	}

	public MediaState getMediaState() {
		return mMediaState;
	}

	public boolean getMediaServiceIsReady() {
		return mMediaServiceIsReady;
	}

	public void setMediaServiceIsReady(boolean isReady) {
		mMediaServiceIsReady = isReady;
	}

	public boolean isLaunchServiceChosen() {
		// Reads false until setlaunchServiceChosen has stored true; nothing here sets it back.
		return mPreferences.getBoolean(LAUNCH_SERVICE_CHOSEN_KEY, false);
	}

	public void setlaunchServiceChosen() {
		// commit() writes synchronously and blocks the calling thread until the preference is
		// stored.
		mPreferences.edit().putBoolean(LAUNCH_SERVICE_CHOSEN_KEY, true).commit();
	}
}
