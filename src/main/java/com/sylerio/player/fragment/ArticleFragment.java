/*
 * Shows an article URL, passed through the arguments bundle, in a WebView built in code with
 * JavaScript and DOM storage on and a native bridge object registered under a name from resources.
 * The WebViewClient writes each started URL back into the arguments. When a page finishes, it
 * hides the progress bar, shows the WebView and injects the bridge proxy script. On a load error
 * it loads a local error page.
 */
package com.sylerio.player.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.sylerio.player.GRCommon;
import com.sylerio.player.R;

public class ArticleFragment extends PeroEnabledWebFragment {
	
    public static final String TAG = "ArticleFragment";

    WebView mWebView;
    ProgressBar mProgressView;

    /**
     * The URL is kept in the arguments bundle, which the framework restores when it rebuilds the
     * fragment.
     */
    public static ArticleFragment newInstance(String articleUrl) {
        ArticleFragment fragment = new ArticleFragment();

        Bundle args = new Bundle();
        args.putString("article_url", articleUrl);
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled") 
    @Override    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        View v = inflater.inflate(R.layout.fragment_webview_main, container, false);

        mProgressView = (ProgressBar) v.findViewById(R.id.progress_loading);

        FrameLayout webViewContainer = (FrameLayout) v.findViewById(R.id.webview_container);

        // The WebView is created with the view's context and added to the layout's container at
        // runtime.
        mWebView = new WebView(v.getContext());
        webViewContainer.addView(mWebView);

        mWebView.setWebViewClient(new ArticleWebViewClient());

        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        mWebView.getSettings().setUserAgentString(GRCommon.DEVICE_USER_AGENT);        
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        
        mWebView.setWebChromeClient(new WebChromeClient());

        // Registered before loadUrl because a JavaScript interface becomes visible to pages only
        // from the next page load onward.
        mWebView.addJavascriptInterface(createPeroBridge(), getString(R.string.pero_native_name));
        
        mWebView.loadUrl(getArguments().getString("article_url"));

        return v;
    }

    @Override
    public void onDestroyView() {        
        //stop video play, if any
    	mWebView.loadUrl("about:blank");
        
        super.onDestroyView();
    }


    private class ArticleWebViewClient extends WebViewClient {
        private static final String TAG = "ArticleWebChromeClient";

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Writing the current URL back to the arguments means a rebuilt fragment reopens the
            // page last navigated to, not the first article URL.
            getArguments().putString("article_url", url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d(TAG, "onPageFinished - " + url);

            // Runs on every finished page, including the error page, so the spinner goes away even
            // after a failed load.
            mProgressView.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            
            injectPeroBridgeProxyWithoutDeviceCapabilities(view);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error page is itself a page load, so onPageFinished runs for it and injects the
            // bridge there too.
            mWebView.loadUrl(getString(R.string.error_page_path));
        }
    }
}
