/*
 * Collects article event parameters as string entries in one Android Bundle; each setter writes a
 * fixed key and returns the builder for chaining.
 */
package com.sylerio.guacamole.analytics.data;

import android.os.Bundle;

import com.sylerio.guacamole.utils.data.StringUtils;

/**
 * Parameter builder for article analytics events
 */
public class ArticleTrackingBuilder {

    private static final int URL_LENGTH_LIMIT = 100;

    private final Bundle mBundle = new Bundle();

    public ArticleTrackingBuilder setUrl(final String url) {
        // Long URLs are split into chunks stored under numbered keys
        final String[] urls = StringUtils.splitString(url, URL_LENGTH_LIMIT);
        // The first chunk goes under the plain key and later chunks go under suffixed keys, so
        // three chunks give article_url, article_url_1 and article_url_2. The urls array needs at
        // least one element for urls[0].
        for (int i = 1; i < urls.length; ++i) {
            mBundle.putString("article_url_" + i, urls[i]);
        }
        mBundle.putString("article_url", urls[0]);
        return this;
    }

    public ArticleTrackingBuilder setType(final String type) {
        mBundle.putString("article_type", type);
        return this;
    }

    public ArticleTrackingBuilder setBrand(final String brand) {
        mBundle.putString("article_brand", brand);
        return this;
    }

    public ArticleTrackingBuilder setSharingTimestamp(final String timestamp) {
        mBundle.putString("sharing_timestamp", timestamp);
        return this;
    }
    public ArticleTrackingBuilder setSharingPlatform(final String platform) {
        mBundle.putString("sharing_platform", platform);
        return this;
    }
    /**
     * Returns the builder's own Bundle, so setters called afterwards still change it.
     */
    public Bundle build() {
        return mBundle;
    }
}
