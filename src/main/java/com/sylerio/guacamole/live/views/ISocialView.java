package com.sylerio.guacamole.live.views;

/** A screen that opens a station's social network page. */
public interface ISocialView {
    /** Opens the page in its app through appUri, else in the browser at url. */
    void openAppOrUrl(String appUri, String url);
}
