/*
 * Shows one AdMarvel banner inside the fragment's layout and reloads it on a repeating timer whose
 * period comes from the GRService. The banner view is built once, on first attach, and is kept
 * across view rebuilds, being added to and removed from the banner container as the fragment's
 * view comes and goes. AdMarvel callbacks toggle mAdRefreshOn, so an expanded ad or an ad playing
 * audio blocks timed reloads; visibility and audio changes are reported to a listener that
 * defaults to a do-nothing instance. setService must be called before startAdBannerLoader, because
 * the ad codes and refresh interval are read from the service, and onPause cancels the timer.
 */
package com.sylerio.player.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragment;
import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;
import com.sylerio.player.GRCommon;
import com.sylerio.player.GRService;
import com.sylerio.player.GRUtil;
import com.sylerio.player.R;
import com.sylerio.guacamole.main.views.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AdBannerFragment extends SherlockFragment implements AdMarvelView.AdMarvelViewListener {
	public static final String TAG = "AdBannerFragment";
	MainActivity mActivity;
	AdMarvelView mAdMarvelView;
	boolean mAdRefreshOn = true;
	Timer mAdTimer;
	private GRService mService;
	
    /**
     * Do-nothing listener used in place of null, so every callback site can call mAdBannerListener
     * without a null check.
     */
    private AdBannerListener mNullListener = new AdBannerListener();

    private AdBannerListener mAdBannerListener = mNullListener;

    public void setAdBannerListener(AdBannerListener listener) {
        mAdBannerListener = (listener != null) ? listener : mNullListener;
    }
    
    /**
     * mIndex counts received ads starting from 1 and is sent as the "index" targeting value;
     * mAdReceived records whether any ad has arrived yet.
     */
    boolean mAdReceived = false;
    int mIndex = 1;
    /**
     * Set by serviceDidChange and cleared by the next loadBannerAd, which then sends "start" once.
     */
    boolean mServiceDidChange = false;
	private SharedPreferences mPreferences;

    public void setService(GRService service) {
        if (service == null)
            throw new IllegalArgumentException("Don't pass a null service");

        mService = service;
    }

	@Override
	public void onAttach(Activity activity) {
		Log.d(TAG, "onAttach");

		super.onAttach(activity);

		GRUtil.assertState(activity instanceof MainActivity, "Should be attached to MainActivity");

		mActivity = (MainActivity) activity;
		
		// The view is created only when none exists, so a later attach reuses the same banner
		// instead of building a new one.
		if (mAdMarvelView == null) {
			mAdMarvelView = new AdMarvelView(this.getActivity());
			mAdMarvelView.setDisableAnimation(true);
			mAdMarvelView.setListener(this);
			// On screens with a diagonal of at least 6.5 inches auto scaling is off; smaller
			// screens get a black background and scaling.
			if (isTablet(mActivity)) {
				mAdMarvelView.setEnableAutoScaling(false);
			}
			else{
				mAdMarvelView.setAdMarvelBackgroundColor(Color.BLACK);
				mAdMarvelView.setEnableAutoScaling(true);
			}
		}

		mPreferences = GRCommon.preferencesFromContext(mActivity);
	}

	@Override
	public void onDetach() {
		Log.d(TAG, "onDetach");

		super.onDetach();

		// Falls back to the no-op listener so ad callbacks arriving after detach do not reach the
		// old host.
		mAdBannerListener = mNullListener;
	}

	// check whether we have been attached or not
	public boolean wasAttached() {
		return (mActivity != null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d(TAG, "onCreateView");
		View v = inflater.inflate(R.layout.fragment_adbanner, container, false);
		
		LinearLayout adBannerContainer = (LinearLayout) v.findViewById(R.id.banner_ad_layout);
		// The same banner view is reused, so onDestroyView must remove it first; Android refuses
		// to add a view that still has a parent.
		adBannerContainer.addView(mAdMarvelView);

        mAdBannerListener.onCreateView();

		return v;
	}

	@Override
	public void onDestroyView() {
		Log.d(TAG, "onDestroyView");
		
		LinearLayout adBannerContainer = (LinearLayout) getView().findViewById(R.id.banner_ad_layout);
		adBannerContainer.removeView(mAdMarvelView);

		super.onDestroyView();
		
        mAdBannerListener.onDestroyView();
	}

	public boolean isAdRefreshOn() {
		return mAdRefreshOn;
	}
	
	public void setAdRefreshOn(boolean adRefreshOn) {
	    mAdRefreshOn = adRefreshOn;
	}
	
	@Override
	public void onPause() {
		Log.d(TAG, "onPause");
		
		stopAdBannerLoader();
		super.onPause();
	}

	@Override
	public void onClickAd(AdMarvelView ad, String url) {
		if (url != null) {
			Log.d(TAG, "onClickAd: " + url);
			// The ad reports audio through these special click values; refresh stops while audio
			// plays so a timed reload cannot cut it off.
			if (url.equals("startPlayingAudio")) {
				Log.d(TAG, "ad audio started");
				mAdRefreshOn = false;
				mAdBannerListener.onAdBannerAudioChanged(true);
			} 
			else if (url.equals("donePlayingAudio")) {
				Log.d(TAG, "ad audio stopped");
				mAdRefreshOn = true;				
				mAdBannerListener.onAdBannerAudioChanged(false);
			}
		}
	}

	@Override
	public void onClose() {
		Log.d(TAG, "onClose");
		
		mAdRefreshOn = true;			
	}

	@Override
	public void onExpand() {
		Log.d(TAG, "onExpand");
		
		mAdRefreshOn = false;
	}
	
	@Override
	public void onFailedToReceiveAd(AdMarvelView ad, int code, AdMarvelUtils.ErrorReason reason) {
		mAdBannerListener.onAdBannerVisibilityChanged(false);
	}

	@Override
	public void onReceiveAd(AdMarvelView ad) {
		Log.d(TAG, "onReceiveAd");
		
		mAdBannerListener.onAdBannerVisibilityChanged(true);
		
		// Each received ad moves the index on, so the first ad is requested with index 1 and the
		// next with 2.
		mIndex++;
		mAdReceived = true;
		
		Log.d(TAG, "onReceiveAd mIndex="+mIndex);
	}

	@Override
	public void onRequestAd(AdMarvelView ad) {
	}

	public void serviceDidChange() {
		Log.d(TAG, "serviceDidChange");
	
		resetIndex();
		mServiceDidChange = true;
	}

	public void resetIndex() {
		Log.d(TAG, "resetIndex to 1");
	
		mIndex = 1;
	}

	static final int LOAD_ADBANNER = 515; 
	/**
	 * The Timer runs on its own background thread, so each tick posts LOAD_ADBANNER here to run
	 * loadBannerAd on the thread that created this handler.
	 */
	Handler mUiHandler=new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOAD_ADBANNER: {
				if (mAdRefreshOn == true){					
					loadBannerAd();
				}
				else{
					Log.d(TAG, "Ad refresh disabled (hidden or expanded ad?), no ad banner load");
				}
				break;
			}
			}
		}
	};

	public void startAdBannerLoader() {
		Log.d(TAG, "startAdBannerLoader");
		
		Pair<String, String> adCodes = fetchAdCodeIds();
		String partnerId = adCodes.first;
		String siteId = adCodes.second;
		int refresh = mService.getAdRefresh();
		
		// Missing ad codes or a refresh below 10 seconds hide the banner and start no timer.
		if (partnerId == null || partnerId.equals("") || siteId == null || siteId.equals("") || refresh < 10) {
		    Log.e(TAG, "startAdBannerLoader - No ads from our XSI server");
		    mAdBannerListener.onAdBannerVisibilityChanged(false);
		    return;
		}
		
		// Any earlier timer is cancelled first so repeated calls never leave two timers firing.
		if (mAdTimer != null) {
			mAdTimer.cancel();
			mAdTimer = null;
		}
		
		mAdTimer = new Timer();
		// The refresh value is in seconds; with 30, the first reload comes after 30000 ms and then
		// every 30000 ms.
		mAdTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				Message.obtain(mUiHandler, LOAD_ADBANNER).sendToTarget();
			}
		}, (refresh * 1000), (refresh * 1000));
		
		// Loads at once only if no ad has arrived or the index was reset to 1; otherwise a shown
		// ad stays until the first timer tick.
		if ( (mIndex == 1 || mAdReceived == false) && mAdRefreshOn == true) {
			loadBannerAd();
		}
	}

	private void stopAdBannerLoader() {
		Log.d(TAG, "stopAdBannerLoader");
		
		if (mAdTimer != null) {
			mAdTimer.cancel();
			mAdTimer = null;
		}
	}

    private Pair<String, String> fetchAdCodeIds() {
        String partnerId = mService.getAdPartnerId();
        String siteId = mService.getAdBanner();

        return new Pair<String, String>(partnerId, siteId);
    }
    
	private void loadBannerAd() {
		Log.d(TAG, "loadBannerAd");
		
		Pair<String, String> adCodes = fetchAdCodeIds();
		String partnerId = adCodes.first;
		String siteId = adCodes.second;
		
		// Checked again on every tick because the service may stop returning ad codes after the
		// timer has started.
		if (partnerId == null || partnerId.equals("") || siteId == null || siteId.equals("")) {
			Log.e(TAG, "loadBannerAd - no ad to load");
			return;
		}
		
		Map<String, Object> targetParams = new HashMap<String, Object>();
		targetParams.put("index", String.valueOf(mIndex));
		
		// The "start" flag goes out only on the first request after a service change.
		if (mServiceDidChange) {
			targetParams.put("start", "true");
			mServiceDidChange = false;
		}
		
		targetParams.put("audioMute", "none");
		targetParams.put("APP_VERSION", GRCommon.APP_VERSION); 
		
		mAdMarvelView.requestNewAd(targetParams, partnerId, siteId, mActivity);
	}

	/**
	 * Get context from activity not from application
	 *
	 */
	public static boolean isTablet(Context activityContext) {
        DisplayMetrics dm = new DisplayMetrics();
        Activity a = (Activity) activityContext;
        a.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Pixels divided by dots per inch give physical size; 1080x1920 at 400 dpi is 2.7 by 4.8
        // inches, a diagonal of about 5.5, so that screen is not a tablet.
        float widthInInches = dm.widthPixels / dm.xdpi;
        float heightInInches = dm.heightPixels / dm.ydpi;
        double diagonalInInches = Math.sqrt( Math.pow(widthInInches, 2) + Math.pow(heightInInches, 2) );
        return diagonalInInches >= 6.5;
    }	
	
	/**
	 * Every callback has an empty body, so subclasses override only the events they care about.
	 */
	public static class AdBannerListener {
        public void onCreateView() {};

        public void onDestroyView() {};
        
        // in response to audio starting (adBannerIsPlayingAudio=true) on ad, or finishing (adBannerIsPlayingAudio=false)
        public void onAdBannerAudioChanged(boolean adBannerIsPlayingAudio) {};
        
        // in response to whether ad banner is ready to be seen
        public void onAdBannerVisibilityChanged(boolean adBannerIsVisible) {};
    }
}
