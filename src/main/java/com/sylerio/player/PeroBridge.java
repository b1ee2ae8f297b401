package com.sylerio.player;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Bridge between the embedded web content and the native player.
 */
public class PeroBridge
{
	private final String TAG = "PeroBridge";
	
	// ----
	// Possible systems states
	
	public static final int CLIENT_STATE_UNKNOWN                = 0;
	/**
	 * These codes cross the bridge as plain ints, so their numeric values must stay fixed; 0 means
	 * unknown in every group.
	 */
	public static final int CLIENT_STATE_RUNNING_VISUALS_ENABLED  = 1;
	public static final int CLIENT_STATE_RUNNING_VISUALS_DISABLED = 2;
	public static final int CLIENT_STATE_SUSPENDED              = 3;
	
	// ----
	// Possible network states
	
	public static final int NETWORK_STATE_UNKNOWN               = 0;
	public static final int NETWORK_STATE_NONE                  = 1;
	public static final int NETWORK_STATE_CELL                  = 2;
	public static final int NETWORK_STATE_WIFI                  = 3;
	
	// ----
	// Possible playback types
	
	public static final int PLAYBACK_TYPE_UNKNOWN               = 0;
	public static final int PLAYBACK_TYPE_NONE                  = 1;
	public static final int PLAYBACK_TYPE_LIVE                  = 2;
	public static final int PLAYBACK_TYPE_STATIC                = 3;
	
	// ----
	// Possible playback states
	
	public static final int PLAYBACK_STATE_UNKNOWN              = 0;
	public static final int PLAYBACK_STATE_BUFFERING            = 1;
	public static final int PLAYBACK_STATE_PLAYING              = 2;
	public static final int PLAYBACK_STATE_PAUSED               = 3;
	public static final int PLAYBACK_STATE_STOPPED              = 4;
	
	// ----
	// Possible action URL targets
	
	public static final int URLACTION_TARGET_ARTICLE            = 0;
	public static final int URLACTION_TARGET_MODAL              = 1;
	public static final int URLACTION_TARGET_INTERNAL           = 2;
	public static final int URLACTION_TARGET_EXTERNAL           = 3;
	
	// ----
	
	public interface Callbacks
	{
		// ---
		
		public abstract int peroGetClientState();
		
		public abstract int peroGetNetworkState();
		
		/**
		 * Playback state is passed as a string, unlike client and network state, so the PLAYBACK_*
		 * codes are not checked here.
		 */
		public abstract String peroGetPlaybackState();
		
		// ---
		
		public abstract void onPeroPlayAudio();
		
		public abstract void onPeroPlayAudio(String peroPlaylist);
		
		public abstract void onPeroPauseStaticAudio();
		
		public abstract void onPeroStopAudio();
		
		// ---
		
		public abstract void onPeroSetRootMenuItems(String menuItemArray);
		
		public abstract void onPeroSetTabItems(String tabItemArray);
		
		public abstract void onPeroSetSelectedTab(int index);
		
		public abstract void onPeroSetTitle(String title);
		
		// ---
		
		public abstract void onPeroPresentMenu(String popupRect, String menuItemArray);
		
		public abstract void onPeroShowAd();
		
		public abstract void onPeroHideAd();
		
		public abstract void onPeroPerformAction(String urlText);
		
		// ---
		
		public abstract void onEmbeddedPlaying();
		
		public abstract void onEmbeddedStopped();
		
		// ---
	}
	
	// ----
	
	Context		mCtx;
	Callbacks	mListener;
	/**
	 * Created once per bridge and returned as the same instance by getPeroState; only showAd and
	 * hideAd change it.
	 */
	private GRPeroState peroState;

	// ----
	
	public PeroBridge(Context context, Callbacks listener)
	{
		mCtx = context;
		mListener = listener;
		peroState = new GRPeroState();
	}
	
	// ----
	
	/*
	 * Method returns a string representation of Environment information in JSON
	 * format
	 * 
	 * env ::= "{" , "app" , ":" , app , "," , "client" , ":" , client , "," ,
	 * "uuid" , ":" , uuid, "}" ;
	 * 
	 * app ::= "{" , "name" , ":" , qstring , "," , "version" , ":" , qstring ,
	 * "}" ;
	 * 
	 * client ::= "{" , "name" , ":" , qstring , "," , "version" , ":" , qstring
	 * , "," , "model" , ":" , qstring , "}" ;
	 * 
	 * uuid ::= qstring
	 */
	public String getEnvironmentInfo()
	{
		// Values are inserted without JSON escaping, so names, versions, model and uuid must not
		// contain quotes or backslashes.
		Log.d(TAG, "getEnvironmentInfo");
		
		String app = String.format("{ \"name\":\"%s\", \"version\":\"%s\" }",
				GRCommon.APP_NAME, GRCommon.APP_VERSION);

		String client = String.format(
				"{ \"name\":\"Android\", \"version\":\"%s\", \"model\":\"%s\" }",
				Build.VERSION.RELEASE, GRCommon.DEVICE_MODEL);

		// For example, app name Radio version 1.0 gives { "app":{ "name":"Radio", "version":"1.0"
		// }, "client":{...}, "uuid":"..." }.
		String rsp = String.format(
				"{ \"app\":%s, \"client\":%s, \"uuid\":\"%s\" }", app, client,
				GRCommon.USER_UUID);

		return rsp;
	}

