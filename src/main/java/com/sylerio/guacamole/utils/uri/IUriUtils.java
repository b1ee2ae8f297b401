package com.sylerio.guacamole.utils.uri;

public interface IUriUtils {

    /**
     * baseUrl with its path replaced by path.
     */
    String buildUrlAsString(String baseUrl, String path);
}
