/*
 * Hosts one WebView that loads a service page, exposes a native bridge object to the page's
 * JavaScript, and sends native events (visibility, tab, playback, network and ad changes) into the
 * page as "javascript:" URLs through a pausable queue. The queue is paused whenever a page starts
 * loading and resumed only after onPageFinished accepts the page and injects the bridge proxy, so
 * calls made meanwhile wait for the new page. In onPause the WebView, queue and bridge are handed
 * to a WebViewStateFragment, and a later onAttach with no WebView of its own picks them up instead
 * of building new ones. Each page start arms a Timer; if no page is ready when it fires, the timer
 * thread posts to the UI handler, which loads the timeout error page.
 */
package com.sylerio.player.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.sylerio.player.GRCommon;
import com.sylerio.player.GRPeroState;
import com.sylerio.player.GRService;
import com.sylerio.player.GRUtil;
import com.sylerio.player.PeroBridge;
import com.sylerio.player.R;
import com.sylerio.player.media.MediaState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MainWebViewFragment extends PeroEnabledWebFragment {

	public static final String TAG = "MainWebViewFragment";

	/**
	 * Message code for mUiHandler; TimeoutTask sends it because loadUrl must run on the UI thread,
	 * not the timer thread.
	 */
	private static final int UI_WEBVIEW_LOAD_URL = 0x0202;

	/**
	 * Null until onAttach has created or restored the bridge.
	 */
	public GRPeroState getPeroState() {
		return (mPeroBridge != null) ? mPeroBridge.getPeroState() : null;
	}

	public boolean isWebViewReady() {
		return mWebViewIsReady;
	}

	public String getOriginalUrl() {
		return mWebView.getOriginalUrl();
	}

	/**
	 * While a load is in flight this is the URL from onPageStarted, not what the WebView reports,
	 * which may still be the previous page; loadUrl relies on this to drop duplicate requests.
	 */
	public String getUrl() {
		return isLoading() ? urlInProgress : mWebView.getUrl();
	}

	/**
	 * urlInProgress is cleared only when onPageFinished accepts a page or onReceivedError runs, so
	 * skipped pages (overridden, ending in '#', blank) leave this true.
	 */
	public boolean isLoading(){
		return urlInProgress != null;
	}

	/**
	 * Implemented by the host activity; onAttach casts the activity to it, so an activity without
	 * it fails with ClassCastException.
	 */
	public interface WebViewStateListener {
		public void onWebViewLoadSuccess();
	}

	// Helpers
	private Context mCtx;
	private View fragmentView;

	// WebView
	private String mWebLastVisitedUrl;
	private WebView mWebView;
	private String mWebViewBlankPageUrl;
	private String mWebViewErrorPageUrl;
	/**
	 * Milliseconds, as Timer.schedule uses; parsed from a string resource in onAttach.
	 */
	private int mWebViewLoadTimeout;
	private String mWebViewTimeoutErrorPageUrl;
	/**
	 * Touched by the UI thread and the timer thread, always under the fragment's monitor;
	 * TimeoutTask compares its own timer against this field to detect that it is stale.
	 */
	private Timer mWebViewTimeoutTimer;
	private WebViewStateListener mWebViewStateListener;
	/**
	 * Paused from onPageStarted until a page is accepted, and between onDestroyView and
	 * onCreateView.
	 */
	GRUtil.PausableHandler mPeroQueue;
	MediaState mMediaState;
	private PeroBridge mPeroBridge;
	/**
	 * 1, 2 and 3 map to none, cell and WiFi in onNetworkStateChange; any other value is reported
	 * as unknown.
	 */
	private int mNetworkState = 0;
	/**
	 * Set by shouldOverrideUrlLoading; the next non-blank onPageFinished sees it, resets it and
	 * skips the ready steps once.
	 */
	private boolean mWebViewUrlOverridden = false;
	private boolean mWebViewIsReady = false;
    private String urlInProgress = null;

	private ProgressBar mProgressView;

	private SharedPreferences mPreferences;

	// The page to restore on resume when the WebView was left on the blank page
	private String mServiceUrl;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.d(TAG, "onAttach");
		mCtx = activity;

		// Set Web View Timeout
		mWebViewStateListener = (WebViewStateListener) activity;
		mPreferences = GRCommon.preferencesFromContext(mCtx);
		// Integer.valueOf throws NumberFormatException if the resource is not a plain integer.
		mWebViewLoadTimeout = Integer.valueOf(getString(R.string.webview_load_timeout));
		mWebViewBlankPageUrl = getString(R.string.blank_page_path);
		mWebViewErrorPageUrl = getString(R.string.error_page_path);
		mWebViewTimeoutErrorPageUrl = getString(R.string.timeout_error_page_path);

		// Only null on this instance's first attach; the state fragment supplies a WebView only if
		// an earlier instance stored one in onPause.
		if(mWebView == null) {
			WebViewStateFragment webViewStateFragment = getWebViewStateFragment();
			if(webViewStateFragment == null || webViewStateFragment.getMainWebView() == null) {
				// Built on the application context rather than the activity, since this WebView
				// may be reused by later fragment instances.
				mWebView = new WebView(getActivity().getApplicationContext());
				mPeroQueue = new GRUtil.PausableHandler() {
					@Override
					public void handle(Message msg) {
						String js = (String) msg.obj;
						// For js "onSelectedTabChange(2)" this yields "javascript:<external
						// name>.onSelectedTabChange(2);", with the object name taken from a string
						// resource.
						String url = String.format("javascript:%s.%s;", mCtx.getString(R.string.pero_external_name), js);
						Log.d(TAG, url);
						mWebView.loadUrl(url);
					}
				};
				mPeroBridge = this.createPeroBridge();
			} else {
				mWebView = webViewStateFragment.getMainWebView();
				mPeroQueue = webViewStateFragment.getPeroQueue();
				mPeroBridge = webViewStateFragment.getPeroBridge();
				// A restored WebView is treated as ready at once; no onPageFinished is awaited.
				mWebViewIsReady = true;
			}
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d(TAG, "onCreateView");
		fragmentView = inflater.inflate(R.layout.fragment_webview_main, container, false);
		mProgressView = (ProgressBar) fragmentView.findViewById(R.id.progress_loading);
		mProgressView.setVisibility(View.GONE);
		FrameLayout webViewContainer = (FrameLayout) fragmentView.findViewById(R.id.webview_container);
		// onDestroyView removes the WebView from this container, which lets the same WebView be
		// added again to a new view.
		webViewContainer.addView(mWebView);
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setUserAgentString(GRCommon.DEVICE_USER_AGENT);
		// Page scripts reach native code through this object under the native name; native code
		// reaches the page through the external name used in mPeroQueue.
		mWebView.addJavascriptInterface(mPeroBridge, getString(R.string.pero_native_name));
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		mWebView.setWebViewClient(new MainWebViewClient());
	    mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
	        public void onProgressChanged(WebView view, int progress) {
	            super.onProgressChanged(view, progress);
	            Log.d(TAG, "Progress: "+progress);
	        }
            
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
	    });
		// Resumed once there is a view; onPageStarted pauses it again for every new load.
		mPeroQueue.resume();
		return fragmentView ;
	}

	@Override
	public void onDestroyView() {
		Log.d(TAG, "onDestroyView");
		// Paused before the WebView leaves its container so later calls wait for the next
		// onCreateView.
		mPeroQueue.pause();
		FrameLayout webViewContainer = (FrameLayout) getView().findViewById(R.id.webview_container);
		webViewContainer.removeView(mWebView);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		Log.d(TAG, "onDetach");
		super.onDetach();
	}

	@Override
	public void onPause() {
		Log.d(TAG, "onPause");
		super.onPause();
		WebViewStateFragment webViewStateFragment = getWebViewStateFragment();
		if(webViewStateFragment != null) {
			// Lets the next instance reuse this WebView, queue and bridge instead of reloading.
			webViewStateFragment.setMainWebView(mWebView);
			webViewStateFragment.setPeroQueue(mPeroQueue);
			webViewStateFragment.setPeroBridge(mPeroBridge);
		}
		// Read back in onResume, which reloads it only when the WebView has ended up on the blank
		// page.
		mServiceUrl = mWebView.getOriginalUrl();
		executePeroCall(String.format("onWebViewVisibilityChange(%s)", "false"));
	}

	@Override
	public void onResume() {
		Log.d(TAG, "onResume");
		super.onResume();

		String url = mWebView.getOriginalUrl();
		// Cleared afterwards so a later resume cannot reload a stale URL.
		if(url != null && url.equals(mWebViewBlankPageUrl) == true) {
			loadUrl(mServiceUrl);
		}
		mServiceUrl = null;
		executePeroCall(String.format("onWebViewVisibilityChange(%s)", "true"));
	}

	public void changeTab(int selectedTab) {

		executePeroCall(String.format("onSelectedTabChange(%d)", selectedTab));
	}

	public void onPlaybackStateChange(MediaState mediaState) {
		mMediaState = mediaState;
		pushPlaybackStateChange();
	}

	public void pushPlaybackStateChange() {

		// Types 1 to 3 pass through unchanged; any other type, or no media state, is sent as 0.
		int playbackTypeNative = 0;
		if(mMediaState != null) {
			switch(mMediaState.playbackType) {
				case 1:
					playbackTypeNative = 1;
					break;
				case 2:
					playbackTypeNative = 2;
					break;
				case 3:
					playbackTypeNative = 3;
					break;
			}
		}

		// BUFFERING, PLAYING, PAUSED and STOPPED become 1 to 4; any other state, or none, is 0.
		int playbackStateNative = 0;
		if(mMediaState != null) {
			switch(mMediaState.playbackState) {
				case BUFFERING:
					playbackStateNative = 1;
					break;
				case PLAYING:
					playbackStateNative = 2;
					break;
				case PAUSED:
					playbackStateNative = 3;
					break;
				case STOPPED:
					playbackStateNative = 4;
					break;

			}
		}

		if(mMediaState != null) {
			if(mMediaState.delta == null) {
				executePeroCall("onDeltaChange(undefined)");
			} else {
				// Milliseconds to seconds: a delta of 1500 gives 1.5, formatted by %g as
				// "1.50000"; Locale.US keeps the decimal point a '.' whatever the device locale,
				// so the JavaScript parses.
				float deltaSeconds = mMediaState.delta.longValue() / 1000.0F;
				executePeroCall(String.format(Locale.US, "onDeltaChange(%g)", deltaSeconds));
			}
		} else {
			executePeroCall("onDeltaChange(undefined)");
		}
		// For type 1 and PLAYING this sends onPlaybackStateChange({"type":1, "state":2,
		// "delay":0}); delay is always 0.
		executePeroCall(String.format("onPlaybackStateChange({\"type\":%d, \"state\":%d, \"delay\":%d})", playbackTypeNative, playbackStateNative, 0));
	}

    /**
     * A different URL is loaded; the same URL fully loaded (progress 100) is reported ready at
     * once, since onPageFinished will not fire again; the same URL still loading is left for
     * onPageFinished to report.
     */
    public void loadUrlDefault(GRService mCurrentlySelectedService) {
        String webview_url = mCurrentlySelectedService.getWebViewURL();
        if(!webview_url.equals(mWebView.getUrl())) {
			loadUrl(webview_url);
        } else if(mWebView.getProgress() == 100){
        	mWebViewIsReady = true;
        	if(mWebViewStateListener != null) {
        		mProgressView.setVisibility(View.GONE);
        		mWebViewStateListener.onWebViewLoadSuccess();
        	}
        }
    }

	public void loadUrl(String url) {
		mWebLastVisitedUrl = url;
        // getUrl() is urlInProgress during a load and the WebView's URL otherwise, so a request
        // for the page in flight or the page already shown is dropped.
        if(url.equals(getUrl())) {
			Log.e(TAG, "loadUrl " + url + " aborted. We are currently loading that page");
			return;
		}
		Log.d(TAG, "loadUrl " + url);
		// Overlay stays up and the WebView hidden until onPageFinished accepts a page.
		mProgressView.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.INVISIBLE);
        mWebView.stopLoading();
        mWebView.clearView();
        mWebView.clearHistory();
        mWebViewIsReady = false;
        mWebView.loadUrl(url);
	}

	/**
	 * Execute the passed javascript as part of a Pero.* call.
	 * @param js Script to execute
	 */
	private void executePeroCall(String js) {
		// Message code 0 with the script as payload; the queue's handle() wraps it into a
		// javascript: URL.
		Message.obtain(mPeroQueue, 0, js).sendToTarget();
	}

	public void onNetworkStateChange(int networkState) {
		// Keep network state
		mNetworkState = networkState;

		// Default covers 0 and any code outside 1 to 3.
		String networkStateModelStr = "Pero.NetworkStateUnknown";
		switch(mNetworkState) {
			case 1:
				networkStateModelStr = "Pero.NetworkStateNone";
				break;
			case 2:
				networkStateModelStr = "Pero.NetworkStateCell";
				break;
			case 3:
				networkStateModelStr = "Pero.NetworkStateWiFi";
				break;
		}

		executePeroCall(String.format("onNetworkStateChange(%s)", networkStateModelStr));
	}

	public void notifyConnectionLost() {
		executePeroCall(String.format("onPlaybackStateChange(%d)", 1));

	}

	public void onAdVisibilityChange(boolean adIsFullSize) {
		Log.d(TAG, "onAdVisibilityChange: "+adIsFullSize);
		// %s prints a boolean as true or false, which are valid JavaScript literals.
		executePeroCall(String.format("onAdVisibilityChange(%s)", adIsFullSize));
	}

	private WebViewStateFragment getWebViewStateFragment() {
		// Null when no fragment with this tag was added; every caller checks for that.
		return (WebViewStateFragment) getSherlockActivity().getSupportFragmentManager().findFragmentByTag("WebViewStateFragment");
	}

	private class MainWebViewClient extends WebViewClient {

		static private final String TAG = "MainActivity.MainWebViewClient";

		/**
		 * Keeps the Timer it was scheduled on so run() can tell whether a newer page load has
		 * since replaced it.
		 */
		private class TimeoutTask extends TimerTask {
			private final Timer mTimer;

			TimeoutTask(Timer timer) {
				mTimer = timer;
			}

			@Override
			public void run() {

				// Cancelling ends this Timer's background thread now that its only task has run.
				mTimer.cancel();
				synchronized (MainWebViewFragment.this) {
					// A different or null field means onPageStarted or onPageFinished already
					// retired this timer, so it does nothing.
					if(mWebViewTimeoutTimer != mTimer) {
						return;
					}
					mWebViewTimeoutTimer = null;
				}

				// Only when no page became ready in time is the timeout page loaded.
				if(mWebViewIsReady == false) {
					String urlTimeout = "";
					try {
						if(mWebLastVisitedUrl != null) {
							// Encoding escapes characters such as ':', '/' and '?' so the URL fits
							// as a query string on the error page URL.
							urlTimeout = URLEncoder.encode(mWebLastVisitedUrl, "utf-8");
						}
					} catch (UnsupportedEncodingException e) {
						// Should not happen
					}
					Log.e(TAG, "Webview timeout");
					// We can not refer loadUrl from Timertask as it's on a separated thread. so we do via handler in the UI thread.
					Message.obtain(mUiHandler, UI_WEBVIEW_LOAD_URL, mWebViewTimeoutErrorPageUrl+"?"+urlTimeout).sendToTarget();
				}
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.d(TAG, "Captured URL Request");
			// Marks the next onPageFinished to be skipped.
			mWebViewUrlOverridden = true;
			view.loadUrl(url);
			return false;
		}


		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
            // Remembered so getUrl and loadUrl see the page in flight before the WebView reports
            // it.
            urlInProgress = url;
			mWebViewIsReady = false;
			Log.d(TAG, "onPageStarted "+url);
			// Pero calls made during the load wait until the new page has the bridge proxy.
			mPeroQueue.pause();

			// Kill the timer and start it again
			synchronized (MainWebViewFragment.this) {
				// Only the newest load keeps a live timer; the new Timer is passed to its task for
				// the identity check in run().
				if(mWebViewTimeoutTimer != null) {
					mWebViewTimeoutTimer.cancel();
					mWebViewTimeoutTimer = null;
				}

				mWebViewTimeoutTimer = new Timer();
				mWebViewTimeoutTimer.schedule(new TimeoutTask(mWebViewTimeoutTimer), mWebViewLoadTimeout);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			Log.d(TAG, "onPageFinished "+url);
			// The blank page is marked ready, which makes any pending timeout do nothing, but the
			// overlay, listener, queue and urlInProgress are left unchanged.
			if(url.equals(mWebViewBlankPageUrl) == true) {
				// Blank page, nothing more to do
				mWebViewIsReady = true;
			} else {
				// Goes through the paused queue, so it reaches the page only after the queue
				// resumes.
				onNetworkStateChange(mNetworkState);

				if (mWebViewUrlOverridden == true) {
					// WebView URL was overridden, abort the process
					mWebViewUrlOverridden = false;
					Log.d(TAG, "onPageFinished: mWebViewUrlOverridden=true aborting");
				} else if (url.endsWith("#")) {

	                Log.d(TAG, "onPageFinished: loading a URL with a #, abort!");

	            } else {
					// Remove loading overlay and WebView is ready
					mProgressView.setVisibility(View.GONE);
					mWebView.setVisibility(View.VISIBLE);
					mWebViewIsReady = true;

					// Locked because TimeoutTask reads the same field on the timer thread.
					synchronized (MainWebViewFragment.this) {
						if(mWebViewTimeoutTimer != null) {
							mWebViewTimeoutTimer.cancel();
							mWebViewTimeoutTimer = null;
						}
					}
					mWebViewStateListener.onWebViewLoadSuccess();
					// Proxy is injected before the queue resumes, so queued calls are issued after
					// the proxy script.
					injectPeroBridgeProxy(view);
					mPeroQueue.resume();
					pushPlaybackStateChange();
	                urlInProgress = null;
				}
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			Log.d(TAG, String.format("onReceivedError %s %s %s", errorCode, description, failingUrl));
            switch(errorCode) {
            // -1 is WebViewClient.ERROR_UNKNOWN; every other code replaces the page with the error
            // page.
            case -1: 
                // -1 is not treated as an error
                break;
            default:
    			view.loadUrl(mWebViewErrorPageUrl);
                break;
            }
            
            // Clearing it lets loadUrl accept the same URL again right away.
            urlInProgress = null;
            
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	/**
	 * Created without a Looper argument, so it runs on the thread that builds the fragment;
	 * TimeoutTask posts here to get back from the timer thread.
	 */
	private Handler mUiHandler = new Handler() {
		@Override
		public void handleMessage(Message inputMessage) {
			switch (inputMessage.what) {
				case UI_WEBVIEW_LOAD_URL:
					loadUrl((String) inputMessage.obj);
					break;
			}
		}
	};

}
