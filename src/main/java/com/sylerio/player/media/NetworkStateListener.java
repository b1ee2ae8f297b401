/*
 * Receives each NetworkState that differs from the one NetworkStateManager held before.
 */
package com.sylerio.player.media;

/**
 * See {@link NetworkStateManager#setListener(NetworkStateListener)}.
 * 
 */
public interface NetworkStateListener {	
	public void onNetworkStateChanged(NetworkState state);
}
