/*
 * Holds a URL split into base, path and query map, as UrlParameterizer builds it, and can rebuild
 * the URL from the base and path.
 */
package com.sylerio.guacamole.utils.uri;

import android.net.Uri;

import java.util.Map;

public class UrlParameters {

    private final String mBaseUrl;
    private final String mPath;
    private final Map<String, String> mQueryMap;

    public UrlParameters(String baseUrl, String path, Map<String, String> queryMap) {
        mBaseUrl = baseUrl;
        mPath = path;
        mQueryMap = queryMap;
    }

    public String getUrl() {
        // The query map is left out, so the rebuilt URL has no query; an empty base yields just
        // the path.
        return Uri.parse(mBaseUrl).buildUpon().path(mPath).build().toString();
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public String getPath() {
        return mPath;
    }

    public Map<String, String> getQueryMap() {
        return mQueryMap;
    }
}
