package com.sylerio.player.media.aacdecoder;

import com.spoledge.aacdecoder.AACPlayer;
import com.spoledge.aacdecoder.PlayerCallback;

/**
 * The AAC stream player of the media service: the decoder's player with the service's buffer sizes.
 */
public class GRAACPlayer extends AACPlayer {

	public GRAACPlayer(PlayerCallback playerCallback, int audioBufferCapacityMs, int decodeBufferCapacityMs) {
		super(playerCallback, audioBufferCapacityMs, decodeBufferCapacityMs);
	}
}
