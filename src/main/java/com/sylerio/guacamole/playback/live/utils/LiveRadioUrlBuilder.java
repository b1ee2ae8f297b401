/*
 * Builds a live stream URL from a base URL, optionally appending query parameters rendered from a
 * Mustache template that carry a SHA-256 based auth token, then optionally passing the result
 * through a decorator function. Callers set inputs with the chained with methods and then call
 * build, which recomputes the token from the current time on every call.
 */
package com.sylerio.guacamole.playback.live.utils;

import android.net.Uri;

import com.global.guacamole.utils.time.TimeProxy;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;
import com.sylerio.guacamole.analytics.InstallationIdProvider;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public class LiveRadioUrlBuilder implements IRadioUrlBuilder {

    private static final String HD_AUDIO_AUTH_KEY = "hdauth";
    private static final String HD_AUDIO_SECRET_KEY = "YOUR_HD_AUDIO_SECRET_KEY";
    private static final String HD_AUDIO_AUTH_SEPARATOR = ":";
    private static final String HD_AUDIO_HASH_INGREDIENTS_SEPARATOR = ":";
    private static final String QUERY_SEPARATOR = "&";

    private final MessageDigestFacade mMessageDigestFacade = new MessageDigestFacade();

    private String mStreamUrl = "";
    private Function1<String, String> mDecorator;
    /**
     * Null means no extra parameters are appended; an empty template string is turned into null
     * instead of being compiled.
     */
    private Template mHdStreamQueryTemplate = null;
    private InstallationIdProvider mInstallationIdProvider;

    public LiveRadioUrlBuilder(InstallationIdProvider installationIdProvider) {
        mInstallationIdProvider = installationIdProvider;
    }

    @Override
    public LiveRadioUrlBuilder withStreamUrl(String streamUrl) {
        mStreamUrl = streamUrl;
        return this;
    }

    @Override
    public LiveRadioUrlBuilder withDecorator(Function1<String, String> decorator) {
        mDecorator = decorator;
        return this;
    }

    @Override
    public LiveRadioUrlBuilder withHdStreamQueryTemplate(String queryTemplate) {
        mHdStreamQueryTemplate = queryTemplate.isEmpty() ? null :
                Mustache.compiler().compile(queryTemplate);
        return this;
    }

    @Override
    public String build() {
        // With no base URL the result is empty, and no time is read and no hash is computed.
        if (mStreamUrl.isEmpty()) {
            return "";
        }

        // One seconds value feeds both the hashed ingredients and the plain auth text, so the two
        // always agree; for example 12_345_678 ms becomes 12_345.
        long currentTimeInSeconds = TimeProxy.currentTimeMillis() / 1_000;
        String hdQueryParams = generateHdQueryParams(currentTimeInSeconds);
        Uri.Builder uriBuilder = Uri.parse(mStreamUrl).buildUpon();
        Uri uri = uriBuilder.build();

        String currentQueryParams = uri.getEncodedQuery();
        if (currentQueryParams == null) {
            currentQueryParams = "";
        }

        // Joins with & only when a query already exists: base query a=1 plus rendered b=2 gives
        // a=1&b=2, while an empty base query gives just b=2.
        if (!hdQueryParams.isEmpty()) {
            currentQueryParams = currentQueryParams
                    + (currentQueryParams.isEmpty() ? "" : QUERY_SEPARATOR) + hdQueryParams;
        }

        String streamUrl = uriBuilder.encodedQuery(currentQueryParams).build().toString();

        Function1<String, String> decorator = mDecorator;
        if (decorator != null) {
            String decoratedStreamUri = decorator.invoke(streamUrl);
            // A decorator that returns null is ignored, and the undecorated URL is returned.
            return decoratedStreamUri == null ? streamUrl : decoratedStreamUri;
        }

        return streamUrl;
    }

    private String generateHdQueryParams(long currentTimeInSeconds) {
        if (mHdStreamQueryTemplate == null) {
            return "";
        }

        String installationId = mInstallationIdProvider.getInstallationId();
        String ingredients = installationId + HD_AUDIO_HASH_INGREDIENTS_SEPARATOR
                + currentTimeInSeconds + HD_AUDIO_HASH_INGREDIENTS_SEPARATOR + HD_AUDIO_SECRET_KEY;
        String hash = mMessageDigestFacade.decodeSha256Hex(ingredients);
        // The token has the form installationId:seconds:hexHash, and the template sees it under
        // the key hdauth.
        String hashAuth = installationId + HD_AUDIO_AUTH_SEPARATOR
                + currentTimeInSeconds + HD_AUDIO_AUTH_SEPARATOR + hash;

        HashMap<String, String> data = new HashMap<>();
        data.put(HD_AUDIO_AUTH_KEY, hashAuth);

        return mHdStreamQueryTemplate.execute(data);
    }
}
