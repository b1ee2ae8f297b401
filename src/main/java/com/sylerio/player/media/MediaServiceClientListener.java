/*
 * Callbacks MediaServiceClient makes when the service reports its list, state or preroll.
 */
package com.sylerio.player.media;

/**
 * See {@link MediaServiceClient#setListener(MediaServiceClientListener)}.
 *
 */
public interface MediaServiceClientListener {	
	void servicesUpdated(); 
	void onMediaStateChanged(); 	
	void onPrerollPlaying();
}
