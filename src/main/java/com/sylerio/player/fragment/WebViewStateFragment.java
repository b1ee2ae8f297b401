/*
 * Keeps a WebView, a PeroBridge and a PausableHandler in a fragment that survives configuration
 * changes, so the host can store and fetch them through the getters and setters. It also runs a
 * delayed clear of the WebView. scheduleWebViewClear posts the clear after a timeout, and
 * cancelWebViewClear or onDestroy removes it. While the app still reports active, the clear
 * re-posts itself instead of clearing.
 */
package com.sylerio.player.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockFragment;
import com.global.core.IBackgroundWatcher;
import com.sylerio.player.GRUtil;
import com.sylerio.player.PeroBridge;
import com.sylerio.player.R;

import org.koin.java.KoinJavaComponent;

public class WebViewStateFragment extends SherlockFragment {
    
    public static final String TAG = "WebViewStateFragment";
    
    private int mWebViewClearTimeout;
    private Handler mClearWebViewThreadHandler;

    private WebView mMainWebView;
    private PeroBridge mPeroBridge;
    private GRUtil.PausableHandler mPeroQueue;
    
    
    public WebViewStateFragment() { }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Ensure fragment is saved across device re-orientation
        setRetainInstance(true);
        
        // The string resource must parse as an integer, or NumberFormatException is thrown here;
        // the value is the delay in milliseconds passed to postDelayed.
        mWebViewClearTimeout = Integer.parseInt(getString(R.string.webview_clear_timeout));
        // The Handler binds to the looper of the thread running onCreate, so clearWebViewRunnable
        // runs on that thread.
        mClearWebViewThreadHandler = new Handler();
    }
    
    public void scheduleWebViewClear() {
        Log.d(TAG, "scheduleWebViewClear");
        // Clear the WebView after the configured timeout (if WebView no longer used)
        mClearWebViewThreadHandler.postDelayed(clearWebViewRunnable, mWebViewClearTimeout);
    }

    public void cancelWebViewClear() {
        Log.d(TAG, "cancelWebViewClear");
        // Removes every pending post of the runnable, including ones re-posted by the runnable
        // itself.
        mClearWebViewThreadHandler.removeCallbacks(clearWebViewRunnable);
    }
    
    /**
     * A single final instance is needed because removeCallbacks matches the posted runnable by
     * identity.
     */
    public final Runnable clearWebViewRunnable = new Runnable() {
        @Override
        public void run() {
            // blockingFirst waits for the first value from the background watcher's state
            // observable; true maps to 1, which counts as active.
            int activeActivities = KoinJavaComponent.get(IBackgroundWatcher.class).getStateObservable().blockingFirst() ? 1 : 0;
        
            if (mMainWebView == null) {
                Log.e(TAG, "Unable to clear null webview");
            } else if (activeActivities > 0) {                
                Log.d(TAG, "Not clearing webview, app still active");
                // Re-posting here means the check repeats every timeout until the watcher reports
                // false.
                scheduleWebViewClear();
            } else {
                Log.d(TAG, "Clearing webview");
                try {
                    mMainWebView.loadUrl(getString(R.string.blank_page_path));
                    mMainWebView.clearView();
                    mMainWebView.clearHistory();
                } catch (IllegalStateException e) {
                    Log.e(TAG, "Failed to clear webview. mMainWebView in invalid state");
                }
            }
        }    
    };
    
    public WebView getMainWebView() {
        return mMainWebView;
    }

    public void setMainWebView(WebView mainWebview) {
        this.mMainWebView = mainWebview;
    }
    
    public PeroBridge getPeroBridge() {
        return mPeroBridge;
    }

    public void setPeroBridge(PeroBridge mPeroBridge) {
        this.mPeroBridge = mPeroBridge;
    }
    
    public void setPeroQueue(GRUtil.PausableHandler _peroQueue) {
        this.mPeroQueue = _peroQueue;
   }

    public GRUtil.PausableHandler getPeroQueue() {
         return mPeroQueue;
    }
    
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Cancelling first stops a pending clear from running against the WebView after destroy.
        cancelWebViewClear();
        mMainWebView.destroy();
        super.onDestroy();
    }
}