	// ----

	/*
	 * Method returns the current client state (one of the CLIENT_STATE_* values)
	 */
	public int getClientState()
	{
		Log.d(TAG, "getClientState");
		// The listener's value is returned unchecked; it should be one of the CLIENT_STATE_*
		// codes.
		return mListener.peroGetClientState();
	}

	// ----
	
	/*
	 * Method returns the current network state (one of the NETWORK_STATE_* values)
	 */
	public int getNetworkState()
	{
		Log.d(TAG, "getNetworkState");
		// The listener's value is returned unchecked; it should be one of the NETWORK_STATE_*
		// codes.
		return mListener.peroGetNetworkState();
	}

	// ----

	/*
	 * Method requests the native player to start playing audio
	 */
	public void playAudio()
	{
		Log.d(TAG, "playAudio");
		mListener.onPeroPlayAudio();
	}


	/*
	 * Method requests the native player to start playing audio from the
	 * given 'peroPlaylist' parameter
	 */
	public void playAudio(String peroPlaylist)
	{
		Log.d(TAG, "playAudio(url)");
		// peroPlaylist is passed on as given, with no check for null or empty.
		mListener.onPeroPlayAudio(peroPlaylist);
	}

	// ----

	/*
	 * Method requests the native player to pause any static audio currently
	 * being played
	 */
	public void pauseStaticAudio()
	{
		Log.d(TAG, "pauseStaticAudio");
		mListener.onPeroPauseStaticAudio();
	}

	// ----

	/*
	 * Method requests the native player to stop any audio currently being
	 * played
	 */
	public void stopAudio()
	{
		Log.d(TAG, "stopAudio");
		mListener.onPeroStopAudio();
	}

	// ----

	/*
	 * Method returns the current playback state as reported by the listener
	 */
	public String getPlaybackState()
	{
		Log.d(TAG, "getPlaybackState");
		
		String rsp = mListener.peroGetPlaybackState();
		Log.d(TAG, rsp);
		return rsp;
	}

	// ----

	/*
	 * Method returns a fixed playback position
	 */
	public int getPlaybackPosition()
	{
		Log.d(TAG, "getPlaybackPosition");
		// The listener is not consulted, so the value is the same whatever is playing.
		return 1000;
	}

	// ----

	/*
	 * Method to inform the player which menu items to use in the menu.
	 */
	public void setRootMenuItems(String menuItemArray)
	{
		Log.d(TAG, "setRootMenuItems");
		// The whole array is logged as well as forwarded.
		Log.d(TAG, menuItemArray);
		mListener.onPeroSetRootMenuItems(menuItemArray);

	}

	// ----

	/*
	 * Method to inform the player which tabs to use in the player UI.
	 */
	public void setTabItems(String tabItemArray)
	{
		Log.d(TAG, "setTabItems");
		mListener.onPeroSetTabItems(tabItemArray);
	}
	
	// ----
	
	/*
	 * Method to inform the player which tab is currently selected
	 */
	public void setSelectedTab(int id)
	{
		Log.d(TAG, "setSelectedTab");
		mListener.onPeroSetSelectedTab(id);
	}

	// ----

	/*
	 * Title updates for the current show are only logged
	 */
	public void setTitle(String title)
	{
		Log.d(TAG, "setCurrentShowTitle");
	}

	// ----

	/*
	 * Method to inform the player to launch a item menu
	 */
	public void presentMenu(String popupRect, String menuItemArray)
	{
		Log.d(TAG, "presentMenu");

		mListener.onPeroPresentMenu(popupRect, menuItemArray);
	}

	// ----

	/*
	 * Method to inform the player to display an interstitial ad
	 */
	public void showAd()
	{
		Log.d(TAG, "showAd");

		// State is updated before the listener runs, so a listener reading getPeroState already
		// sees the ad as visible.
		peroState.setAdVisible(true);
		mListener.onPeroShowAd();
		
	}

	// ----

	/*
	 * Method to inform the player to remove a displayed interstitial ad
	 */
	public void hideAd()
	{
		Log.d(TAG, "hideAd");

		// State is cleared before the listener runs, so getPeroState reports the ad hidden during
		// the callback.
		peroState.setAdVisible(false);
		mListener.onPeroHideAd();
	}

	// ----

	/*
	 * Method to inform the player that the user wishes to navigate to a given
	 * destination.
	 */
	public void performAction(String urlText)
	{
		Log.d(TAG, "performAction");

		mListener.onPeroPerformAction(urlText);
	}

	// ----
	
	public GRPeroState getPeroState()
	{
		Log.d(TAG, "getPeroState");
		
		return peroState;
	}
	
	// ----
	
	public void onEmbeddedPlaying()
	{
		Log.d(TAG, "onEmbeddedPlaying");
		
		// Forwarded as is; unlike the ad calls, no pero state changes.
		mListener.onEmbeddedPlaying();
	}
    
	// ----
	
	public void onEmbeddedStopped()
	{
		Log.d(TAG, "onEmbeddedStopped");
    	
    	mListener.onEmbeddedStopped();
	}
}
