/*
 * Holds app-wide device and app facts in static fields and provides helpers that decode bitmaps
 * scaled toward the screen size. initDeviceInfo fills the fields once from resources, the default
 * preferences, the package manager and the display metrics, and it must run before anything reads
 * them. decodeSampledBitmap reads DEVICE_WIDTH and DEVICE_HEIGHT, and GRService and
 * GRServiceController read the URL and ID fields. The default preferences hold the user id, while
 * a separate private file holds station choices.
 */
package com.sylerio.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import java.io.InputStream;
import java.util.UUID;

public class GRCommon 
{
	public static String DEVICE_MODEL = Build.MODEL;
	public static String DEVICE_OS_VERSION = Build.VERSION.RELEASE;
	/**
	 * Set by initDeviceInfo to either DEVICE_TYPE_TABLET or DEVICE_TYPE_HANDHELD.
	 */
	public static String DEVICE_TYPE;
	public static final String DEVICE_TYPE_TABLET = "Tablet";
	public static final String DEVICE_TYPE_HANDHELD = "Handheld";
	public static String APP_NAME;
	public static String APP_VERSION;
	public static String APP_USER_AGENT;
	public static int DEVICE_DPI;
	public static int DEVICE_WIDTH;
	public static int DEVICE_HEIGHT;
	public static String USER_UUID;
	public static String DEVICE_USER_AGENT;
	public static String DYNAMIC_LIST_URL;
	public static int BUILTIN_SERVICE_ID;
	public static int BUILTIN_NETWORK_ID;

	public static final int IMAGE_MONO_ICON = 770;
	public static final int IMAGE_SPLASH = 771;
	
