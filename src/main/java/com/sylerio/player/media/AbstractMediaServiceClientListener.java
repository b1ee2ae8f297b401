/*
 * Gives no-op defaults for both MediaServiceClientListener callbacks, so subclasses override only
 * the ones they need.
 */
package com.sylerio.player.media;

public abstract class AbstractMediaServiceClientListener 
	implements MediaServiceClientListener {

	@Override
	public void onMediaStateChanged() {
		// do nothing
	}

	@Override
	public void onPrerollPlaying() {
		// do nothing
	}
}
