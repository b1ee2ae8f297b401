/*
 * Serializable description of one stream: its URL, a format code and a cost.
 */
package com.sylerio.player.media;

import java.io.Serializable;

public class MediaItem implements Serializable {
	private static final long serialVersionUID = -470050613486550257L;
	public String url;
	public int format;
	public int cost;
	
	public MediaItem(String mediaUrl) {
		// cost defaults to -1 when not given; format stays 0 here, which matches neither
		// MEDIA_FORMAT constant.
		cost = -1;
		url = mediaUrl;
	}
	
	public MediaItem(String mediaUrl, int mediaFormat) {
		cost = -1;
		url = mediaUrl;
		format = mediaFormat;
	}
	
	public MediaItem(String mediaUrl, int mediaFormat, int mediaCost) {
		url = mediaUrl;
		format = mediaFormat;
		cost = mediaCost;
	}
}