	public static SharedPreferences preferencesFromContext(final Context context) 
	{
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	/**
	 * Opened through the application context under a fixed name in MODE_PRIVATE, so every caller
	 * shares one file no matter which Context it passes; GRServiceController keeps the last
	 * station and the startup choice here.
	 */
	public static SharedPreferences stationPreferences(final Context context) 
	{
		return context.getApplicationContext().getSharedPreferences("com.sylerio.station_preferences", Context.MODE_PRIVATE);
	}
	
	public static void initDeviceInfo(Context context) 
	{
		SharedPreferences sharedPrefs = GRCommon.preferencesFromContext(context);
		Resources resources = context.getResources();
		
		// Get the user's UUID
		USER_UUID = sharedPrefs.getString(resources.getString(R.string.pref_uuid), null);
		// On the first run no id is stored yet, so a random UUID is generated, upper-cased and
		// saved; later runs read the same value back.
		if (GRCommon.USER_UUID == null)
		{
			UUID result = UUID.randomUUID();
			GRCommon.USER_UUID = result.toString().toUpperCase();
			// store it to shared preferences
			SharedPreferences.Editor editPref = sharedPrefs.edit();
			editPref.putString(resources.getString(R.string.pref_uuid), GRCommon.USER_UUID);
			// commit writes synchronously, so the id is on disk before the method continues; its
			// boolean result is ignored.
			editPref.commit();			
		}
		
		// Get app name
		GRCommon.APP_NAME = resources.getString(R.string.app_name);
		
		// Get app user agent
		GRCommon.APP_USER_AGENT = resources.getString(R.string.app_user_agent);
		
		//Get app version
		PackageManager pm = context.getPackageManager();
		try {
			final PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			GRCommon.APP_VERSION = packageInfo.versionName;
		} catch (final PackageManager.NameNotFoundException e) {
			// Without a package entry the version becomes the literal "unknown", which then
			// appears in the user agent string.
			GRCommon.APP_VERSION = "unknown";
		}
		// Get whether Handheld or tablet
		GRCommon.DEVICE_TYPE = isTabletDevice(context) ? DEVICE_TYPE_TABLET : DEVICE_TYPE_HANDHELD;
		
		// Get the device's DPI
		int densityDpi = resources.getDisplayMetrics().densityDpi;
		// DENSITY_TV (213) is replaced with DENSITY_HIGH (240), so DEVICE_DPI always holds a
		// standard bucket when it is put into icon URLs.
		if (densityDpi == DisplayMetrics.DENSITY_TV) {
			// Treat TV density as hdpi
			densityDpi = DisplayMetrics.DENSITY_HIGH;
		}
		GRCommon.DEVICE_DPI = densityDpi;

		// Get the device's width and height
		GRCommon.DEVICE_WIDTH = resources.getDisplayMetrics().widthPixels;
		// Values are the pixel size in the orientation at the time of the call. APP_VERSION,
		// DEVICE_TYPE and USER_UUID must already be set before the user agent is formatted below.
		// For example, app user agent "My App", version 1.2, OS 13 and model X1 give "MyApp/1.2
		// Android/13 (Handheld; X1) WebKit GR/" followed by the UUID.
		GRCommon.DEVICE_HEIGHT = resources.getDisplayMetrics().heightPixels;
		
		// Get the device's user agent string (spaces removed from the app user agent name)
		GRCommon.DEVICE_USER_AGENT = String.format("%s/%s Android/%s (%s; %s) WebKit GR/%s", 
		                                    GRCommon.removeSpaces(GRCommon.APP_USER_AGENT),
		                                    GRCommon.APP_VERSION, 
		                                    GRCommon.DEVICE_OS_VERSION, 
		                                    GRCommon.DEVICE_TYPE, 
		                                    GRCommon.DEVICE_MODEL, 
		                                    GRCommon.USER_UUID);
		
		// GRService.getIconUrl later uses this as a format pattern, filling in a service id and
		// then DEVICE_DPI.
		GRCommon.DYNAMIC_LIST_URL = resources.getString(R.string.dynamic_list_url);

		// Get the built-in service and network IDs
		GRCommon.BUILTIN_SERVICE_ID = Integer.valueOf(resources.getString(R.string.default_service_id));
		// Both IDs are parsed from strings, so a non-numeric resource throws
		// NumberFormatException. GRServiceController looks up the built-in service by
		// BUILTIN_SERVICE_ID.
		GRCommon.BUILTIN_NETWORK_ID = Integer.valueOf(resources.getString(R.string.default_network_id));

	}
	
	public static String removeSpaces(String str)
	{
		// replaceAll treats its first argument as a regex; a single space matches only ASCII
		// spaces, so tabs stay.
		return  str.replaceAll(" ", "");
	}
	
	private static boolean isTabletDevice(Context context) 
	{
		// The comparison ignores case, so "tablet" in the resource also counts as a tablet.
		return context.getResources().getString(R.string.device_type).equalsIgnoreCase(DEVICE_TYPE_TABLET);	
	}
	    
	/**
	 * Expects outWidth and outHeight from a bounds-only decode. It returns 1 unless the image
	 * exceeds the request, otherwise the smaller of the two rounded ratios. For example, 4000x3000
	 * against 1920x1920 gives round(1.56)=2 and round(2.08)=2, so 2. A 3000x1000 image gives
	 * min(2, 1) = 1, which keeps the short side near full size.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) 
	{		
		int imageHeight = options.outHeight;
		int imageWidth = options.outWidth;
		int inSampleSize = 1;
		
		if (imageHeight > reqHeight || imageWidth > reqWidth) 
		{		
			final int heightRatio = Math.round((float) imageHeight / (float) reqHeight);
			final int widthRatio = Math.round((float) imageWidth / (float) reqWidth);
		
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		
		return inSampleSize;
	}
	
	public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, boolean reSampleFlag)
	{
		return decodeSampledBitmap(res, resId, null, null, reSampleFlag);
	}
	
	public static Bitmap decodeSampledBitmapFromFile(String pathName, boolean reSampleFlag)
	{
		return decodeSampledBitmap(null, 0, pathName, null, reSampleFlag);
	}
	
	public static Bitmap decodeSampledBitmapFromStream(InputStream is)
	{
		return decodeSampledBitmap(null, 0, null, is, false);
	}
	
	/**
	 * Only one source is used, in the order res, then pathName, then inputStream. With
	 * reSampleFlag the source is decoded twice, so the stream variant passes false and reads its
	 * stream once.
	 */
	public static Bitmap decodeSampledBitmap(Resources res, int resId, String pathName, InputStream inputStream, boolean reSampleFlag) 
	{	
	    // First decode with inJustDecodeBounds=true to check dimensions
		BitmapFactory.Options options = new BitmapFactory.Options();
		if(reSampleFlag == true)
		{
			// With inJustDecodeBounds set, the decode returns no bitmap and only fills
			// options.outWidth and outHeight for calculateInSampleSize.
			options.inJustDecodeBounds = true;
			if(res != null)
			{
				BitmapFactory.decodeResource(res, resId, options);
			}
			else if(pathName != null)
			{
				BitmapFactory.decodeFile(pathName, options);
			}
			else if(inputStream != null)
			{
				BitmapFactory.decodeStream(inputStream, null, options);
			}
			
			// Calculate inSampleSize against the larger screen dimension
			int sampleSize = (GRCommon.DEVICE_WIDTH >= GRCommon.DEVICE_HEIGHT) ? GRCommon.DEVICE_WIDTH : GRCommon.DEVICE_HEIGHT;
			// The larger screen side serves as a square target; for example, a 1080x1920 screen
			// asks for 1920x1920.
			options.inSampleSize = GRCommon.calculateInSampleSize(options, sampleSize, sampleSize);
		}
		
		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		// RGB_565 stores 2 bytes per pixel and no alpha, half of ARGB_8888, so any transparency in
		// the source is lost.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bitmap = null;
		
		if(res != null)
		{
			bitmap = BitmapFactory.decodeResource(res, resId, options);
		}
		else if(pathName != null)
		{
			bitmap = BitmapFactory.decodeFile(pathName, options);
		}
		else if(inputStream != null)
		{
			bitmap = BitmapFactory.decodeStream(inputStream, null, options);
		}
		
		
		// Returns null when no source is given or when the decoder cannot read the data.
		return bitmap;
	}
	
}
