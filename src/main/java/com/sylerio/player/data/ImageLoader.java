package com.sylerio.player.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.sylerio.player.GRCommon;
import com.sylerio.player.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Loads images from the network, optionally through a file cache.
 */
public class ImageLoader
{
	private static String TAG = "ImageLoader";
	
	public interface Callbacks
	{
		public void onImageLoaded(int imageType, Bitmap image);
	}
	
	/**
	 * Filled lazily from GRCommon on first request; while that is null, it is rechecked on every
	 * call.
	 */
	private static String mGrUserAgent = null;
	
	/**
	 * Retrieves an image from the cache and/or the network on a background thread.
	 * 
	 * @param ctx A Context used to find the cache directory
	 * @param callback A callback which is called with the cached image if it was loaded, or with the downloaded image
	 * @param imageType A type of image, also used in the caching filename
	 * @param stationId the station their image you'd like to load
	 * @param imageUrl A formattable URL used to retrieve images.
	 * @param refreshCache whether to overwrite the cache if new images are retrieved
	 */
	public static void grabCachedImageAsync(Context ctx, Callbacks callback, int imageType, int stationId, String imageUrl, boolean refreshCache)
	{
		Runnable grabCachedImage = new GrabCachedImageAsync(ctx, callback, imageType, stationId, imageUrl, refreshCache);
		// Each request gets its own thread, so the callback runs on that worker thread, not the UI
		// thread.
		new Thread(grabCachedImage).start();
	}
	
	/**
	 * Retrieves a network image on a background thread.
	 * 
	 * @param ctx A Context used to read the timeout resources
	 * @param callback A callback which is called with the downloaded image if it was loaded 
	 * @param imageType A type of image passed back to the callback
	 * @param imageUrl The URL used to retrieve the image.
	 */
	public static void grabNetImageAsync(Context ctx, Callbacks callback, int imageType, String imageUrl)
	{
		Runnable grabNetImage = new GrabNetImageAsync(ctx, callback, imageType, imageUrl);
		new Thread(grabNetImage).start();
	}
	
	/**
	 * 
	 * @param lastModified Used to query the webservice only if it has new content.
	 * @return the retrieved image. If it isn't modified, then there's no image.
	 */
	public static Bitmap grabNetImageSync(Context ctx, String imageUrl, long lastModified)
	{
		// HTTP dates use this pattern in GMT; with an English locale, 0 gives "Thu, 01 Jan 1970
		// 00:00:00 GMT". A new formatter is made per call because SimpleDateFormat is not
		// thread-safe.
		SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
		df.setTimeZone(TimeZone.getTimeZone("GMT"));
		
		String httpDate = df.format(new Date(lastModified));
		
		return grabNetImageSync(ctx, imageUrl, httpDate);
	}
	
	/**
	 * 
	 * @param httpDate If-Modified-Since date, or null to always download
	 * @return the retrieved image. If it isn't modified, then there's no image.
	 */
	public static Bitmap grabNetImageSync(Context ctx, String imageUri, String httpDate)
	{
		Bitmap image = null;
		
		HttpGet httpGet = new HttpGet(imageUri);
		
		// With no date the request is unconditional, so the server always sends the full image.
		if (httpDate != null)
		{
			httpGet.setHeader("If-Modified-Since", httpDate);
		}
		
		//check to see if the User Agent is initialized
		if (mGrUserAgent == null)
		{
			mGrUserAgent = GRCommon.DEVICE_USER_AGENT;
		}
		
		if (mGrUserAgent != null)
		{
			httpGet.setHeader("User-Agent", mGrUserAgent);
		}
		
		HttpClient httpClient = null;
		try
		{
			HttpParams httpParameters = new BasicHttpParams();
			
			//set the timeout
			int timeoutConnection = Integer.valueOf(ctx.getResources().getString(R.string.img_connection_timeout));
			// Timeouts are milliseconds read from string resources; a non-numeric value throws, is
			// caught below, and yields null.
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			int timeoutSocket = Integer.valueOf(ctx.getResources().getString(R.string.img_socket_timeout));
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			
			httpClient = new DefaultHttpClient(httpParameters);
			HttpResponse response = httpClient.execute(httpGet);
			
			// Only 200 produces an image; 304 means the cached copy is current and returns null;
			// other codes are logged as errors and also return null.
			if (response.getStatusLine().getStatusCode() == 200)
			{
				InputStream is = response.getEntity().getContent();
				
				image = GRCommon.decodeSampledBitmapFromStream(is);
				is.close();
				
				if (image == null)
				{
					Log.e(TAG, "Image failed to decode");
				}
			}
			else if ( response.getStatusLine().getStatusCode() == 304)
			{
				Log.d(TAG, 
					String.format("HTTP RSP: %d (%s)",
							response.getStatusLine().getStatusCode(), 
							imageUri)
					);
			}
			else
			{
				Log.e(TAG,
					String.format("HTTP RSP: %d (%s)",
						response.getStatusLine().getStatusCode(), 
						imageUri)
					);
			}
		}
		catch (Exception e)
		{
			// Every failure ends here and returns null, which callers cannot tell apart from a
			// 304.
			e.printStackTrace();
		}
		finally
		{
			if (httpClient != null)
			{
				httpClient.getConnectionManager().shutdown();
			}
		}
		
		return image;
	}
	
