package com.sylerio.player.data;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads drawables (station icons) on background threads and keeps them in memory by URL.
 */
public class DrawableBackgroundDownloader {
	private static final String TAG = "DrawableBackgroundDownloader";

	private static final Map<String, Drawable> sCache = Collections.synchronizedMap(new HashMap<String, Drawable>());
	/** The URL each view shows last, so a recycled list row does not get an older row's icon. */
	private static final Map<ImageView, String> sTargets = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private static final ExecutorService sPool = Executors.newFixedThreadPool(3);

	/** Shows the placeholder, then the drawable at the URL once loaded. Call on the UI thread. */
	public static void loadDrawableIntoImageView(final String url, final ImageView imageView, Drawable placeholder) {
		sTargets.put(imageView, url);
		Drawable cached = url == null ? null : sCache.get(url);
		imageView.setImageDrawable(cached != null ? cached : placeholder);
		if (cached == null) {
			loadDrawableAsync(url, new Handler() {
				@Override
				public void handleMessage(Message msg) {
					if (url.equals(sTargets.get(imageView))) {
						imageView.setImageDrawable((Drawable) msg.obj);
					}
				}
			});
		}
	}

	/** Sends the loaded drawable as the obj of a message to the handler; nothing when it fails. */
	public static void loadDrawableAsync(final String url, final Handler handler) {
		if (url == null) {
			return;
		}
		Drawable cached = sCache.get(url);
		if (cached != null) {
			handler.obtainMessage(0, cached).sendToTarget();
			return;
		}
		sPool.execute(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					Drawable d = Drawable.createFromStream(in, url);
					if (d != null) {
						sCache.put(url, d);
						handler.obtainMessage(0, d).sendToTarget();
					}
				} catch (IOException e) {
					Log.w(TAG, "Could not load " + url, e);
				}
			}
		});
	}
}
