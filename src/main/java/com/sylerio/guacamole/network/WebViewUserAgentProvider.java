package com.sylerio.guacamole.network;

import android.content.Context;
import android.webkit.WebSettings;

import com.global.guacamole.utils.okhttp.UserAgentProvider;

/**
 * The User-Agent of the device's WebView, so API requests look like the app's web content. Falls
 * back to the JVM's http.agent when no WebView is available.
 */
public class WebViewUserAgentProvider implements UserAgentProvider {

    private final String mUserAgent;

    public WebViewUserAgentProvider(Context context) {
        mUserAgent = readUserAgent(context);
    }

    @Override
    public String getUserAgent() {
        return mUserAgent;
    }

    private static String readUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            String agent = System.getProperty("http.agent");
            return agent != null ? agent : "";
        }
    }
}
