/*
 * Fetches a preroll media item for a service on an AsyncTask and reports the result to Callbacks.
 * The constructor starts the request at once, adding the seconds since this service's last preroll
 * as an elapsed query parameter. On success onPostExecute calls onPreroll and records the current
 * time under a per-service preferences key; otherwise it calls onNoPreroll. Services without a
 * preroll URL get onPreroll(null) straight from the constructor.
 */
package com.sylerio.player.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import com.sylerio.player.GRCommon;
import com.sylerio.player.GRService;
import com.sylerio.player.R;
import com.sylerio.player.media.MediaItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Loads the preroll for a service and remembers when one was last played.
 * 
 */
public class PrerollClient
{
	private static String TAG = "PrerollClient";
	private Callbacks mCallbacks;
	private PrerollLoaderTask mTask;
	private SharedPreferences mPreferences;
	/**
	 * Built from a format resource and the service id, so each service keeps its own last-play
	 * timestamp.
	 */
	private final String prerollKey;
	
	// ----
	
	public interface Callbacks
	{
		public static GRService mService = null;
		public void onPreroll(MediaItem i);
		public void onNoPreroll();
    }
	
	// ----
	
	public PrerollClient(Context context, GRService service, Callbacks callbacks)
	{
		
		mCallbacks = callbacks;
		mTask = new PrerollLoaderTask();
		mPreferences = context.getSharedPreferences("prerolls", 0);
		prerollKey = String.format(context.getResources().getString(R.string.pref_preroll_last_play), 
				service.getId());
		
		
		String prerollURL = service.getPrerollWSURL();
		if (prerollURL != null)
		{
			// The task is single-use: an AsyncTask can execute only once, and it is started here.
			mTask.execute(makePrerollUri(prerollURL).toString());		
		}
		else
		{
			// Runs before the constructor returns, and reports null through onPreroll rather than
			// onNoPreroll.
			mCallbacks.onPreroll(null);
		}

	}
	
	// ----
	
	public void cancel()
	{
		// A cancelled AsyncTask skips onPostExecute, so neither callback fires afterwards.
		mTask.cancel(true);
	}
	
	// ----
	
	public Uri makePrerollUri(String baseURL)
	{
		long elapsedSeconds = secondsSinceLastPreroll();
		Uri prerollURI = null;
		
		// With no stored time lastPlay is 0, giving seconds since the epoch; a play 90 s ago
		// appends "?elapsed=90". The parameter is left out only when the result is zero or
		// negative.
		if (elapsedSeconds > 0)
		{
			prerollURI = Uri.parse(baseURL + String.format("?elapsed=%d", elapsedSeconds));
		}
		else
		{
			prerollURI = Uri.parse(baseURL);
		}
		
		return prerollURI;
	}
	
	// ----
	
	public void storePrerollLastPlayed()
	{
		SharedPreferences.Editor prefEditor = mPreferences.edit();
		prefEditor.putLong(prerollKey, System.currentTimeMillis());
		prefEditor.commit();
	}
	
	// ----
	
	private long secondsSinceLastPreroll()
	{
		long lastPlay = mPreferences.getLong(prerollKey, 0);
		
		// Integer division truncates, e.g. 1999 ms gives 1 second.
		return (System.currentTimeMillis() - lastPlay) / 1000;
	}
	
	// ----
	
	public class PrerollLoaderTask extends AsyncTask<String, Integer, MediaItem>
	{
		// ----
		
		protected MediaItem doInBackground(String... uris)
		{
			MediaItem item = null;
			
			String url = uris[0];
			
			HttpClient httpclient = new DefaultHttpClient();
			String stringResponse;
			
			try {
				HttpGet request = new HttpGet(url);
				request.setHeader("User-Agent", GRCommon.DEVICE_USER_AGENT);
				HttpResponse response = httpclient.execute(request);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				response.getEntity().writeTo(out);
				stringResponse = out.toString("UTF-8");
				
			} catch (ClientProtocolException e1) {
				e1.printStackTrace();
				// Network failures return null, which onPostExecute turns into onNoPreroll.
				return item;
			} catch (IOException e1) {
				e1.printStackTrace();
				return item;
			} finally {
				httpclient.getConnectionManager().shutdown();
			}
			
			PrerollParser parser = new PrerollParser(stringResponse);
			item = parser.parsePreroll();
			
			return item;
		}

		// ----
		
		protected void onPostExecute(MediaItem preroll)
		{
			// At this point, we should actually have preroll data
			if (preroll != null)
			{
				mCallbacks.onPreroll(preroll);
				// The timestamp is recorded only when a preroll was delivered, so failed fetches
				// do not reset the elapsed count.
				storePrerollLastPlayed();
			}
			else
			{
				mCallbacks.onNoPreroll();
			}
		}
		
		// ----
	}
}
