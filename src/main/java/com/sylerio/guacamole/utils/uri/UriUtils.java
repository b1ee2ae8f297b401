/*
 * URI helpers that read a URI's query parameters into a map and replace the path of a base URL.
 */
package com.sylerio.guacamole.utils.uri;

import android.net.Uri;

import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class UriUtils implements IUriUtils {

    @Inject
    public UriUtils() {
    }

    public static Map<String, String> getUriParams(Uri uri) {
        // Names come from a set, so keys are unique; a repeated key such as a=1&a=2 keeps only the
        // first value, a=1.
        return StreamSupport.stream(uri.getQueryParameterNames())
                .collect(Collectors.toMap(t -> t, uri::getQueryParameter));
    }

    @Override
    public String buildUrlAsString(String baseUrl, String path) {
        // path() replaces any path in baseUrl, while its query and fragment are kept.
        return Uri.parse(baseUrl).buildUpon().path(path)
                .build().toString();
    }
}
