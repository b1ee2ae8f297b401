/*
 * Picks the descendant service whose transmitter is closest to the last saved user location,
 * provided it is within 515 km. Fixes come from LocationManager listeners, either one network fix
 * via geoLocateUser or periodic updates from setupLocationListenerUpdater. saveLocation stores
 * each fix as latitude and longitude strings in SharedPreferences, and getLatestUserLocation reads
 * them back. A nearest-station lookup therefore returns null until some location has been saved.
 */
package com.sylerio.player.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.sylerio.player.GRLocation;
import com.sylerio.player.GRService;

/**
 * Returns the nearest station to the users current location 
 */
public class NearestStationManager {
	static private final String TAG = "NearestStationManager";
	
	private Context context;
	private static final String SHARED_PREFS_NAME = "LatestUserLocation";
	private SharedPreferences latestUserLocation;
	public NearestStationManager(Context context) {
		super();
		this.context = context;
		// Mode 0 is MODE_PRIVATE; the same preferences file persists the last location across app
		// restarts.
		latestUserLocation = context.getSharedPreferences(SHARED_PREFS_NAME, 0);
	}
	

    /**
     * Compared against Location.distanceTo, which reports metres.
     */
    private static final int MAX_TRANSMITTER_DISTANCE_METRES = 515000; //515km
    
    public GRService getNearestServiceToLocation(GRService rootService) {
    	
    	GRLocation userLocation = getLatestUserLocation();

    	if (userLocation == null) {
    		return null;
    	}
    	
    	// -1 marks that no distance has been seen yet; real distances are never negative, so the
    	// first transmitter always becomes the initial candidate.
    	double shortestDistance = -1.0f;
    	GRService nearestStation = null;
    	// Each transmitter is compared on its own, so a station with several transmitters is
    	// ranked by its closest one, e.g. transmitters 40 km and 300 km away give 40 km.
    	for (GRService station : rootService.getDescendants()) {
            for (GRLocation transmitter : station.getTransmitters()) {
    			
    			Location l1 = new Location("XSI");
    			l1.setLongitude(transmitter.longitude);
    			l1.setLatitude(transmitter.latitude);
    		
    			Location l2 = new Location("User");
    			l2.setLongitude(userLocation.longitude);
    			l2.setLatitude(userLocation.latitude);
    			
    			// Distance on the WGS84 ellipsoid between transmitter and user; the float widens
    			// to double.
    			double distance = l1.distanceTo(l2);
    			if((shortestDistance == -1.0f) || (distance < shortestDistance)) {
    				shortestDistance = distance;
    				nearestStation = station;
    			}
    		}
    	}
    	
    	// If no descendant has a transmitter, nearestStation is still null here and no station is
    	// returned.
    	if (nearestStation == null) {
    		return null;
    	}
    	Log.d(TAG, "Found nearest station " + nearestStation.toString() + ".");
    	// Strictly greater, so a transmitter exactly 515000 m away is still accepted.
    	if(shortestDistance > MAX_TRANSMITTER_DISTANCE_METRES) {
    		Log.d(TAG, "But over " + MAX_TRANSMITTER_DISTANCE_METRES + "m from location, so ignoring.");
    		return null;
    	}
    	return nearestStation;
    }
    
    public void saveLocation(Location location) {
		Log.d(TAG, "saveLocation " + location.toString());
		SharedPreferences.Editor locationSharedPrefEditor = latestUserLocation.edit();
		// Stored as decimal strings and parsed back by getLatestUserLocation, so both keys must be
		// written together.
		locationSharedPrefEditor.putString("latitude", new Double(location.getLatitude()).toString());
		locationSharedPrefEditor.putString("longitude", new Double(location.getLongitude()).toString());
		locationSharedPrefEditor.commit();
    }
    private LocationManager getLocationManager() { 
    	return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    } 
    public GRLocation getLatestUserLocation() {
		String sLatitude = latestUserLocation.getString("latitude", null);
		String sLongitude = latestUserLocation.getString("longitude", null);
		// Returns null if either key is missing, which happens before the first saved fix.
		if((sLatitude == null)||(sLongitude==null)) {
			return null;
		}
		
		return new GRLocation(Double.parseDouble(sLatitude), Double.parseDouble(sLongitude));
    } 
    
    public void geoLocateUser(LocationListener temporaryLocationListener) { 
    	LocationManager locationManager = getLocationManager();
    	// A null Looper delivers the callback on the calling thread's Looper, so the caller must
    	// be on a thread that has one.
    	locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, temporaryLocationListener, null);
    }
	    
    public void setupLocationListenerUpdater()
    { 
    	
    	// 1000 * 60 * 30 = 1,800,000 ms, i.e. 30 minutes, with a 10 km distance threshold, keeping
    	// updates infrequent.
    	int minTime = 1000 * 60 * 30; //in milliseconds
    	float minDistance = 10000.0f; //in metres
    	
    	LocationListener location_listener = new LocationListener() { 
    		// this method is used to handle location updates 
    		public void onLocationChanged(Location location) { 
        		// Every update overwrites the stored location, so later nearest-station lookups
        		// use the newest fix.
        		saveLocation(location);
           		Log.d(TAG, "saveLocation: setupLocationListenerUpdater()");
    		} 
    		// this method is used to handle location provider disabled events 	 
    		public void onProviderDisabled(String provider) { 
    		}
    		// this method is used to handle location provider enabled events 
    		public void onProviderEnabled(String provider) { 
    		} // this method is used to handle location provider status changes 
    		  	public void onStatusChanged(String provider, int status, Bundle extras) { 
    	}}; 

    	
		LocationManager locationManager = getLocationManager(); 
		Criteria criteria = new Criteria(); 
		criteria.setPowerRequirement(Criteria.POWER_LOW); 
		criteria.setAccuracy(Criteria.ACCURACY_COARSE); 
		criteria.setAltitudeRequired(false); 
		criteria.setBearingRequired(false); 
		criteria.setCostAllowed(true); 
		criteria.setSpeedRequired(false);

		// enabledOnly is false, so the chosen provider may currently be disabled and deliver no
		// updates until enabled.
		String bestAvailableProvider = locationManager.getBestProvider(criteria,false); 
		locationManager.requestLocationUpdates(bestAvailableProvider, minTime, minDistance, location_listener); 
    	
	}
}