	/**
	 * 
	 * @param ctx used to determine the cache directory path
	 * @param imageType A type of image, used in the caching filename.
	 * @param stationId Used in the cache filename.
	 * @param image used to store the image
	 * @return whether the image was written to the cache
	 */
	private static boolean storeImage(Context ctx, int imageType, int stationId, Bitmap image)
	{
		boolean stored = true;
		FileOutputStream fOut = null;
		try
		{
			// The file name is type-station, e.g. type 2, station 15 gives cacheDir/2-15.png; it
			// must match the path read in GrabCachedImageAsync.run, and an existing file is
			// overwritten.
			fOut = new FileOutputStream(
				String.format("%s/%d-%d.png", ctx.getCacheDir(), imageType, stationId)
			);
			
			// PNG is lossless, so the quality value has no effect.
			image.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
			fOut.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			stored = false;
		}
		finally
		{
			if (fOut != null)
			{
				try
				{
					fOut.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		
		return stored;
	}
	
	/**
	 * Handles retrieving, caching, and storing of the image
	 * 
	 */
	private static class GrabCachedImageAsync implements Runnable
	{
		Callbacks mCallback;
		Context mCtx;
		int mImageType;
		int mStationId;
		String mImageUrl;
		boolean mRefreshCache;
		
        public GrabCachedImageAsync(Context ctx, Callbacks callback, int imageType, int stationId, String imageUrl, boolean refreshCache) 
        {
            mCtx = ctx;
        	mCallback = callback;
            mImageType = imageType;
            mStationId = stationId;
            mImageUrl = imageUrl;
            mRefreshCache = refreshCache;
        }

        public void run()
        {
        	//let's first check to see if the file exists in the cache path
        	Long lastModified = null; //will keep track of the cached file last modified date
        	Bitmap localImage = null;
        	
        	// Same name pattern as storeImage.
        	File f = new File(String.format("%s/%d-%d.png", mCtx.getCacheDir(), mImageType, mStationId));
        	
            if (f.isFile())
            {
            	// The file's modification time is when it was last stored, which becomes the
            	// If-Modified-Since date.
            	lastModified = f.lastModified();
            	localImage = GRCommon.decodeSampledBitmapFromFile(f.getAbsolutePath(), true);
            	
            	if (localImage != null)
            	{
            		//we have a cached image, so show it now
            		Log.i(TAG, "Loading image from cache");
            		mCallback.onImageLoaded(mImageType, localImage);
            		
            		//check to see if we want to refresh the cache 
            		if (mRefreshCache == false)
            		{
            			return;
            		}
            	}
            }
            
            //at this point we need to query the webservice for the image
            
            //if the cache file existed, grab with the If-Modified-Since header so we don't load unnecessarily
            Bitmap netImage;
            
            // A file that exists but fails to decode makes the request unconditional, so the full
            // image is downloaded and replaces it.
            if (lastModified != null && localImage != null)
            {
            	// mImageUrl is a format string taking the station id as an int, e.g. "img/%d" with
            	// 15 gives "img/15".
            	netImage = grabNetImageSync(
					mCtx, 
					String.format(mImageUrl, mStationId), 
					lastModified
				);
            }
            else
            {
            	//no if-modified-since
            	netImage = grabNetImageSync(
					mCtx, 
					String.format(mImageUrl, mStationId), 
					null
				);
            }
            
            //got a fresh image, notify the callback
            if (netImage != null && localImage == null)
            {
            	mCallback.onImageLoaded(mImageType, netImage);
            }
            
            // A fetched image is stored even when it was not delivered; with refreshCache and a
            // cached copy, the newer image appears only on a later load.
            if (netImage != null)
            {
            	if (storeImage(mCtx, mImageType, mStationId, netImage))
            	{
            		Log.i(TAG, "Image cached");
            	}
            	else
            	{
            		Log.e(TAG, "Failed to cache image");
            	}
            }
        }
    }
	
	/**
	 * Handles returning a bitmap
	 */
	private static class GrabNetImageAsync implements Runnable
	{
		Callbacks mCallback;
		Context mCtx;
		int mImageType;
		String mImageUrl;
		
        public GrabNetImageAsync(Context ctx, Callbacks callback, int imageType, String imageUrl) 
        {
            mCtx = ctx;
        	mCallback = callback;
            mImageType = imageType;
            mImageUrl = imageUrl;
        }

        public void run()
        {
        	try
        	{
	            // Always an unconditional download; exceptions from the callback are also caught
	            // below.
	            Bitmap netImage = grabNetImageSync(mCtx, mImageUrl, null);
	            
            	//got a fresh image, notify the callback
	            if (netImage != null)
	            {
	            	mCallback.onImageLoaded(mImageType, netImage);
	            }
        	}
        	catch (Exception e)
        	{
        		e.printStackTrace();
        	}
        }
    }
	
	

}
