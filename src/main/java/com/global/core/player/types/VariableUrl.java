/*
 * Mutable holder for one URL string; set() needs a non-null argument and skips equal values.
 */
package com.global.core.player.types;

public class VariableUrl {
    private String mUrl;

    public String get() {
        return mUrl;
    }

    public void set(String url) {
        if (url.equals(mUrl)) return;

        mUrl = url;
    }

    @Override
    public String toString() {
        return mUrl;
    }
}
