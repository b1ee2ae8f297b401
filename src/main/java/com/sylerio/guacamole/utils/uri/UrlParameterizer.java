/*
 * Splits a full URL or a bare path into UrlParameters: the part before the path, the path, and the
 * query parameters as a map.
 */
package com.sylerio.guacamole.utils.uri;

import android.net.Uri;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UrlParameterizer {

    @Inject
    UrlParameterizer() {
    }

    /**
     * extracts UrlParameters from url.
     */
    public UrlParameters fromUrl(String url) {
        Uri uri = Uri.parse(url);
        return new UrlParameters(uri.buildUpon().clearQuery().path("").build().toString(), uri.getPath(),
                UriUtils.getUriParams(uri));
    }

    /**
     * extracts UrlParameters from path.
     */
    public UrlParameters fromPath(String path) {
        // The fixed prefix makes the path parse as a hierarchical URI so getPath and the query can
        // be read; the base is then returned empty.
        Uri uri = Uri.parse("http://base.com" + path);
        return new UrlParameters("", uri.getPath(), UriUtils.getUriParams(uri));
    }
}
