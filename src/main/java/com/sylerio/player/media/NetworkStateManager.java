/*
 * Builds a NetworkState from Android connectivity broadcasts and reports it to a single listener.
 * connect registers a receiver that, on each broadcast, recomputes the Android and Pero parts and
 * usually the app part, then passes the result to setState. setAppState changes the app part
 * directly. setState notifies only when the new state differs by equals, so repeated identical
 * broadcasts produce no callback. connect and disconnect must alternate, because connect throws
 * when it is already registered.
 */
package com.sylerio.player.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.sylerio.player.media.NetworkState.AndroidState;
import com.sylerio.player.media.NetworkState.AppState;
import com.sylerio.player.media.NetworkState.PeroState;

/**
 * Tracks state of various network components including the app, Android and Pero
 * 
 */
public class NetworkStateManager {
	public static final String TAG = "NetworkStateManager";
	
	/**
	 * Starts as App OK, Android UNKNOWN, Pero UNKNOWN, and is replaced on every change, never
	 * modified in place.
	 */
	private NetworkState state;
	private NetworkStateListener mListener;
	
	private BroadcastReceiver mNetworkChangeReceiver;
	private final Context context;

	public NetworkStateManager(Context context) {
		state = new NetworkState();
		this.context = context;
	}
	
	public void setListener(NetworkStateListener listener) {
		mListener = listener;
	}

	/**
	 * Register to receive notifications about network state changes
	 */
	public void connect() {
		// Each connect needs a disconnect before it; a second call throws instead of registering
		// another receiver.
		if (mNetworkChangeReceiver != null) {
			throw new RuntimeException("NetworkStateManager is already connected to android.app.Activity");
		}
		
		mNetworkChangeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.d(TAG, "network state intent");
				
				AppState state_app;
				AndroidState state_android;
				PeroState state_pero;
				
				// Starting from the current values keeps the app part whenever this broadcast does
				// not decide it.
				state_app = NetworkStateManager.this.state.app;
				state_android = NetworkStateManager.this.state.android;
				state_pero = NetworkStateManager.this.state.pero;

				// Extract useful booleans
				boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
				boolean isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
				
				// We prefer getting an active network info
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
				cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				
				// Android part: ERROR when there is no connectivity, FAILOVER if that loss comes
				// with the failover flag, and CONNECTED otherwise.
				if (noConnectivity) {
					state_android = AndroidState.ERROR;
					if (isFailover) {
						state_android = AndroidState.FAILOVER;
					}
				} else {
					state_android = AndroidState.CONNECTED;
				}
				
				// Pero part follows the active network. For example, an active Wi-Fi network gives
				// WIFI, mobile gives CELL, any other type gives UNKNOWN, and no active network
				// gives NONE.
				if (activeNetworkInfo != null) {
					// Set Pero state
					switch (activeNetworkInfo.getType()) {
					case ConnectivityManager.TYPE_WIFI:
						state_pero = PeroState.WIFI; break;
					case ConnectivityManager.TYPE_MOBILE:
						state_pero = PeroState.CELL; break;
					default:
						state_pero = PeroState.UNKNOWN; break;
					}
				} else {
					// Can't tell, but seems likely not
					state_pero = PeroState.NONE;
				}

				// During failover the app part stays as it was, including any ERROR_XSI or
				// ERROR_MEDIA set through setAppState. Any other broadcast overwrites it with OK
				// or ERROR.
				if (!isFailover) {
					if (noConnectivity) {
						state_app = AppState.ERROR;
					} else {
						state_app = AppState.OK;
					}
				}
				
				NetworkStateManager.this.setState(new NetworkState(state_app, state_android, state_pero));
			}
		};
		
		IntentFilter networkStateChangedFilter = new IntentFilter();
		networkStateChangedFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered without a handler, so onReceive runs on the main thread.
		context.registerReceiver(mNetworkChangeReceiver, networkStateChangedFilter);
	}
	
	public void disconnect() {
		// Calling this when no receiver is registered only logs, so extra calls have no further
		// effect.
		if (mNetworkChangeReceiver != null) {
			context.unregisterReceiver(mNetworkChangeReceiver);
			mNetworkChangeReceiver = null;
		} else {
			Log.d(TAG, "Attempted to disconnect NetworkStateManager when already disconnected");
		}
	}
	
	public NetworkState getState() {
		return state;
	}
	
	/**
	 * Keeps the Android and Pero parts, and notifies the listener only if the app part actually
	 * changes.
	 */
	public void setAppState(AppState appState) {
		setState(state.update(appState));
	}
	
	private void setState(NetworkState state) {
		// The listener is called synchronously on the caller's thread after the field is replaced,
		// so getState inside the callback already returns the new value.
		if (!this.state.equals(state)) {
			this.state = state;
			
			if (mListener != null) {
				mListener.onNetworkStateChanged(state);
			}
		}
	}
}
