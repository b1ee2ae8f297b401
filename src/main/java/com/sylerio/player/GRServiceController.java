/*
 * Static registry of the loaded service tree, plus the last-played station. setServices links
 * parsed services, replaces the map and lists, then servicesChanged gathers and sorts root
 * services and stamps the load time for areServicesFresh. getDefaultService resolves the startup
 * service from memory, then from the station preferences file, then from the configured default
 * id. Lookups such as getDefaultService and appStationHasLocalisations expect setServices to have
 * run first.
 */
package com.sylerio.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GRServiceController 
{

	public static final String ACTION_STATIONS_UPDATED = "com.sylerio.player.action.STATIONS_UPDATED";	
	public static final String ACTION_STATION_CHANGE = "com.sylerio.player.action.STATION_CHANGE";
	private static final String TAG = "ServiceController";
	/**
	 * Ten minutes, 600000 ms.
	 */
	private static final long STALE_DELTA = 10 * 60 * 1000;

	public enum StartupStationPreference
	{
		LAST_LISTENED,
		NOT_SET;
	}
	
	/**
	 * SERVICE_MAP is keyed by service id, SERVICES holds the same objects in map order, and
	 * ROOT_SERVICES holds those without a parent, sorted.
	 */
	private static SparseArray<GRService> SERVICE_MAP = new SparseArray<GRService>();
	private static List<GRService> SERVICES = new ArrayList<GRService>();
	private static List<GRService> ROOT_SERVICES = new ArrayList<GRService>();
	private static GRService mCurrentService = null;
	
	/**
	 * Once set, this is returned by getDefaultService without reading preferences; clearServices
	 * does not reset it.
	 */
	private static GRService mLastService = null;
	private static long mLastLoad = 0;
	
	
	
	/**
	 * Appends roots without clearing ROOT_SERVICES, so it relies on clearServices having run
	 * first, as setServices does.
	 */
	public static void servicesChanged(Context context) 
	{
		for (GRService service : SERVICES) 
		{
			if (service.getParent() == null) 
			{
				ROOT_SERVICES.add(service);
			}
		}
		Collections.sort(ROOT_SERVICES);
		for (GRService root : ROOT_SERVICES) 
		{
			root.sortChildren();
		}
		
		mLastLoad = java.lang.System.currentTimeMillis();
	}
	
	/**
	 * False when nothing is loaded. Services loaded 9 minutes ago count as fresh, while at 10
	 * minutes they count as stale.
	 */
	public static boolean areServicesFresh() 
	{
		return hasServices() && (java.lang.System.currentTimeMillis() - mLastLoad) < STALE_DELTA;
	}
	
	public static boolean hasServices() 
	{
		return SERVICES.size() > 0;
	}

	public static GRService getService(int id) 
	{
		return SERVICE_MAP.get(id);
	}

	public static SparseArray<GRService> getServices() 
	{
		return SERVICE_MAP;
	}

	public static List<GRService> getRootServices() 
	{
		return ROOT_SERVICES;
	}
	
	/**
	 * Looks first at the cached service, then at the stored id (defaulting to the
	 * default_service_id resource), then at the default id if the stored one is not in the map.
	 * The result is null if the default id is absent too, and a non-numeric stored id throws
	 * NumberFormatException.
	 */
	public static GRService getDefaultService(Context context)
	{
		GRUtil.assertState(SERVICE_MAP.size() > 0, "getLastService() called before the SERVICE_MAP has been initialised.");
		
		if(mLastService != null)
		{
			return mLastService;
		}
		else
		{
			SharedPreferences settings = GRCommon.stationPreferences(context);
			String stationIdString = settings.getString(context.getResources().getString(R.string.pref_last_service_key), context.getResources().getString(R.string.default_service_id));
			mLastService = SERVICE_MAP.get(Integer.parseInt(stationIdString));
			if(mLastService == null)
			{
				stationIdString = context.getResources().getString(R.string.default_service_id);
				mLastService = SERVICE_MAP.get(Integer.parseInt(stationIdString));
			}
			return mLastService;			
		}	
	}
	
	private static GRService getBuiltInService(Resources resources)
	{
		return GRServiceController.getService(GRCommon.BUILTIN_SERVICE_ID);		
	}
	
	/**
	 * True when the built-in service has a parent; the service must be present in the map.
	 */
	public static boolean appStationHasLocalisations(Context context)
	{
		Resources resources = context.getResources();
		GRService appService = getBuiltInService(resources);
		return appService.getParent() != null;
	}	
	
	public static StartupStationPreference getStationPreference(Context context)
	{
		SharedPreferences prefs = GRCommon.stationPreferences(context);
		Resources r = context.getResources();
		String lastService = r.getString(R.string.pref_default_service_value_last);
		String value = prefs.getString(r.getString(R.string.pref_default_service_key), null);
		// TextUtils.equals accepts null, so a missing preference yields NOT_SET.
		return TextUtils.equals(value, lastService) ? StartupStationPreference.LAST_LISTENED : StartupStationPreference.NOT_SET; 
	}

	/**
	 * Links are set on the service objects themselves before the collections are swapped, so
	 * servicesChanged can find roots through getParent.
	 */
	public static void setServices(SparseArray<GRService> parsedServices, Context context) 
	{
		GRService.connectParentServices(parsedServices);
		clearServices();		
		for (int i = 0; i < parsedServices.size(); i++) 
		{
			GRService service = parsedServices.valueAt(i);
			SERVICE_MAP.put(service.getId(), service);
			SERVICES.add(service);
		}
		servicesChanged(context);
	}
	
	/**
	 * Replaces the collections instead of emptying them, so references returned earlier by
	 * getServices or getRootServices keep their old contents.
	 */
	public static void clearServices() 
	{
		SERVICE_MAP = new SparseArray<GRService>();
		SERVICES = new ArrayList<GRService>();
		ROOT_SERVICES = new ArrayList<GRService>();
	}
	
	
	public static void setLastService(Context context, GRService service)
	{
		SharedPreferences settings = GRCommon.stationPreferences(context);
		SharedPreferences.Editor edit = settings.edit();
		// The id is stored as a string because getDefaultService reads it back with parseInt;
		// commit writes synchronously.
		edit.putString(context.getResources().getString(R.string.pref_last_service_key), String.valueOf(service.getId()));
		edit.commit();
		mLastService = service;
	}
	

}
